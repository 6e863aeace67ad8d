/* Stand-in for the Kuaishou ad SDK, which no registry here serves: only what the project calls. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandIn;

/**
 * A native ad whose material type follows its position id (posId % 3 + 1: video, single image,
 * group image); the images are a framework drawable. Registering the views reports the show, and a
 * tap on a registered view is a click.
 */
public class KsNativeAd {

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayComplete();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayPause();

        void onVideoPlayResume();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private static final String IMAGE = "android.resource://android/" + android.R.drawable.ic_menu_gallery;

    private final long posId;

    KsNativeAd(long posId) {
        this.posId = posId;
    }

    public int getMaterialType() {
        return (int) (posId % 3) + 1;
    }

    public int getInteractionType() {
        return 2;
    }

    /**
     * The listener is dropped here, so no playback callbacks ever arrive. The real SDK reports
     * ready, start, pause, resume, completion and errors through it.
     */
    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return StandIn.adView(context, "广告 快手 视频", Color.rgb(255, 111, 0));
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           final AdInteractionListener listener) {
        final KsNativeAd ad = this;
        for (final View view : clickViews.keySet()) {
            if (view != null) {
                StandIn.onClick(view, new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdClicked(view, ad);
                    }
                });
            }
        }
        // The show is reported one post after registering, whether or not the container is on
        // screen. The real SDK reports the show when the ad becomes visible.
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(ad);
            }
        });
    }

    public void setDownloadListener(KsApkDownloadListener listener) {
    }

    public List<KsImage> getImageList() {
        List<KsImage> images = new ArrayList<>();
        int count = getMaterialType() == 3 ? 3 : getMaterialType() == 2 ? 1 : 0;
        for (int i = 0; i < count; i++) {
            images.add(new KsImage(IMAGE));
        }
        return images;
    }

    public String getAppIconUrl() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAdSourceLogoUrl(int type) {
        return "";
    }

    public String getAppName() {
        return "快手 " + posId;
    }

    public String getProductName() {
        return "快手 " + posId;
    }

    public String getAdDescription() {
        return "广告";
    }

    public String getActionDescription() {
        return "查看详情";
    }

    public String getAppPackageName() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getCorporationName() {
        return "";
    }

    public long getAppPackageSize() {
        return 0;
    }

    public String getAppPrivacyUrl() {
        return "";
    }

    public String getPermissionInfo() {
        return "";
    }

    public String getPermissionInfoUrl() {
        return "";
    }

    public float getAppScore() {
        return 0;
    }

    public String getAppDownloadCountDes() {
        return "";
    }

    /**
     * Fixed at 0 here, while the real SDK gives the ad's price for bidding.
     */
    public int getECPM() {
        return 0;
    }
}
