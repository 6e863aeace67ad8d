/*
 * Shows one interstitial or full-screen ad per request, either through TopOn or through a
 * waterfall over the networks listed by ManagerUtil.getAdType(). show applies the gating checks
 * and picks TopOn only when a TopOn unit id exists for the current orientation and mode. Otherwise
 * showRxInsert runs the waterfall. The waterfall position lives in the static adTimes:
 * actionAdInsert dispatches the entry at that index and advances it, and the shared callback
 * either resets it or tries the next entry. When every entry has failed, showTOPON is the last
 * fallback, and the static flag isComonTOPON stops it from retrying TopOn when this request
 * already started there.
 */
package com.ls.rxgame.manager;

import android.app.Activity;

import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.newFullVideo;
import com.ls.rxgame.csj.showADAction;
import com.ls.rxgame.gdt.UnifiedInterstitialFullScreen;
import com.ls.rxgame.gdt.showGdtADAction;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.topon.ToponManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

public class InsertManager {
    public static boolean isShow;
    private static InsertManager instance;
    public String showType = ConstantData.INSERTCSJ;
    boolean isFullInsert;
    private rXGameCallBack.rxInsertFinishCallback callbackInsert;
    /**
     * Static waterfall index shared by all requests, so an interrupted chain resumes where it
     * stopped until initTimes resets it to 0.
     */
    private static int adTimes = 0;

    /**
     * Created on the first call and reused afterwards, so showType, isFullInsert and
     * callbackInsert persist between requests.
     */
    public static InsertManager newInstance() {
        if (instance == null) {
            instance = new InsertManager();
        }
        return instance;
    }


    /**
     * @param isFullInsert true 全屏 false 插屏
     */
    public void show(boolean isFullInsert) {
        this.isFullInsert = isFullInsert;
        MyLog.d("==InsertManager=111=");
        // Returns before any ad work when both ConstantData flags are true.
        if (ConstantData.INSERTSHOWSTATUS && ConstantData.INSERTISCONTROL) return;
        MyLog.d("==InsertManager=222=");
        // Also stops when ManagerUtil.isShowInsert() is false, except for the one channel id
        // literal; advertiseModel must already be loaded or getChannelId() cannot be called.
        if (!ManagerUtil.isShowInsert() && !RXmanager.newInstance().advertiseModel.getChannelId().equals("wzdjtest1222")) {
            return;
        }
        // The activity null check must come first because checkInsertTopOnShow reads
        // RXmanager.activity.getApplicationContext().
        if (ManagerUtil.checkIsTopOn() && RXmanager.activity != null) {
            //走TOPON
            if (checkInsertTopOnShow(isFullInsert)) {
                MyLog.d(InsertManager.class.getName(), "TopOn");
                // TopOn reports isNext true when its own attempt did not finish the job, and the
                // request then falls through to the network waterfall.
                rXGameCallBack.topOnInsert callback = new rXGameCallBack.topOnInsert() {
                    @Override
                    public void callback(boolean isNext) {
                        if (isNext) {
                            MyLog.d(InsertManager.class.getName(), "rXGameCallBack.topOnInsert callback: ");
                            showRxInsert(isFullInsert);
                        }
                    }
                };
                // Set before the TopOn call so that a later showTOPON, reached after the waterfall
                // is exhausted, returns at once instead of using TopOn a second time.
                isComonTOPON = true;
                if (isFullInsert) {
                    ToponManager.getInstance().showFullVideo(RXmanager.activity, callback);
                } else {
                    ToponManager.getInstance().showinsert(RXmanager.activity, callback);
                }
            } else {
                MyLog.d("==InsertManager=333=");
                isComonTOPON = false;
                showRxInsert(isFullInsert);
            }
        } else {
            MyLog.d("==InsertManager=333=");
            isComonTOPON = false;
            showRxInsert(isFullInsert);
        }
    }

    /**
     * Set to true by showTOPON; nothing in this class reads it.
     */
    public static boolean isRxToTopOn;

    /**
     * @param isFullInsert 自家插屏和全屏广告调用
     */
    private void showRxInsert(boolean isFullInsert) {
        if (!ConstantData.isDelayInitBanner) {
            BannerManager.newInstance().show(false);
        }
        // Repeats the gate from show because this method is also entered from the TopOn callback.
        if (!ManagerUtil.isShowInsert() && !RXmanager.newInstance().advertiseModel.getChannelId().equals("wzdjtest1222")) {
            return;
        }
        MyLog.d("InsertManager  show" + "----====showType====" + showType);
        char[] adTypeInsert = ManagerUtil.getAdType();
        // isInsertEnd false resets the index and ends the chain; true moves to the next network.
        // For {csj, gdt}: csj is dispatched and adTimes becomes 1; csj reports true and 1 != 2, so
        // gdt runs and adTimes becomes 2; gdt reports true and 2 == 2, so the index resets and
        // showTOPON runs.
        callbackInsert = new rXGameCallBack.rxInsertFinishCallback() {
            @Override
            public void callback(boolean isInsertEnd) {
                if (!isInsertEnd) {
                    initTimes();
                    MyLog.d("InsertManager  !isNextAd====");
                } else {
                    if (adTypeInsert.length == adTimes) {
                        initTimes();
                        showTOPON();
                        MyLog.d("InsertManager  adTypeInsert.length == adTimes==");
                    } else {
                        // Passes the field rather than this object, so a newer showRxInsert call
                        // that replaced the field also takes over this chain.
                        actionAdInsert(isFullInsert, adTypeInsert, callbackInsert);
                    }
                }
            }
        };

        actionAdInsert(isFullInsert, adTypeInsert, callbackInsert);
    }


    /**
     * Dispatches to the network named at adTimes, clamped to the last entry, and increments
     * adTimes before the call so the callback sees the next position. The break ends the method
     * after one dispatch. With no activity it returns without calling the callback.
     */
    private static void actionAdInsert(boolean isFullInsert, char[] adTypeInsert, rXGameCallBack.rxInsertFinishCallback callbackInsert) {
        Activity activity = RXmanager.activity;
        if (activity == null) return;
        for (int i = 0; i < adTypeInsert.length; i++) {
            // Clamp example: for length 3 with adTimes 4, index 2 (the last network) is used
            // again.
            if (adTimes >= adTypeInsert.length) {
                adTimes = adTypeInsert.length - 1;
            }
            if (adTypeInsert[adTimes] == AdType.ksAd) {
                MyLog.d(InsertManager.class.getName(), "InsertManager--- KSManager调用");
                adTimes++;
                // The KS SDK is set up lazily. If setup fails, the callback receives true so the
                // waterfall moves on to the next network.
                if (!RXmanager.isKsInit) {
                    RXmanager.initKs(new rXGameCallBack.ksInit() {
                        @Override
                        public void callback(boolean isInit) {
                            if (isInit) {
                                showKsInsert(isFullInsert, callbackInsert, activity);
                            } else {
                                //如果为失败的情况，直接回调结束了
                                if (callbackInsert != null) {
                                    callbackInsert.callback(true);
                                }
                            }

                        }
                    });
                } else {
                    showKsInsert(isFullInsert, callbackInsert, activity);
                }
                break;
            } else if (adTypeInsert[adTimes] == AdType.csjAd) {
                MyLog.d(InsertManager.class.getName(), "InsertManager--- initCSJ调用");
                adTimes++;
                showADAction.showADFulleAndInsert(isFullInsert, callbackInsert);
                break;
            } else if (adTypeInsert[adTimes] == AdType.gdtAd) {
                MyLog.d(InsertManager.class.getName(), "InsertManager--- initGDT调用");
                adTimes++;
                showGdtADAction.showInsertAction(isFullInsert, callbackInsert);
                break;
            }
        }
    }


    private static void showKsInsert(boolean isFullInsert, rXGameCallBack.rxInsertFinishCallback callbackInsert, Activity activity) {
        if (isFullInsert) {
            KuaishouManager.getInstance().showFullVideo(activity, callbackInsert);
        } else {
            KuaishouManager.getInstance().showInsert(activity, callbackInsert);
        }
    }

    private static void initTimes() {
        adTimes = 0;
    }


    /**
     * Picks the TopOn unit id by orientation and mode: portrait full uses Tfullvideo, landscape
     * full ThorFullVideo, portrait insert Tinsert, landscape insert Thorinsert. Returns true when
     * that id is non-null and non-empty.
     */
    private boolean checkInsertTopOnShow(boolean isFullInsert) {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
        boolean isPortrait = Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());
        if (isPortrait && isFullInsert && advertiseModel.getTfullvideo() != null && advertiseModel.getTfullvideo().length() > 0) {
            //走TOPON
            return true;
        } else if (!isPortrait && isFullInsert && advertiseModel.getThorFullVideo() != null && advertiseModel.getThorFullVideo().length() > 0) {
            //走TOPON
            return true;
        } else if (isPortrait && !isFullInsert && advertiseModel.getTinsert() != null && advertiseModel.getTinsert().length() > 0) {
            return true;
        } else if (!isPortrait && !isFullInsert && advertiseModel.getThorinsert() != null && advertiseModel.getThorinsert().length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 插屏的关闭
     */
    public void close() {
        // Closes the CSJ full video and the GDT unified interstitial; no TopOn or KS ad is closed
        // here.
        newFullVideo.getInstance().close();
        UnifiedInterstitialFullScreen.getInstance().close();
    }

    public static boolean isComonTOPON;

    /**
     * Called once the waterfall is exhausted. It tries a TopOn reward ad first. If that reports
     * shown, it chains a TopOn full video, and if that returns isNext, a TopOn insert with no
     * callback.
     */
    public void showTOPON() {
        if (isComonTOPON) {
            return;
        }
        isRxToTopOn = true;
        MyLog.d(InsertManager.class.getName(), "showTOPON: ");
        rXGameCallBack.topOnInsert callback = new rXGameCallBack.topOnInsert() {
            @Override
            public void callback(boolean isNext) {
                if (isNext) {
                    MyLog.d(InsertManager.class.getName(), "rXGameCallBack.topOnInsert callback: ");
                    ToponManager.getInstance().showinsert(RXmanager.activity, null);
                }
            }
        };
        ToponManager.getInstance().showReward(RXmanager.activity, new rXGameCallBack.topOnReward() {
            @Override
            public void callback(boolean isShow) {
                if (isShow) {
                    ToponManager.getInstance().showFullVideo(RXmanager.activity, callback);
                }
            }
        });
    }
}
