/* Stand-in for the GDT (Tencent) ad SDK, which no registry here serves: only what the project calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.listeners.DownloadConfirmListener;
import com.qq.e.comm.pi.AdData;

import standin.StandIn;

/** The rendered native ad: a labelled block; a tap reports a click. */
public class NativeExpressADView extends FrameLayout {

    private final AdData data;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.data = new AdData(posId);
        this.listener = listener;
        addView(StandIn.adView(context, "广告 GDT", Color.rgb(21, 101, 192)),
                new LayoutParams(size.width > 0 ? size.width : ViewGroup.LayoutParams.MATCH_PARENT,
                        size.height > 0 ? size.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        StandIn.onClick(getChildAt(0), new Runnable() {
            @Override
            public void run() {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    /**
     * This stub always reports success and then exposure on the main thread. It never calls
     * onRenderFail, which the GDT SDK uses to report a failed render.
     */
    public void render() {
        final NativeExpressADView view = this;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(view);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onADExposure(view);
            }
        });
    }

    public void preloadVideo() {
    }

    public void destroy() {
        removeAllViews();
    }

    public AdData getBoundData() {
        return data;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }
}
