/*
 * Loads one express-template native ad from the TTAdNative SDK into a caller-supplied FrameLayout
 * for a full-screen native dialog, and reports the outcome through the rXNativeFullCallback passed
 * to show. show first runs three gate checks; any that blocks ends the request with a (true, true)
 * report, and otherwise loadExpressAd runs on the UI thread. The load listener binds the
 * interaction, dislike and download listeners to the first ad before rendering it, and a
 * successful render puts the view in the container and passes an ad record to PrintAdInfo. All
 * state lives in one lazily made shared instance, so rxFullBack, mTTAd and the container belong to
 * the latest show call. Each report clears rxFullBack, so later events for the same request send
 * nothing more.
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
import com.ls.rxgame.manager.DialogInsertDoubleFullNativeManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.manager.RewardManager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.List;

public class CsjDoubleFullNativeExpress {
    /**
     * Created fresh in each show call that passes the gate checks and filled in only when
     * rendering succeeds.
     */
    AdReordModel adReordModel;
    String ccAndroidNativeID;
    private FrameLayout mExpressContainer;
    /**
     * The single shared instance; every show call overwrites the fields below, so two overlapping
     * requests share one rxFullBack.
     */
    private static CsjDoubleFullNativeExpress instance;
    private TTAdNative mTTAdNative;
    /**
     * The first ad of the last successful load, kept so that close and onDestroy can destroy it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set just before render, so the render-fail log shows elapsed milliseconds, e.g. a start of
     * 5,000 and a failure at 5,750 logs 750.
     */
    private long startTime = 0;
    /**
     * Never reset in this class, so only the first download progress event on the shared instance
     * is logged.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Read only in onError, where it receives NATIVEGDT if the dialog manager holds no
     * nativeModel.
     */
    rXGameCallBack.rxNativeCallback callback;
    /**
     * One-shot result callback: the first path that reports it sets it to null.
     */
    private rXGameCallBack.rXNativeFullCallback rxFullBack;
    /**
     * Lazily creates the instance on first use and returns the same object after that.
     */
    public static CsjDoubleFullNativeExpress getInstance(){
        if(instance==null){
            instance =new CsjDoubleFullNativeExpress();
        }
        return instance;
    }
    /**
     * The three early returns below do the same work. Each sets nativeFullCsjLoadFail. When
     * ISERRORCALLBACK is set, each also hands a zero reward to RXmanager's props callback and
     * clears it. Each then reports (true, true) to rxFullBack.
     */
    public void show(FrameLayout mExpressContainer, float widght, float height, rXGameCallBack.rXNativeFullCallback rxFullBack){
        this.rxFullBack =rxFullBack;


        // An ad_i value of "0" turns this ad off, so nothing is requested.
        if(RXmanager.newInstance().advertiseModel.getAd_i().equals("0")){
            DialogInsertDoubleFullNativeManager.nativeFullCsjLoadFail =true;
            if(ConstantData.ISERRORCALLBACK) {

                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0,true);

                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            callbackNativeClose(false);

            if(this.rxFullBack!=null){

                this.rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                this.rxFullBack =null;
            }

            return;
        }
        if (Util.isProvienceNotshow()) {
            callbackNativeClose(false);
            DialogInsertDoubleFullNativeManager.nativeFullCsjLoadFail =true;
            if (ConstantData.ISERRORCALLBACK) {

                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0,true);

                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            if(this.rxFullBack!=null){

                this.rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                this.rxFullBack =null;
            }
            return;
        }
        // Development areas and the CSJ insert limit also block the request before any SDK call.
        if (Util.isDevelopArea()|| ManagerUtil.checkCsjIsNotShowInsert()) {
            callbackNativeClose(false);
            DialogInsertDoubleFullNativeManager.nativeFullCsjLoadFail =true;
            if(ConstantData.ISERRORCALLBACK) {

                if (RXmanager.newInstance().callback != null) {
                    RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0, true);

                    RewardManager.reWardToinsertIsCall = false;
                    RXmanager.newInstance().callback = null;
                }
            }
            if(this.rxFullBack!=null){

                this.rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                this.rxFullBack =null;
            }
            return;
        }



        // Sizes of 30 or less become 0, e.g. a width of 20 is sent as 0 while 360 is sent as 360.
        float finalWidght = 0;
        float finalHeight = 0;

        if (widght > 30) {
            finalWidght = widght;
        }

        if (height > 30) {
            finalHeight = height;
        }
        adReordModel =new AdReordModel();
        // With no activity nothing loads and rxFullBack stays stored without being called.
        if (RXmanager.activity!=null){


            final float finalWidght1 = finalWidght;
            final float finalHeight1 = finalHeight;
            RXmanager.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadExpressAd(mExpressContainer, finalWidght1, finalHeight1);
                }
            });
        }
    }
    /**
     * Only acts when isClose is true; it then fires the global native-close callback once and
     * clears it, so calls passing false return at once.
     */
    private void callbackNativeClose(boolean isClose){
        if(!isClose){
            return;
        }
        if (RXmanager.rxNativeCloseCallback !=null){
            RXmanager.rxNativeCloseCallback.callback();
            RXmanager.rxNativeCloseCallback =null;
        }
    }
    /**
     * Each load makes a new TTAdNative from the current activity and clears the container first,
     * so an earlier ad view is removed even if this load fails.
     */
    private void loadExpressAd(FrameLayout mExpressContainer, float finalWidght, float finalHeight) {
        this.mExpressContainer = mExpressContainer;

        mTTAdNative = TTAdManagerHolder.get().createAdNative(RXmanager.activity);


        TTAdManagerHolder.get().requestPermissionIfNecessary(RXmanager.activity);


        mExpressContainer.removeAllViews();






        ccAndroidNativeID = RXmanager.newInstance().advertiseModel.getCcAndroidNativeID();

        // Asks for a single ad for the configured slot id at the width and height worked out in
        // show.
        AdSlot adSlot = new AdSlot.Builder()

                .setCodeId(ccAndroidNativeID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(finalWidght, finalHeight)
                .build();


        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"load error : " + code + ", " + message);
                // On failure, rxFullBack gets (false, false), unlike the gate exits in show, which
                // report (true, true).
                DialogInsertDoubleFullNativeManager.nativeFullCsjLoadFail =true;
                mExpressContainer.removeAllViews();


                if(rxFullBack!=null){

                    rxFullBack.callback(ConstantData.NATIVECSJ,false,false);
                    rxFullBack =null;
                }



                // The NATIVEGDT fallback fires only when callback is set and the dialog manager
                // has no nativeModel yet.
                if(callback!=null&& DialogInsertDoubleFullNativeManager.getInstance().nativeModel==null){


                    callback.callback(ConstantData.NATIVEGDT);
                    callback =null;

                }else{

                    callbackNativeClose(false);



                }

                if(ConstantData.ISERRORCALLBACK) {

                    if (RXmanager.newInstance().callback != null) {
                        RXmanager.newInstance().callback.getProps(RXmanager.isPropsStatus, "reward", 0,true);

                        RewardManager.reWardToinsertIsCall = false;
                        RXmanager.newInstance().callback = null;
                    }
                }

            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {






                // Loads are answered on the listener, and the view only appears after render
                // reports back through onRenderSuccess or onRenderFail.
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"lonNativeExpressAdLoad: ");




                if (RXmanager.activity != null) {
                    Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext());

                }

                // The dialog is shown before the list is checked, so it opens even when the SDK
                // returns no ads; an empty result is answered as a load error.
                DialogInsertDoubleFullNativeManager.getInstance().showNavtiveDialog(true);
                if (ads == null || ads.size() == 0) {
                    onError(0, "no ad");
                    return;
                }
                // Only the first ad is used, since the slot requests a count of one.
                mTTAd = ads.get(0);
                // Listeners are bound before render() so the render result callbacks are not
                // missed.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * Wires the SDK's interaction, dislike and download callbacks for one ad to the container and
     * to rxFullBack.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"广告被点击 ");


                // A click removes the ad and counts as a close, firing the global native-close
                // callback and a (true, true) report.
                mExpressContainer.removeAllViews();

                callbackNativeClose(true);

                if(rxFullBack!=null){

                    rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                    rxFullBack =null;
                }


            }

            @Override
            public void onAdShow(View view, int type) {


                // The show times are stored in whole seconds, e.g. 12,345,678 ms becomes 12,345.
                ConstantData.ISAUDIOINSERT =false;
                ConstantData.showTime =System.currentTimeMillis()/1000;
                ConstantData.showDialogNavTime =System.currentTimeMillis()/1000;
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"render fail:" + (System.currentTimeMillis() - startTime));
                // Marks the CSJ full native as failed, as the load error path does.
                DialogInsertDoubleFullNativeManager.nativeFullCsjLoadFail =true;


                callbackNativeClose(false);
                if(rxFullBack!=null){

                    // Render failure reports a failure (false, false), so the next network is
                    // tried.
                    rxFullBack.callback(ConstantData.NATIVECSJ,false,false);
                    rxFullBack =null;
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {

                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"渲染成功 ");



                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // The SDK-rendered view is the only child of the container after this call.
                mExpressContainer.addView(view);
                // The record is only written when show created one for this request.
                if(adReordModel==null){
                    return;
                }
                // The eCPM is recorded as "0" and the slot type as "feed" for every rendered ad.
                adReordModel.setEcpm("0");

                adReordModel.setRitType("feed");
                adReordModel.setSdkname("pangle");
                adReordModel.setSoltId(ccAndroidNativeID);

                PrintAdInfo.getInstance().updateAdRecord(adReordModel);

            }

        });
        //dislike设置
        bindDislike(ad, false);
        // download listener only for download-type ads
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Ads of other interaction types get no download listener.
            return;
        }
        // Download events are only logged and do not touch rxFullBack or the container.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"点击开始下载 ");

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"下载中，点击暂停 ");

                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"下载暂停，点击继续 ");

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"点击安装");
            }
        });
    }

    /**
     * Called with customStyle false in this class, so only the SDK's default dislike callback is
     * installed.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // A custom dialog needs at least one filter word, otherwise no dislike handling is set
            // at all.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(RXmanager.activity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"点击 " + filterWord.getName());
                    //用户选择不喜欢原因后，移除广告展示
                    mExpressContainer.removeAllViews();

                    if(rxFullBack!=null){

                        rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                        rxFullBack =null;
                    }



                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(RXmanager.activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                mExpressContainer.removeAllViews();

                if(rxFullBack!=null){

                    rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                    rxFullBack =null;
                }

                // enforce only changes logging, since the view has already been removed above.
                if (enforce) {
                    MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"NativeExpressActivity 模版信息流 sdk强制移除View  ");
                }
            }

            @Override
            public void onCancel() {
                MyLog.d(CsjDoubleFullNativeExpress.class.getName(),"点击取消");
                callbackNativeClose(true);
                if(rxFullBack!=null){

                    rxFullBack.callback(ConstantData.NATIVECSJ,true,true);
                    rxFullBack =null;
                }



            }

            @Override
            public void onShow() {

            }
        });
    }


    /**
     * Acts only while the container holds a view, so calling it before a render, or twice in a
     * row, does nothing.
     */
    public void close() {
        if (mExpressContainer != null && mExpressContainer.getChildCount() > 0) {
            mExpressContainer.removeAllViews( );
            onDestroy();
        }
    }

    /**
     * Destroys the stored ad but keeps the reference, so mTTAd still points at the destroyed ad
     * until the next load replaces it.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
