/*
 * Public-field holder for a bid response with status fields and a list of AdBid entries.
 */
package com.ls.rxgame.kuaishou.serverBid;

import java.util.List;

public class BidResponse {
  public String adxId;
  public List<AdBid> adBids;
  public String egid;
  public long llsid;
  public int result;
  public String errorMsg;
  public String cookie;
  public String extra;
  public boolean hasMore;
  public String impAdInfo;
  
  /**
   * Non-static inner class, so each AdBid instance needs an enclosing BidResponse instance.
   */
  public class AdBid {
    public int bidEcpm;
    public long creativeId;
    public String materialId;
    public int ecpm;
    public String winNoticeUrl;
  }
}
