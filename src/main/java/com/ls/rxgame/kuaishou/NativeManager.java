/*
 * Loads one native feed ad through the Ks ad SDK, renders it into a caller-supplied FrameLayout,
 * and reports the outcome once through an rXNativeFullCallback. show checks the develop-area flag
 * and the remote ad config and resolves the slot id. requestAd then asks the SDK for a single ad,
 * showAd picks a layout by material type, and bindCommonData registers click views and fills the
 * shared fields. Every early exit and load failure sets
 * DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail to true and reports (NATIVEKS, false,
 * false). A click or dislike sets the flag to false and reports (NATIVEKS, true, false). The
 * callback field is shared by all listeners and nulled after its first use, so only the first
 * outcome reaches the caller.
 */
package com.ls.rxgame.kuaishou;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.DialogInsertDoubleFullNativeManager;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.PrintAdInfo;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeManager {
    /**
     * Created on the first getInstance call and reused afterwards; the public constructor can
     * still build separate instances, which do not share the callback, record or slot id.
     */
    private static NativeManager instance;
    /**
     * Set by show and cleared after the first report, so later SDK events such as a dislike after
     * a click reach nobody; a new show call replaces it, and any earlier callback that was never
     * invoked is dropped.
     */
    private rXGameCallBack.rXNativeFullCallback callback;
    public static NativeManager getInstance() {
        if (instance == null) {
            instance = new NativeManager();
        }
        return instance;
    }
    /**
     * A fresh record is created on each show call and is only filled and passed to PrintAdInfo
     * when the SDK reports the ad as shown.
     */
    AdReordModel adReordModel;
    /**
     * Slot id for requests; 0 means none configured and is treated as failure. It is only
     * overwritten when KuaishouManager.isEmpty reports the knavtive key as not empty, so otherwise
     * it keeps whatever id an earlier call read.
     */
    long navtiveID;
    public NativeManager() {
        navtiveID = 0;
    }
    /**
     * Early exits report failure synchronously, before show returns; otherwise the result arrives
     * later from the SDK listeners created in requestAd and bindCommonData.
     */
    public void show(final Activity activity, final FrameLayout mNativeAdContainer, rXGameCallBack.rXNativeFullCallback rxCallBack) {
        this.callback = rxCallBack;
        adReordModel = new AdReordModel();
        // In the develop area no request is made at all.
        if (Util.isDevelopArea()) {
            DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
            if (callback != null) {
                callback.callback(ConstantData.NATIVEKS, false, false);
                callback = null;
            }
            return;
        }
        RXmanager rXmanager = RXmanager.newInstance();
        // A request is only made when the remote config exists and its ad_i switch equals "1"; a
        // missing config or any other value goes to the failure branch below.
        if (rXmanager.advertiseModel != null && rXmanager.advertiseModel.getAd_i().equals("1")) {
            if (!KuaishouManager.getInstance().isEmpty(Tpye.knavtive)) {
                navtiveID = RXmanager.newInstance().advertiseModel.getKnavtive();
            }
            // Example: on the first call with an empty knavtive key, navtiveID is still 0 from the
            // constructor, so the call fails here without contacting the SDK.
            if (navtiveID == 0) {
                DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEKS, false, false);
                    callback = null;
                }
                return;
            }
            requestAd(navtiveID, mNativeAdContainer, activity);
        } else {
            DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
            if (callback != null) {
                callback.callback(ConstantData.NATIVEKS, false, false);
                callback = null;
            }
        }

    }
    /**
     * Asks the SDK for exactly one native ad on slot posId; the anonymous listener captures the
     * container and activity so showAd can use them when the load completes.
     */
    private void requestAd(long posId, final FrameLayout mNativeAdContainer, final Activity activity) {
        final KsScene scene = new KsScene.Builder(posId)
                .adNum(1).build();
        scene.setAdNum(1);
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                MyLog.d(NativeManager.class.getName(), "广告数据请求失败" + code + msg);
                DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEKS, false, false);
                    callback = null;
                }
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> adList) {
                // This runs before the list is checked, so it happens even when the list is empty
                // and the failure report follows.
                DialogInsertDoubleFullNativeManager.getInstance().showNavtiveDialog(true);
                if (adList != null && !adList.isEmpty()) {
                    MyLog.d(NativeManager.class.getName(), "onNativeAdLoad");
                    // Only the first ad is used; the request asks for one anyway.
                    NativeManager.this.showAd(adList.get(0), mNativeAdContainer, activity);
                } else {
                    MyLog.d(NativeManager.class.getName(), "广告数据为空");
                    DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
                    if (callback != null) {
                        callback.callback(ConstantData.NATIVEKS, false, false);
                        callback = null;
                    }
                }
            }
        });
    }

    /**
     * Clears the container first so that only this ad's view remains. Any material type other than
     * 1, 2 or 3 falls to the placeholder view, which also reports failure.
     */
    private void showAd(KsNativeAd ksNativeAd, final FrameLayout mNativeAdContainer, final Activity activity) {
        mNativeAdContainer.removeAllViews();
        View view = null;
        // material type: 1 video, 2 single image, 3 image group
        switch (ksNativeAd.getMaterialType()) {
            case 1:
                view = getVideoItemView(mNativeAdContainer, ksNativeAd, activity);
                break;
            case 2:
                view = getSingleImageItemView(mNativeAdContainer, ksNativeAd, activity);
                break;
            case 3:
                view = getGroupImageItemView(mNativeAdContainer, ksNativeAd, activity);
                break;
            default:
                view = getNormalItemView(mNativeAdContainer, activity);
                break;
        }
        // The layouts are inflated with attachToRoot false, so the view normally has no parent;
        // the check keeps addView from throwing if it already has one.
        if (view != null && view.getParent() == null) {
            mNativeAdContainer.addView(view);
        }
    }

    /**
     * Placeholder shown when the material type is unknown; its text reads "no ad", and it is the
     * only view builder that reports a result itself.
     */
    protected View getNormalItemView(ViewGroup parent, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ks_native_item_normal, parent, false);
        NormalViewHolder viewHolder = new NormalViewHolder(view);
        viewHolder.textView.setText("没有广告");
        DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = true;
        if (callback != null) {
            callback.callback(ConstantData.NATIVEKS, false, false);
            callback = null;
        }
        return view;
    }

    /**
     * bindCommonData runs before the video view is attached; the play listener below only logs, so
     * video playback problems never reach the callback or the fail flag.
     */
    protected View getVideoItemView(ViewGroup parent, final KsNativeAd ksNativeAd, final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ks_native_item_video, parent, false);
        AdVideoViewHolder viewHolder = new AdVideoViewHolder(view);

        bindCommonData((ViewGroup) view, viewHolder, ksNativeAd, activity);

        ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
            @Override
            public void onVideoPlayReady() {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayReady");
            }

            @Override
            public void onVideoPlayStart() {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete() {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayError");
            }

            @Override
            public void onVideoPlayPause() {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayError");
            }

            @Override
            public void onVideoPlayResume() {
                MyLog.d(NativeManager.class.getName(), "onVideoPlayError");

            }
        });
        KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                .dataFlowAutoStart(true)
                .videoAutoPlayType(3)
                .build();
        // The video view is built with the application context; the container is emptied before
        // adding it, and a view that already has a parent is not added.
        View videoView = ksNativeAd.getVideoView(activity.getApplicationContext(), videoPlayConfig);
        if (null != videoView && videoView.getParent() == null) {
            viewHolder.mAdVideoContainer.removeAllViews();
            viewHolder.mAdVideoContainer.addView(videoView);
        }
        return view;
    }

    /**
     * Wires the fields all three ad layouts share and registers the click views with the SDK;
     * every field the holder looks up must exist in the layout, or findViewById returns null and
     * the setText calls below fail.
     */
    private void bindCommonData(ViewGroup parent, AdBaseViewHolder viewHolder, final KsNativeAd ksNativeAd, final Activity activity) {
        // The container, the convert button and, for single-image ads, the image are registered
        // with value 1, and the icon and text fields with value 2; the map goes to the SDK
        // unchanged.
        Map<View, Integer> clickViewList = new HashMap<>();
        clickViewList.put(viewHolder.mAdContainer, 1);
        clickViewList.put(viewHolder.mAdConvertBtn, 1);
        clickViewList.put(viewHolder.mAdIcon, 2);
        clickViewList.put(viewHolder.mAdName, 2);
        clickViewList.put(viewHolder.mAdDes, 2);
        clickViewList.put(viewHolder.mAdDesc, 2);
        if (viewHolder instanceof AdSingleImageViewHolder) {
            clickViewList.put(((AdSingleImageViewHolder) viewHolder).mAdImage, 1);
        }

        // Clicks are reported through this listener, not through ordinary OnClickListeners on the
        // registered views.
        ksNativeAd.registerViewForInteraction(activity, parent, clickViewList, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    MyLog.d(NativeManager.class.getName(), "广告" + ksNativeAd.getAppName() + "被点击");
                    // A click counts as success: the fail flag is cleared and (NATIVEKS, true,
                    // false) is reported, unless an earlier outcome already used the callback.
                    DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = false;
                    if (callback != null) {
                        callback.callback(ConstantData.NATIVEKS, true, false);
                        callback = null;
                    }
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    MyLog.d(NativeManager.class.getName(), "广告" + ksNativeAd.getAppName() + "展示");
                }
                // The record only exists after show has run; the fields set below are ecpm, type
                // "feed", sdk name "ks" and the slot id current at display time.
                if(adReordModel==null) return;
                adReordModel.setEcpm("" + ksNativeAd.getECPM());
                adReordModel.setRitType("feed");
                adReordModel.setSdkname("ks");
                adReordModel.setSoltId(navtiveID+"");
                PrintAdInfo.getInstance().updateAdRecord(adReordModel);
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                MyLog.d(NativeManager.class.getName(), "handleDownloadDialog");
                return false;
            }

            @Override
            public void onDownloadTipsDialogShow() {
                MyLog.d(NativeManager.class.getName(), "广告展示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                MyLog.d(NativeManager.class.getName(), "广告关闭下载合规弹窗");
            }
        });
        //2. 设置广告内容
        Log.d("AppInfo", "应用名字 = " + ksNativeAd.getAppName());
        Log.d("AppInfo", "应用包名 = " + ksNativeAd.getAppPackageName());
        Log.d("AppInfo", "应用版本 = " + ksNativeAd.getAppVersion());
        Log.d("AppInfo", "开发者 = " + ksNativeAd.getCorporationName());
        Log.d("AppInfo", "包大小 = " + ksNativeAd.getAppPackageSize());
        Log.d("AppInfo", "隐私条款链接 = " + ksNativeAd.getAppPrivacyUrl());
        Log.d("AppInfo", "权限信息 = " + ksNativeAd.getPermissionInfo());
        Log.d("AppInfo", "权限信息链接 = " + ksNativeAd.getPermissionInfoUrl());
        Log.d("AppInfo", "应用评分 = " + ksNativeAd.getAppScore());
        Log.d("AppInfo", "app下载次数文案 = " + ksNativeAd.getAppDownloadCountDes());
        //广告的描述
        viewHolder.mAdDes.setText(ksNativeAd.getAdDescription());
        // The icon is hidden when the ad has no icon URL, so the layout does not keep an empty
        // placeholder.
        final String iconUrl = ksNativeAd.getAppIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity.getApplicationContext()).load(iconUrl).into(viewHolder.mAdIcon);
            viewHolder.mAdIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mAdIcon.setVisibility(View.GONE);
        }
        viewHolder.mAdConvertBtn.setText(ksNativeAd.getActionDescription());
        // interaction type 1: app download
        if (ksNativeAd.getInteractionType() == 1) {
            viewHolder.mAdName.setText(ksNativeAd.getAppName());
            // The download listener is only attached to download ads, whose button text then
            // follows the download state.
            bindDownloadListener(viewHolder, ksNativeAd);
        } else {
            //跳转中品牌广告
            viewHolder.mAdName.setText(ksNativeAd.getProductName());
        }
        //广告（应用）的详细描述
        viewHolder.mAdDesc.setText(ksNativeAd.getAdDescription());
        // A dislike tap is handled like a click: it clears the fail flag and reports success, so
        // the caller can move on.
        viewHolder.mDislikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLog.d(NativeManager.class.getName(), "广告" + ksNativeAd.getAppName() + "不喜欢点击");
                DialogInsertDoubleFullNativeManager.nativeFullKsLoadFail = false;
                if (callback != null) {
                    callback.callback(ConstantData.NATIVEKS, true, false);
                    callback = null;
                }
            }
        });
        //3.广告来源
        final String source = ksNativeAd.getAdSource();
        // With no source text, both the source label and the logo are hidden; otherwise the logo
        // loads from getAdSourceLogoUrl(1) and the label shows the source in grey.
        if (TextUtils.isEmpty(source)) {
            viewHolder.mAdSourceDesc.setVisibility(View.GONE);
            viewHolder.mAdSourceDesc.setText("");
            viewHolder.mAdLogoIcon.setVisibility(View.GONE);
        } else {
            Glide.with(activity.getApplicationContext()).load(ksNativeAd.getAdSourceLogoUrl(1)).into(viewHolder.mAdLogoIcon);
            viewHolder.mAdSourceDesc.setTextColor(0xFF9C9C9C);
            viewHolder.mAdSourceDesc.setText(source);
        }
    }

    /**
     * Keeps the convert button text in step with the download state. Idle and failed both restore
     * the ad's own action text, and a pause shows a resume label instead of the progress.
     */
    private void bindDownloadListener(final AdBaseViewHolder adBaseViewHolder, final KsNativeAd ksNativeAd) {
        ksNativeAd.setDownloadListener(new KsApkDownloadListener() {
            @Override
            public void onIdle() {
                adBaseViewHolder.mAdConvertBtn.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onDownloadStarted() {
                adBaseViewHolder.mAdConvertBtn.setText("开始下载");
            }

            @Override
            public void onProgressUpdate(int progress) {
                // Example: progress 42 shows "42/100".
                adBaseViewHolder.mAdConvertBtn.setText(String.format("%s/100", progress));
            }

            @Override
            public void onPaused(int progress) {
                adBaseViewHolder.mAdConvertBtn.setText("恢复下载");
            }

            @Override
            public void onDownloadFinished() {
                adBaseViewHolder.mAdConvertBtn.setText("立即安装");
            }

            @Override
            public void onDownloadFailed() {
                adBaseViewHolder.mAdConvertBtn.setText(ksNativeAd.getActionDescription());
            }

            @Override
            public void onInstalled() {
                adBaseViewHolder.mAdConvertBtn.setText("立即打开");
            }
        });
    }

    /**
     * Only the first image in the list is shown, and only if it is present and valid; otherwise
     * mAdImage stays empty.
     */
    protected View getSingleImageItemView(ViewGroup parent, KsNativeAd ksNativeAd, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ks_native_item_single_image, parent, false);
        AdSingleImageViewHolder viewHolder = new AdSingleImageViewHolder(view);
        bindCommonData((ViewGroup) view, viewHolder, ksNativeAd, activity);
        if (ksNativeAd.getImageList() != null && !ksNativeAd.getImageList().isEmpty()) {
            KsImage image = ksNativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                Glide.with(activity.getApplicationContext()).load(image.getImageUrl()).into(viewHolder.mAdImage);
            }
        }
        return view;
    }

    /**
     * Fills up to three image slots by list index (0 left, 1 middle, 2 right); images past index 2
     * are ignored and an invalid image leaves its slot empty. Here Glide is bound to the activity
     * rather than the application context, so these loads follow the activity's lifecycle.
     */
    protected View getGroupImageItemView(ViewGroup parent, KsNativeAd ksNativeAd, Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ks_native_item_group_image, parent, false);
        AdGroupImageViewHolder viewHolder = new AdGroupImageViewHolder(view);
        bindCommonData((ViewGroup) view, viewHolder, ksNativeAd, activity);
        List<KsImage> list = ksNativeAd.getImageList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                KsImage image = ksNativeAd.getImageList().get(i);
                if (image != null && image.isValid()) {
                    if (i == 0) {
                        Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mAdImageLeft);
                    } else if (i == 1) {
                        Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mAdImageMid);
                    } else if (i == 2) {
                        Glide.with(activity).load(image.getImageUrl()).into(viewHolder.mAdImageRight);
                    }
                }
            }
        }
        return view;
    }

    /**
     * Only used by the placeholder layout, which has just one text view.
     */
    private static class NormalViewHolder {
        NormalViewHolder(View view) {
            textView = view.findViewById(R.id.tv);
        }

        TextView textView;
    }

    /**
     * Looks up the views shared by the video, single-image and group-image layouts; each of those
     * layouts has to contain all these ids.
     */
    private static class AdBaseViewHolder {
        TextView mAdDes;
        ImageView mAdIcon;
        TextView mAdName;
        TextView mAdDesc;
        TextView mAdConvertBtn;
        ImageView mDislikeBtn;
        ImageView mAdLogoIcon;
        TextView mAdSourceDesc;
        ViewGroup mAdContainer;

        AdBaseViewHolder(View view) {
            mAdDes = view.findViewById(R.id.ad_desc);
            mAdIcon = view.findViewById(R.id.app_icon);
            mAdName = view.findViewById(R.id.app_title);
            mAdDesc = view.findViewById(R.id.app_desc);
            mAdConvertBtn = view.findViewById(R.id.app_download_btn);
            mDislikeBtn = view.findViewById(R.id.ad_dislike);

            mAdLogoIcon = view.findViewById(R.id.ksad_logo_icon);
            mAdSourceDesc = view.findViewById(R.id.ksad_logo_text);

            mAdContainer = view.findViewById(R.id.ad_container);
        }
    }

    /**
     * Adds the frame that receives the SDK's video view.
     */
    private static class AdVideoViewHolder extends AdBaseViewHolder {
        FrameLayout mAdVideoContainer;

        AdVideoViewHolder(View view) {
            super(view);
            mAdVideoContainer = view.findViewById(R.id.video_container);
        }
    }

    /**
     * Adds the single image view, which bindCommonData also registers as clickable.
     */
    private static class AdSingleImageViewHolder extends AdBaseViewHolder {
        ImageView mAdImage;

        AdSingleImageViewHolder(View view) {
            super(view);
            mAdImage = view.findViewById(R.id.ad_image);
        }
    }

    /**
     * Adds the three image slots filled by getGroupImageItemView.
     */
    private static class AdGroupImageViewHolder extends AdBaseViewHolder {
        ImageView mAdImageLeft;
        ImageView mAdImageMid;
        ImageView mAdImageRight;

        AdGroupImageViewHolder(View view) {
            super(view);
            mAdImageLeft = view.findViewById(R.id.ad_image_left);
            mAdImageMid = view.findViewById(R.id.ad_image_mid);
            mAdImageRight = view.findViewById(R.id.ad_image_right);
        }
    }
}
