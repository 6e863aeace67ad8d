/*
 * Mutable static ad-type codes. The single chars are compared with entries of
 * ManagerUtil.getAdType() to choose which network class fills a native slot. The strings are
 * separate tags, and none of the fields are final.
 */
package com.ls.rxgame.manager;

public class AdType {
    /**
     * 广告类型1
     */
    public static char ksAd = 'k';
    public static char csjAd = 'c';
    public static char gdtAd = 'g';
    public static char tAd = 't';
    public static char oAd = 'o';
    public static String oAdType = "o";
    public static String tAdType = "t";
    /**
     * 广告类型2
     */
    public static String kssplash="kssplash";
    public static String csjsplash="csjsplash";
    public static String gdtsplash="gdtsplash";
    public static String ksreward="ksreward";
    public static String gdtreward="gdtreward";
    public static String csjreward="csjreward";
    public static String csjInsert="csjInsert";
}
