/*
 * Holds five public, non-final static string keys, each initialized to the same text as its field
 * name.
 */
package com.ls.common;

public class Common {

    public static String ENGINENAME = "ENGINENAME";//引擎名字

    public static String BANNERPOS = "BANNERPOS";//banner位置

    public static String SHOWBANNER = "SHOWBANNER";//是否显示Banner

    public static String WEBURLKEY ="WEBURLKEY";//关于我们的网址

    public static  String ISPORTRAIT = "ISPORTRAIT";//是否为竖屏
}
