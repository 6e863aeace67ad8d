/*
 * Shows one kwad SDK banner ad in a full-width container laid over the activity's content. Show
 * stores the activity and result callback. requestBannerAd then swaps in a new container on the UI
 * thread and calls LoadBanner, whose load listener puts the banner view into that container. The
 * container is static and is reused until the next request replaces it; close empties it but
 * leaves it attached. The callback hears true when no slot is set, loading fails or no view is
 * built, and false once a view is added; a null ad or null activity in the load result reports
 * nothing.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxlog.MyLog;

import java.util.Random;

public class KsBannerManager {
    /**
     * Created lazily by getInstance and reused afterwards, so callback and activity always hold
     * the values from the latest Show.
     */
    private static KsBannerManager instance;
    /**
     * Static and public, so a single container is shared across calls; requestBannerAd replaces it
     * and close empties it.
     */
    public static FrameLayout mExpressContainer;
    private rXGameCallBack.rxBannerResultCallback callback;
    private Activity activity;
    FrameLayout.LayoutParams parentLayputParams = null;
    private KsAdVideoPlayConfig videoPlayConfig;
    private KsBannerAd mKsBannerAd;
    /**
     * Written only by testBiddingReport: false when the random bid wins, true when it reports an
     * exposure failure.
     */
    private boolean mIsBidFailed = false;

    public static KsBannerManager getInstance() {
        if (instance == null) {
            instance = new KsBannerManager();
        }

        return instance;
    }

    /**
     * LoadBanner and its listener read the fields, not arguments, so activity and callback must be
     * stored before the request starts.
     */
    public void Show(Activity activity, rXGameCallBack.rxBannerResultCallback callback) {
        this.callback = callback;
        this.activity = activity;
        MyLog.d(KsBannerManager.class.getName()+"==Show==");
        this.requestBannerAd(activity);
    }

    /**
     * The view work is posted to the UI thread, and LoadBanner starts from inside that runnable,
     * so the new container exists before any load result tries to fill it.
     */
    public void requestBannerAd(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Each request adds a fresh container to the content view, in place of the earlier
                // one.
                if (mExpressContainer != null && mExpressContainer.getParent() != null) {
                    ((ViewGroup) mExpressContainer.getParent()).removeView(mExpressContainer);
                }
                mExpressContainer = new FrameLayout(activity);
                // Full width and content height; position comes from the configured banner gravity.
                parentLayputParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                parentLayputParams.gravity = ConstantData.LOCAL_V_BANNER | ConstantData.LOCAL_H_BANNER;
                mExpressContainer.setLayoutParams(parentLayputParams);
                // addContentView layers the container over the existing content instead of
                // replacing it.
                activity.addContentView(mExpressContainer, parentLayputParams);
                LoadBanner();
            }
        });

    }


    /**
     * The slot id comes from the shared advertise model; a null model or an id of 0 answers
     * callback(true) without calling the SDK.
     */
    public void LoadBanner() {
        AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;

        if(advertiseModel == null ){
            if(callback!=null){
                callback.callback(true);
            }
            return;
        }

        if(advertiseModel.getKbannerId() == 0){
            if(callback!=null){
                callback.callback(true);
            }
            return;
        }

        KsScene scene = new KsScene.Builder(advertiseModel.getKbannerId())
                .screenOrientation(0).build();       //传入有效的posId

        MyLog.d(KsBannerManager.class.getName()+"==LoadBanner=");
        KsAdSDK.getLoadManager().loadBannerAd(scene, new KsLoadManager.BannerAdListener() {
            @Override
			public void onError(int code, String msg) {
	            //加载错误
                MyLog.d(KsBannerManager.class.getName()+"==onError=code=" + code + "=msg==" + msg);
                // A load error reports true, the same answer as having no slot configured.
                if(callback != null){
                    callback.callback(true);
                }
			}

			@Override
			public void onBannerAdLoad(KsBannerAd bannerAd) {
				//加载成功
                MyLog.d(KsBannerManager.class.getName()+"==onBannerAdLoad=bannerAd="+bannerAd);
                // A null ad or a null stored activity returns without calling back, so the caller
                // hears nothing in these two cases.
                if(bannerAd == null){
                    return;
                }
                if(activity == null){
                    return;
                }
                // Sound is turned off in the video config before the banner view is built with it.
                videoPlayConfig = new KsAdVideoPlayConfig.Builder().build();
                videoPlayConfig.setVideoSoundEnable(false);
				View bannerView = bannerAd.getView(activity, mBannerAdInteractionListener, videoPlayConfig);

                mKsBannerAd = bannerAd;

                MyLog.d(KsBannerManager.class.getName()+"==1111==");
                if(bannerView != null){
                    MyLog.d(KsBannerManager.class.getName()+"==222==");
                    // Earlier banners are cleared so the container holds only this view.
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(bannerView);
                    if(callback != null)
                        callback.callback(false);
                } else {
                    if(callback != null)
                        callback.callback(true);
                }
			}
        });
    }


    //测试竞价上报
    public void testBiddingReport(KsBannerAd bannerAd) {
        // A coin flip decides whether the given ad gets a won bid or an exposure failure report,
        // filled with random values.
        Random random = new Random();
        mIsBidFailed = false;

        if (random.nextBoolean()) {
            //竞价成功
            int ecpm = random.nextInt(9999) + 1;
            // ecpm is 1 to 9999, so nextInt never gets 0, and the second price stays below it:
            // with ecpm 500 it falls in 0 to 499.
            int secondBidEcpm = random.nextInt(ecpm);
            bannerAd.setBidEcpm(ecpm);
            bannerAd.setBidEcpm(ecpm, secondBidEcpm);
        } else {
            //竞价失败
            mIsBidFailed = true;
            // reason is 0 to 4, and only reason 2 fills in the winner's details; any other reason
            // sends an empty failure object.
            int reason = random.nextInt(5);
            AdExposureFailedReason adExposureFailedReason = new AdExposureFailedReason();
            if (reason == 2) {
                int winEcpm = random.nextInt(10000);
                Random random1 = new Random();
                int adnType = random1.nextInt(3) + 1;

                adExposureFailedReason
                        .setWinEcpm(winEcpm)
                        .setAdnType(adnType);
                // Only adn type 2 (of 1 to 3) gets a name; adnNum 3 keeps the default "other".
                if (adnType == 2) {
                    int adnNum = random.nextInt(4);
                    String adnName = "other";
                    if (adnNum == 0) {
                        adnName = "chuanshanjia";
                    } else if (adnNum == 1) {
                        adnName = "guangdiantong";
                    } else if (adnNum == 2) {
                        adnName = "baidu";
                    }

                    adExposureFailedReason.setAdnName(adnName);

                }

                // Material type falls in 1 to 7.
                adExposureFailedReason.setAdnMaterialType(random.nextInt(7) + 1);
                adExposureFailedReason.setAdnMaterialUrl("Banner 广告素材url-test");
            }
            bannerAd.reportAdExposureFailed(reason, adExposureFailedReason);
        }
    }
    /**
     * Passed to getView; every callback here only logs, so clicks, shows, closes and show errors
     * never reach the caller's callback.
     */
    private final KsBannerAd.BannerAdInteractionListener mBannerAdInteractionListener = new KsBannerAd.BannerAdInteractionListener() {
        @Override
        public void onAdClicked() {
            MyLog.d(KsBannerManager.class.getName()+"=onAdClicked=");
        }

        @Override
        public void onAdShow() {
            MyLog.d(KsBannerManager.class.getName()+"=广告展示=");
        }

        @Override
        public void onAdClose() {
            MyLog.d(KsBannerManager.class.getName()+"=广告关闭=");
        }

        @Override
        public void onAdShowError(int code, String extra) {
            MyLog.d(KsBannerManager.class.getName()+"=展示错误=");
        }
    };


    /**
     * Only the banner views go; the container stays in the layout until the next request removes
     * it. Nothing happens until Show has stored an activity.
     */
    public void close(){
        MyLog.d(KsBannerManager.class.getName()+"==close==");
        if(mExpressContainer != null && activity != null){
            mExpressContainer.removeAllViews();
        }
    }
}
