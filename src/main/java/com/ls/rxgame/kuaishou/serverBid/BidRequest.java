/*
 * Public-field holder for a bid request: adxId, ip, sdkToken and a list of AdImpInfo slots.
 */
package com.ls.rxgame.kuaishou.serverBid;

import java.util.List;

public class BidRequest {
  public List<AdImpInfo> adImpInfos;
  public String adxId;
  public String ip;
  public String sdkToken;
  public static class AdImpInfo {
    public int adCount;
    public int cpmBidFloor;
    public long posId;
  }
}
