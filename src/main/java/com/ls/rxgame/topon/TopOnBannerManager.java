/*
 * Manages a single banner ad view for the app. show first closes any previous banner. It returns
 * early with callback(true) when there is no ad configuration or checkIsToponBanner returns true.
 * Otherwise it creates a banner for the configured placement, adds it to the Activity's content
 * with wrapped size and the configured gravity, attaches the listener and starts the load. The
 * callback is only invoked with true, on those early returns and on load failure. close destroys
 * and detaches the current banner so that show can replace it.
 */
package com.ls.rxgame.topon;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxlog.MyLog;

/**
 * topon banner 广告
 */
public class TopOnBannerManager {
    private static TopOnBannerManager instance;
    private static final String TAG = TopOnBannerManager.class.getName();
    /**
     * The one live banner, which is null after close.
     */
    ATBannerView mBannerView ;
    public static RelativeLayout mExpressContainer;
    FrameLayout.LayoutParams parentLayputParams = null;
    public static TopOnBannerManager getInstance() {
        if (instance == null) {
            instance = new TopOnBannerManager();
        }
        return instance;
    }

    public void show(Activity activity, rXGameCallBack.topOnBanner callBack) {
        close();
        RXmanager  manager = RXmanager.newInstance();
        if(manager.advertiseModel == null){
            if(callBack!=null){
                callBack.callback(true);
            }
            return;
        }

        // Skipped in the same way as a missing configuration: the callback reports true and no
        // view is created.
        if(ManagerUtil.checkIsToponBanner()){
            if(callBack!=null){
                callBack.callback(true);
            }
            return;
        }

        mBannerView = new ATBannerView(activity);
        mBannerView.setPlacementId(manager.advertiseModel.getTbanner());
        // The height keeps the 320:48 banner ratio by dividing the width by about 6.667, so a
        // width of 600 gives 90.
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(ConstantData.CSJBANNERWIDTH, (int) (ConstantData.CSJBANNERWIDTH / (320 / 48f))));

        MyLog.d( TopOnBannerManager.class.getName()+"==show=="+manager.advertiseModel.getTbanner());

        // Each show adds its new banner view directly; close() above took the previous one away.
        parentLayputParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The vertical and horizontal gravity constants are OR-ed into one gravity value.
        parentLayputParams.gravity = ConstantData.LOCAL_V_BANNER| ConstantData.LOCAL_H_BANNER;
        activity.addContentView(mBannerView,parentLayputParams);

        // Only a load failure reports back through callBack, and the other events just log. A
        // close event removes the view from its parent, but the view is not destroyed until the
        // next close().
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.d(TAG, "onBannerLoaded: ");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                MyLog.d(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
                if(callBack!=null) callBack.callback(true);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                MyLog.d(TAG, "onBannerClicked: ");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                MyLog.d(TAG, "onBannerShow: ");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                MyLog.d(TAG, "onBannerClose: ");
                // Detaches whatever view the field points to when the close event arrives.
                if(mBannerView!=null&&mBannerView.getParent()!=null){
                    ViewGroup parent = (ViewGroup) mBannerView.getParent();
                    parent.removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                MyLog.d(TAG, "onbannerautorefreshed: ");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                MyLog.d(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        mBannerView.loadAd();
        MyLog.d( TopOnBannerManager.class.getName()+"==show=111=");

    }

    /**
     * Destroys the banner, and takes it off the screen when it is still attached.
     */
    public void close(){
        if(mBannerView!=null){
            // The banner is destroyed before it is detached. Setting the field to null afterwards
            // makes a repeated close do nothing.
            mBannerView.destroy();
            if(mBannerView.getParent()!=null){
                ViewGroup parent = (ViewGroup) mBannerView.getParent();
                parent.removeView(mBannerView);
            }
            mBannerView = null;
        }
    }
}
