package com.ls.rxgame.gdt.util;

import com.qq.e.comm.listeners.DownloadConfirmListener;

/**
 * Whether GDT ads use the app's own download confirmation, and the listener that gives it.
 */
public class DownloadConfirmHelper {

    /**
     * Off by default; public and mutable, so any caller can switch it for later ads.
     */
    public static boolean USE_CUSTOM_DIALOG = false;

    /**
     * One listener shared by every GDT ad.
     */
    public static DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
    };
}
