/*
 * Intent extra keys and a request code shared by RxToolBar's start helpers, whose int extras
 * extraIntData reads back with a default of 0.
 */
package com.ls.game.rxtoolbar.common;

public class Constant {

    public static final int ACTIVITYRESULT = 1;

    public static final String ACTIVITYINTDATA = "ACTIVITYINTDATA";

    public static final String DATA = "DATA";
    public static final String ID = "ID";
    public static final String REWARDMONEY = "REWARDMONEY";
    public static final String TIME = "TIME";
    public static final String UUID = "UUID";
    public static final String GAMETASKISCOMPLETE = "GAMETASKISCOMPLETE";
    public static final String GAMETASKDETAILTYPE = "GAMETASKDETAILTYPE";
}
