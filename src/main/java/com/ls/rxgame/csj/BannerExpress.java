/*
 * Keeps one express banner from the openadsdk SDK in a RelativeLayout laid over the current
 * activity's content. adShow calls threadShow, which reports true at once when a banner is marked
 * shown or forced off, and otherwise creates the container and, on the UI thread, adds it, creates
 * the ad loader and calls loadExpressAd. The load callback renders the first ad; render success
 * places its view and reports false, while load errors, empty results and render failures drop the
 * container and report true. close clears the shown flag and removes the container on the UI
 * thread; clicking the ad calls close.
 */
package com.ls.rxgame.csj;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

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
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.BannerManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.YmManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

public class BannerExpress {
    /**
     * getInstance creates this lazily, but the public constructor can make more objects; only
     * mExpressContainer is static and so shared by all of them.
     */
    private static BannerExpress instance;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    public static RelativeLayout mExpressContainer = null;
    /**
     * Set by onAdShow and onRenderSuccess, cleared by close and by both failure paths; while true,
     * threadShow loads nothing.
     */
    private boolean isShow = false;
    FrameLayout.LayoutParams parentLayputParams = null;
    /**
     * Never reset, so the download-active message is logged once per instance.
     */
    private boolean mHasShowDownloadActive = false;
    private long startTime = 0;
    String bannerID;
    /**
     * Each threadShow call replaces this, so later SDK events report to the most recent caller's
     * callback.
     */
    rXGameCallBack.rxBannerResultCallback callback;
    public static BannerExpress getInstance() {
        if (instance == null) {
            instance = new BannerExpress();
        }
        return instance;
    }

    public BannerExpress() {
    }


    public void threadShow (final int orientation, final rXGameCallBack.rxBannerResultCallback cb) {
        // showType is set before any check, so it changes even when this call returns early.
        BannerManager.newInstance().showType = ConstantData.SHOEBANNERGDT;
        final AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        callback = cb;
        if (isShow) {
            //显示了正的不能显示
            if (callback!=null){
                callback.callback(true);
            }
            return;
        }
        //强制不显示穿山甲的banner
        if (ManagerUtil.checkIsCsjNotShowBanner()){
            if (callback!=null){
                callback.callback(true);
            }
            return;
        }
        // Loads only while no container exists. After a successful load the container stays until
        // close runs on the UI thread, so calls in between do nothing and do not call the
        // callback; a load or render failure drops it, so the next call loads again.
        if (mExpressContainer == null) {
            // The field is set on the calling thread before the UI task runs, so a second call
            // arriving meanwhile sees a container and returns without loading or reporting.
            mExpressContainer = new RelativeLayout( RXmanager.activity);
            parentLayputParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            parentLayputParams.gravity =     ConstantData.LOCAL_V_BANNER |     ConstantData.LOCAL_H_BANNER;
            //广告容器
            RXmanager.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // addContentView puts the container above the existing content with the
                    // gravity chosen above; mTTAdNative must exist before loadExpressAd, which is
                    // only called from here.
                    RXmanager.activity.addContentView(mExpressContainer, parentLayputParams);
                    //创建TTAdNative对象,用于调用广告请求接口
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(RXmanager.activity);
                    TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);
                    bannerID = model.getCbannerID();
                    loadExpressAd(bannerID, 401);
                }
            });

        }
    }

    public void adShow (final int orientation, final rXGameCallBack.rxBannerResultCallback cb) {
        threadShow(orientation, cb);
        Util.getLocalAndTelephonyManager(RXmanager.activity);
    }

    //关闭banner
    public void close(){
        // isShow drops at once, but the container goes only when the posted task runs; until then
        // threadShow still finds it and does nothing.
        isShow = false;
        if (mExpressContainer!=null){
            // onPageEnd is called only when the container holds a view, matching startPage in
            // onAdShow.
            if (ConstantData.isYmAutoCount&&mExpressContainer.getChildCount()>0){
                YmManager.newInstance().onPageEnd("csjbanner");
            }
            if (mExpressContainer==null){
                return;
            }
            // With no activity, the container stays attached and the next threadShow does not
            // load.
            if (RXmanager.activity!=null){
                RXmanager.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dropping the container makes the next threadShow create and add a new
                        // one.
                        removeContainer();
                    }
                });
            }
        }



    }




    /** Takes the container out of the activity's content and drops it. */
    private void removeContainer() {
        if (mExpressContainer == null) {
            return;
        }
        // Child views are cleared before the container is detached from its parent; nulling the
        // field is what lets threadShow load again.
        mExpressContainer.removeAllViews();
        if (mExpressContainer.getParent() != null) {
            ((ViewGroup) mExpressContainer.getParent()).removeView(mExpressContainer);
        }
        mExpressContainer = null;
    }

    private void loadExpressAd (String codeId, int adType) {
        // Clears any earlier ad view; the accepted size comes from ConstantData and only one ad is
        // requested.
        mExpressContainer.removeAllViews();
        int width = ConstantData.CSJBANNERWIDTH;
        int height = ConstantData.CSJBANNERHIGH;
        MyLog.d("bannerExpress loadExpressAd----codeId-----" + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError (int code, String message) {
                MyLog.d("bannerExpress csjbanner  load error : " + code + ", " + message);
                // Load failure resets the shown flag, drops the container and reports true.
                isShow = false;
                removeContainer();
                if (callback!=null){
                    callback.callback(true);
                }
            }

            @Override
            public void onNativeExpressAdLoad (List<TTNativeExpressAd> ads) {
                // An empty result is answered as a load error.
                if (ads == null || ads.size() == 0) {
                    // A null or empty list goes through onError with code 0, so it gets the same
                    // cleanup and true report.
                    onError(0, "no ad");
                    return;
                }
                // Only the first ad is kept; startTime marks the render start so the render
                // callbacks can log elapsed milliseconds.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener (TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked (View view, int type) {
                // close also drops the container, so the next threadShow loads a fresh ad.
                MyLog.d("csjbanner广告被点击");
                //广告被点击的时候需要关闭一次
                close();
            }

            @Override
            public void onAdShow (View view, int type) {
                MyLog.d("csjbanner广告展示");
                // startPage here pairs with the onPageEnd call in close, which requires the
                // container to hold a view.
                isShow = true;
                if (ConstantData.isYmAutoCount){
                    YmManager.newInstance().startPage("csjbanner");
                }
                BannerManager.newInstance().showType = ConstantData.SHOEBANNERGDT;


            }

            @Override
            public void onRenderFail (View view, String msg, int code) {
                MyLog.d("csjbanner  render fail:" + (System.currentTimeMillis() - startTime));
                // Render failure is handled like a load error: flag cleared, container dropped,
                // true reported.
                isShow = false;
                removeContainer();
                if (callback!=null){
                    callback.callback(true);
                }
            }

            @Override
            public void onRenderSuccess (View view, float width, float height) {
                MyLog.d("csjbanner  render suc:" + (System.currentTimeMillis() - startTime));
                isShow = true;
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // The rendered view replaces any earlier child, and the callback receives false
                // only on this success path.
                mExpressContainer.addView(view);
                BannerManager.newInstance().showType = ConstantData.SHOEBANNERGDT;
                if (callback!=null){
                    callback.callback(false);
                }
            }
        });
        // false selects the SDK's own dislike callback rather than DislikeDialog.
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is download; other
        // ads return here after the dislike binding.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle () {
                MyLog.d("csjbanner  点击开始下载");
            }

            @Override
            public void onDownloadActive (long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLog.d("csjbanner  下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused (long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d("csjbanner  下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed (long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d("csjbanner下载失败，点击重新下载");
            }

            @Override
            public void onInstalled (String fileName, String appName) {
                MyLog.d("csjbanner安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished (long totalBytes, String fileName, String appName) {
                MyLog.d("csjbanner点击安装");
            }
        });
    }

    /**
     * In both styles, choosing a dislike reason only empties the container: the container stays
     * attached and isShow is left as it is, so threadShow keeps doing nothing until close runs.
     */
    private void bindDislike (TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // The custom dialog is set only when the ad offers filter words; otherwise no dislike
            // handler is bound.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(RXmanager.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick (FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    MyLog.d("点击 " + filterWord.getName());
                    mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(RXmanager.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow () {

            }

            @Override
            public void onSelected (int position, String value, boolean enforce) {
                MyLog.d("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();
                if (enforce) {
                    MyLog.d("模版Banner 穿山甲sdk强制将view关闭了");
                }
            }

            @Override
            public void onCancel () {
                MyLog.d("点击取消 ");
            }
        });
    }

}
