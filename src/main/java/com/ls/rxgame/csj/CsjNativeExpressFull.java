/*
 * Loads one template feed ad from the ad SDK into a caller-supplied FrameLayout, through one
 * shared instance. Before any load, show() passes three gates: the advertising-model settings,
 * then the province check, then the area check. If any gate fails, a pending reward callback is
 * settled when ConstantData.ISERRORCALLBACK is on. Past the gates, show() keeps the per-show
 * callback, bounds the size and starts an asynchronous load. The listener renders the first ad,
 * and a successful render fills the container and reports a show record. Load errors answer both
 * the per-show and reward callbacks, and render failures answer only the per-show one.
 */
package com.ls.rxgame.csj;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.config.TTAdManagerHolder;
import com.ls.rxgame.csj.dialog.DislikeDialog;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

public class CsjNativeExpressFull {

    /**
     * Single shared instance, created on the first getInstance call; every show overwrites its
     * fields, so overlapping shows share one state.
     */
    private static CsjNativeExpressFull instance;
    /**
     * Ad from the latest non-empty load; it is rendered, it carries the listeners, and onDestroy
     * releases it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render so that onRenderFail can log the elapsed milliseconds.
     */
    private long startTime = 0;
    /**
     * Never reset, so only the first download-active event in the instance's lifetime is logged.
     */
    private boolean mHasShowDownloadActive = false;
    private TTAdNative mTTAdNative;
    /**
     * Set by each load; the listeners add the rendered view to it or clear it, and close checks it
     * for null.
     */
    private FrameLayout mExpressContainer;


    /**
     * Slot id read at load time; it is both the AdSlot code id and the slot id of the show record.
     */
    String ccAndroidNativeID;

    public static CsjNativeExpressFull getInstance() {
        if (instance == null) {
            instance = new CsjNativeExpressFull();
        }
        return instance;
    }

    /**
     * Created fresh by show and completed by onRenderSuccess before it is passed to PrintAdInfo.
     */
    AdReordModel adReordModel;

    public void show(FrameLayout framelayout, float ExpressViewWidth, float ExpressViewHeight, rXGameCallBack.rxNativeCallback rxNativeCallback) {
        // The first gate skips the ad when the ad_i setting is "0" or the app id is "111"; calling
        // callbackNativeClose(false) afterwards fires nothing.
        if (RXmanager.newInstance().advertiseModel.getAd_i().equals("0") || RXmanager.newInstance().advertiseModel.getCappID().equals("111")) {
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            callbackNativeClose(false);
            return;
        }
        // The province and area gates take the same skip path; calling callbackNativeClose before
        // the reward settlement changes nothing, because false fires no callback.
        if (Util.isProvienceNotshow()) {
            callbackNativeClose(false);
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            return;
        }
        if (Util.isDevelopArea()) {
            callbackNativeClose(false);
            if (ConstantData.ISERRORCALLBACK) {
                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            return;
        }

        // A null argument keeps whatever callback an earlier show left unused.
        if (rxNativeCallback != null) {
            callback = rxNativeCallback;
        }
        // Sizes of 30 dp or less fall back to 400; for example 25 x 250 becomes 400 x 250, and
        // exactly 30 also becomes 400.
        float w = ExpressViewWidth > 30 ? ExpressViewWidth : 400;
        float h = ExpressViewHeight > 30 ? ExpressViewHeight : 400;
        // A new record for each show, so a render reports only this show's fields.
        adReordModel = new AdReordModel();
        loadExpressAd(framelayout, w, h);
    }


    /**
     * Per-show fallback callback; each failure path that calls it then sets it to null, so it
     * fires at most once per store.
     */
    rXGameCallBack.rxNativeCallback callback;

    /**
     * Only isClick true runs RXmanager.rxNativeCloseCallback, once, and then clears it; with false
     * the method has no effect.
     */
    private void callbackNativeClose(boolean isClick) {
        if (isClick) {
            if (RXmanager.rxNativeCloseCallback != null) {
                RXmanager.rxNativeCloseCallback.callback();
                RXmanager.rxNativeCloseCallback = null;
            }
        }
    }


    /**
     * 加载模板信息流广告
     */
    private void loadExpressAd(FrameLayout container, float ExpressViewWidth, float ExpressViewHeight) {
        // Kept in a field because the interaction and dislike listeners run later and need the
        // same container.
        this.mExpressContainer = container;
        // A new TTAdNative is made from RXmanager.activity on every load.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(RXmanager.activity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);
        //创建广告请求参数AdSlot
        container.removeAllViews();
        ccAndroidNativeID = RXmanager.newInstance().advertiseModel.getCcAndroidNativeID();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ccAndroidNativeID)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(ExpressViewWidth, ExpressViewHeight) //期望模板广告view的size,单位dp
                .build();
        //请求广告，调用feed信息流广告异步请求接口加载广告
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The container is emptied, the per-show callback (if any) is told NATIVEGDT and
                // cleared, and the reward callback is then settled separately, so one error can
                // answer both.
                MyLog.d(CsjNativeExpressFull.class.getName(), "load error : " + code + ", " + message);
                container.removeAllViews();
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEGDT);
                    callback = null;
                } else {
                    callbackNativeClose(false);
                }
                if (ConstantData.ISERRORCALLBACK) {
                    if (RXmanager.newInstance().callback != null) {
                        RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);
                        RewardManager.reWardToinsertIsCall = false;
                        RXmanager.newInstance().callback = null;
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without calling onError, so neither the per-show
                // callback nor the reward callback is answered, and nothing is rendered.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the count of 1 that was requested.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                // Rendering finishes asynchronously through onRenderSuccess or onRenderFail.
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "广告被点击 ");
                // A click empties the container and fires the close callback, because isClick is
                // true.
                mExpressContainer.removeAllViews();
                callbackNativeClose(true);
            }

            @Override
            public void onAdShow(View view, int type) {
                // Times are kept in whole seconds, so 12,345 ms gives 12; ISAUDIOINSERT is cleared
                // on each show.
                ConstantData.ISAUDIOINSERT = false;
                ConstantData.showTime = System.currentTimeMillis() / 1000;
                ConstantData.showDialogNavTime = System.currentTimeMillis() / 1000;
                MyLog.d(CsjNativeExpressFull.class.getName(), "广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the milliseconds elapsed since mTTAd.render() was called.
                MyLog.d(CsjNativeExpressFull.class.getName(), "render fail:" + (System.currentTimeMillis() - startTime));
                // A render failure does not fire the close callback, because false is passed; the
                // load callback switches to GDT instead.
                callbackNativeClose(false);
                // Unlike a load error, a render failure settles no reward callback here, even with
                // ISERRORCALLBACK on.
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEGDT);
                    callback = null;
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "渲染成功 ");
                // Clearing first leaves exactly one ad view in the container.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
                // The guard only skips reporting; the view is already in the container.
                if (adReordModel == null) {
                    return;
                }
                // The record always reports ecpm "0", type "feed", SDK name "pangle" and the slot
                // id captured at load.
                adReordModel.setEcpm("0");
                adReordModel.setRitType("feed");
                adReordModel.setSdkname("pangle");
                adReordModel.setSoltId(ccAndroidNativeID);
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告绑定下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Download callbacks only log; the only state they change is mHasShowDownloadActive.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLog.d(CsjNativeExpressFull.class.getName(), "点击开始下载 ");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLog.d(CsjNativeExpressFull.class.getName(), "下载中，点击暂停 ");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "下载暂停，点击继续 ");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "点击安装");
            }
        });
    }

    /**
     * bindAdListener passes false, so the default SDK dislike callback is installed; the custom
     * dialog branch binds nothing unless there is a non-empty filter-word list.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(RXmanager.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLog.d(CsjNativeExpressFull.class.getName(), "点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(RXmanager.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLog.d(CsjNativeExpressFull.class.getName(), "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                // A forced removal by the SDK is only logged, because the container was already
                // cleared above.
                if (enforce) {
                    MyLog.d(CsjNativeExpressFull.class.getName(), "NativeExpressActivity 模版信息流 sdk强制移除View  ");
                }
            }

            @Override
            public void onCancel() {
                MyLog.d(CsjNativeExpressFull.class.getName(), "点击取消");
                // Cancelling the dislike menu fires the close callback, while choosing a reason
                // only clears the container.
                callbackNativeClose(true);
            }

            @Override
            public void onShow() {

            }
        });
    }

    // 关闭广告
    public void close() {
        // Removes an ad view that is still shown, and destroys mTTAd either way.
        if (mExpressContainer != null) {
            if (mExpressContainer.getChildCount() > 0) {
                mExpressContainer.removeAllViews();
            }
            // Reached only after a load has set the container, so close before any show does
            // nothing.
            onDestroy();
        }

    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // Releases the ad from the latest load; the field still holds the reference afterwards.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
