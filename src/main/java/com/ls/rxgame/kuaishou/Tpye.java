/*
 * Holds the string keys naming each Ks ad slot and the app id and name settings. show passes
 * knavtive to KuaishouManager.isEmpty before it reads the native slot id from the remote ad model.
 */
package com.ls.rxgame.kuaishou;

public class Tpye {
    /**
     * 激励广告 ID
     */
    public static String krewardVideo = "krewardVideo";
    /**
     * 横屏激励广告 ID
     */
    public static String khorRewardVideo = "khorRewardVideo";
    /**
     * 全屏广告ID
     */
    public static String kfullVideo = "kfullVideo";
    /**
     * 横屏全屏广告ID
     */
    public static String khorfullVideo = "khorfullVideo";
    /**
     * 插插全屏广告ID
     */
    public static String kinsert = "kinsert";
    /**
     * 原生全屏广告ID
     */
    public static String knavtive = "knavtive";
    /**
     * 开屏广告
     */
    public static String ksplash = "ksplash";

    /**
     * app id
     */
    public static String kappId = "kappId";

    /**
     * app name
     */
    public static String kappName = "kappName";
}
