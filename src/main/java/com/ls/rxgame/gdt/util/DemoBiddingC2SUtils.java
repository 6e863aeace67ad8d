package com.ls.rxgame.gdt.util;

import com.ls.rxlog.MyLog;

/**
 * Client-to-server bidding report of a loaded GDT ad.
 */
public class DemoBiddingC2SUtils {

    /**
     * Goes to the debug log, so it shows only while MyLog.DEBUG is on.
     */
    public static void reportBiddingWinLoss(Object ad) {
        MyLog.d(DemoBiddingC2SUtils.class.getName(), "reportBiddingWinLoss: " + ad);
    }
}
