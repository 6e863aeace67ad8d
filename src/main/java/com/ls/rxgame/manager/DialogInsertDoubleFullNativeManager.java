/*
 * Builds a full-screen native ad dialog whose containers are filled by network classes chosen from
 * ManagerUtil.getAdType(), and shows an insert instead when all three networks have failed. In
 * portrait, show fills two containers from slots 0 and 1 in an order set by the clock. Each
 * network reports through the shared rXFullBack, which can request slot 2 once and decides whether
 * to close. In landscape, one container is filled through RXmanager.actionAdNative. show never
 * makes the dialog visible itself; showNavtiveDialog does that later, and clearDialog resets the
 * shared ConstantData.NativeIsShow guard.
 */
package com.ls.rxgame.manager;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.csj.CsjDoubleFullNativeExpress;
import com.ls.rxgame.dialog.DialogInsertFullNativeUtil;
import com.ls.rxgame.dialog.DialogInsertNativeUtil;
import com.ls.rxgame.gdt.GdtNativeDoubleFullADUnified;
import com.ls.rxgame.kuaishou.KuaishouManager;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.model.NativeModel;
import com.ls.rxgame.util.DisplayUtil;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

/**
 * 原生全屏模板广告管理类
 */

public class DialogInsertDoubleFullNativeManager {
    /**
     * Created lazily on the first getInstance call; every caller shares the fields below,
     * including rXFullBack and isShowThree.
     */
    private static DialogInsertDoubleFullNativeManager instance;
    private static final String TAG = DialogInsertDoubleFullNativeManager.class.getName();
    /**
     * Set by show from DialogInsertFullNativeUtil.showDialog and nulled by clearDialog;
     * showNavtiveDialog shows its dialog only while it is non-null.
     */
    public NativeModel nativeModel;
    private Activity activity;
    /**
     * Portrait root, kept statically so showNavtiveDialog can swap its background; clearDialog
     * sets it to null.
     */
    public static LinearLayout ll_double_native;
    /**
     * Landscape root, set to null by the native close callback in show.
     */
    public static RelativeLayout rl_native_hor_full;
    /**
     * Static failure flags, reset at the start of every show that opens a dialog; the fallback
     * insert fires only when all three are true.
     */
    public static boolean nativeFullCsjLoadFail;
    public static boolean nativeFullGdtLoadFail;
    public static boolean nativeFullKsLoadFail;
    private rXGameCallBack.rxNavFinishCallback callback;
    /**
     * Assigned only in the portrait branch of show, before showDoubleNav starts the threads whose
     * network classes receive it.
     */
    private rXGameCallBack.rXNativeFullCallback rXFullBack;
    /**
     * Makes showThreeNav run at most once per show; show resets it each time it gets past its two
     * early returns.
     */
    boolean isShowThree = false;


    public static DialogInsertDoubleFullNativeManager getInstance() {
        if (instance == null) {
            instance = new DialogInsertDoubleFullNativeManager();
        }
        return instance;
    }

    /**
     * 重置原生展示状态
     */
    public static void onDestroy() {
        // Clears only the shared flag; the dialog, nativeModel and the static layouts are left as
        // they are.
        ConstantData.NativeIsShow = false;
    }

    /**
     * 显示对话框
     */
    public void show(Activity activity, float widht, float height) {
        MyLog.d(DialogInsertDoubleFullNativeManager.class.getName(), "--------show---------");
        this.activity = activity;
        Util.getLocalAndTelephonyManager(RXmanager.activity);
        // When ManagerUtil.isShowInsert returns false, show returns before resetting any flag or
        // building a dialog.
        if (!ManagerUtil.isShowInsert()) {
            return;
        }
        // Returns if a native dialog is already visible, before the flags of that dialog are
        // reset.
        if (ConstantData.NativeIsShow) {
            return;
        }
        //表示是否开始三个广告
        isShowThree = false;
        // Reset here, so the fallback in checkIsCloseDialog needs all three flags to be set true
        // again after this point.
        nativeFullCsjLoadFail = false;
        nativeFullGdtLoadFail = false;
        nativeFullKsLoadFail = false;
        //获取当前手机是否竖屏
        boolean isPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        MyLog.d(DialogInsertDoubleFullNativeManager.class.getName(), "------NativeIsShow-----");
        View dialogView;
        if (isPortrait) {
            nativeModel = DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_double_full_nav_pro);
            // With no model, show ends here; the flags just reset stay reset and no ad is
            // requested.
            if (nativeModel == null) return;
            dialogView = nativeModel.getDialogView();
            FrameLayout containerTop = dialogView.findViewById(R.id.container);
            FrameLayout containerBottom = dialogView.findViewById(R.id.container1);
            ll_double_native = dialogView.findViewById(R.id.ll_double_native);
            // Transparent until showNavtiveDialog(true) replaces it with the white drawable.
            ll_double_native.setBackground(activity.getResources().getDrawable(R.color.transparent));
            long current=System.currentTimeMillis();
            //根据不同横竖屏手机玩法
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)containerTop.getLayoutParams();
            layoutParams.topMargin=DisplayUtil.dip2px(dialogView.getContext(), 24);
            containerTop.setLayoutParams(layoutParams);
            FrameLayout container1;
            FrameLayout container2;
            //按秒数奇偶随机交换上下两个广告位
            if (current / 1000 % 2 == 1) {
                // Example: at 1,700,000,001,500 ms the second count 1,700,000,001 is odd, so slot
                // 0 gets the top container; one second later slot 0 gets the bottom one.
                container1 = containerTop;
                container2 = containerBottom;
            } else {
                container1 = containerBottom;
                container2 = containerTop;

            }
            // Each network reports here; a non-close result refills the container that the network
            // was given (container1 for slot 0 of getAdType, container2 for slot 1). showThreeNav
            // ignores every request after the first.
            char first = ManagerUtil.getAdType()[0];
            rXFullBack = new rXGameCallBack.rXNativeFullCallback() {
                @Override
                public void callback(String adName, boolean isClose, boolean isLoadFail) {
                    // isLoadFail is only logged; refilling versus closing depends on isClose
                    // alone. Example: with getAdType() starting {gdtAd, csjAd}, a non-close
                    // NATIVECSJ report sends slot 2's network into container2, the container slot
                    // 1 used.
                    MyLog.d(DialogInsertDoubleFullNativeManager.class.getName(), adName + "----" + isLoadFail + "-----" + isClose);
                    if (adName.equals(ConstantData.NATIVECSJ)) {
                        if (!isClose)
                            showThreeNav(activity, widht, height, first == AdType.csjAd ? container1 : container2);
                    }
                    if (adName.equals(ConstantData.NATIVEGDT)) {
                        if (!isClose)
                            showThreeNav(activity, widht, height, first == AdType.gdtAd ? container1 : container2);
                    }
                    if (adName.equals(ConstantData.NATIVEKS)) {
                        if (!isClose)
                            showThreeNav(activity, widht, height, first == AdType.ksAd ? container1 : container2);
                    }
                    //检测close状态
                    checkIsCloseDialog(isClose);
                }
            };

            // showAd starts each network on its own thread and returns at once, so show finishes
            // before any result reaches rXFullBack.
            showDoubleNav(activity, widht, height, container1, container2);
        } else {
            // Landscape uses a different layout and fills one container through
            // RXmanager.actionAdNative rather than showAd, so rXFullBack, the failure flags and
            // the fallback insert play no part here.
            nativeModel = DialogInsertFullNativeUtil.getInstance().showDialog(activity, R.layout.dialog_insert_doubkle_full_nav_hro);
            if (nativeModel == null) return;
            dialogView = nativeModel.getDialogView();
            FrameLayout containerTop = dialogView.findViewById(R.id.container);
            rl_native_hor_full = dialogView.findViewById(R.id.rl_native_hor_full);
            rl_native_hor_full.setBackground(activity.getResources().getDrawable(R.color.transparent));
            long current = System.currentTimeMillis();
            //屏幕宽高
            DisplayMetrics dm = new DisplayMetrics();
            RXmanager.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: 1,700,000,001,501 % 3 == 0, so the top margin becomes 0 dp; otherwise the
            // layout's own margin stays.
            if (current % 3 == 0) {
                //根据不同横竖屏手机玩法
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) containerTop.getLayoutParams();
                layoutParams.topMargin = DisplayUtil.dip2px(dialogView.getContext(), 0);
                containerTop.setLayoutParams(layoutParams);
            }
            // The close callback dismisses the dialog, clears the shared flag and drops the
            // landscape root, so showNavtiveDialog no longer recolours it.
            RXmanager.newInstance().actionAdNative(containerTop, 0, 0, new rXGameCallBack.rxNativeCloseCallback() {
                    @Override
                    public void callback() {
                        DialogInsertFullNativeUtil.getInstance().dismiss();
                        ConstantData.NativeIsShow = false;
                        rl_native_hor_full = null;
                    }
                }, true);

        }
        //给关闭按钮设置是否显示
        ImageButton ib_close_button= dialogView.findViewById(R.id.ib_close_button2);
        DialogInsertNativeUtil.getInstance().iconcloseShow2(activity,ib_close_button,false,isPortrait);
        // The close button goes through clearDialog, which also drops nativeModel and the portrait
        // root.
        ib_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog();
            }
        });
    }
    /**
     * 显示三个广告
     *
     * @param activity
     * @param widht
     * @param height
     * @param container1
     */
    private void showThreeNav(Activity activity, float widht, float height, FrameLayout container1) {
        // The first non-close report per show wins and fills its container with the network at
        // slot 2; any later report returns here.
        if(isShowThree)return;
        isShowThree = true;
        showAd(activity, widht, height, container1, 2);
    }

    /**
     * 显示两个广告
     *
     * @param activity
     * @param widht
     * @param height
     * @param container1
     * @param container2
     */
    private void showDoubleNav(Activity activity, float widht, float height, FrameLayout container1, FrameLayout container2) {
        // Slot 0 and slot 1 are started one after the other, each with its own container.
        showAd(activity, widht, height, container1, 0);
        showAd(activity, widht, height, container2, 1);
    }

    /**
     * 显示广告
     *
     * @param activity
     * @param widht
     * @param height
     * @param container
     * @param slot
     */
    public void showAd(Activity activity, float widht, float height, FrameLayout container, int slot) {
        // Requires getAdType() to hold at least slot+1 entries (three for slot 2). A slot whose
        // code matches none of the three checks starts no thread, so no report ever comes from
        // that slot.
        char[] adType = ManagerUtil.getAdType();
        if (adType[slot] == AdType.ksAd) {
            // The network call runs on a new thread; showAd does not wait for it, and any result
            // comes back only through rXFullBack.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    KuaishouManager.getInstance().showNav(activity, container, rXFullBack);
                }
            }).start();
        }
        if (adType[slot] == AdType.csjAd) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CsjDoubleFullNativeExpress.getInstance().show(container, widht, height, rXFullBack);
                }
            }).start();
        }
        if (adType[slot] == AdType.gdtAd) {
            //调用广点通
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GdtNativeDoubleFullADUnified.getInstance().show(container, widht, height, rXFullBack);
                }
            }).start();
        }
    }

    /**
     * 检测是否退出dialog
     *
     * @param isClose
     */
    private void checkIsCloseDialog(boolean isClose) {
        MyLog.d(TAG, "checKIsCloseDialog: ---nativeFullCsjLoadFail---" + nativeFullCsjLoadFail);
        MyLog.d(TAG, "checKIsCloseDialog: ---nativeFullGdtLoadFail---" + nativeFullGdtLoadFail);
        MyLog.d(TAG, "checKIsCloseDialog: ---nativeFullKsLoadFail---" + nativeFullKsLoadFail);
        MyLog.d(TAG, "checKIsCloseDialog: ---isClose---" + isClose);
        // A close report always ends the dialog. Otherwise the dialog ends only when all three
        // flags are true; for example, with the csj and gdt flags set but the ks flag not yet set,
        // the dialog stays open.
        if (isClose) {
            clearDialog();
        } else {
            if (nativeFullCsjLoadFail && nativeFullGdtLoadFail && nativeFullKsLoadFail) {
                clearDialog();
                //全部加载失败时改为展示插屏
                InsertManager.newInstance().show(true);
            }
        }
    }

    /**
     * 关闭对话框
     */
    public void clearDialog() {
        // Resets the shared flag and nulls nativeModel and the portrait root before dismissing, so
        // a later showNavtiveDialog finds nothing to show.
        ConstantData.NativeIsShow = false;
        ll_double_native = null;
        nativeModel = null;
        DialogInsertFullNativeUtil.getInstance().dismiss();
    }

    /**
     * 展示对话框，判断是否判断背景
     * true:判断显示的白色背景或者false:其他背景
     */
    public void showNavtiveDialog(boolean needChangeBgColor) {
        MyLog.d("007");
        //判断是否展示过
        // Skips everything, including the background change, once a dialog is already showing.
        if (ConstantData.NativeIsShow) return;
        // Shows the prepared dialog only when show built a model and RXmanager.isshowDialog is
        // false; it then marks NativeIsShow and clears ConstantData.isFrist.
        if (nativeModel != null && !RXmanager.isshowDialog) {
            ConstantData.isFrist = false;
            //原生广告dialog展示
            nativeModel.getDialog().show();
            ConstantData.NativeIsShow = true;
            RXmanager.isshowDialog = false;
        }
        // When needChangeBgColor is true, recolouring runs even if no dialog was shown on this
        // call; any static root that is still non-null gets the white drawable.
        if (!needChangeBgColor) return;
        Drawable bg = RXmanager.activity.getResources().getDrawable(R.drawable.shap_game_white_bg);
        // Both orientation branches apply the same checks, so the result does not depend on the
        // current orientation.
        if (Util.isScreenOriatationPortrait(RXmanager.activity.getApplicationContext())) {
            if (rl_native_hor_full != null && RXmanager.activity != null)
                rl_native_hor_full.setBackground(bg);
            if (ll_double_native != null && RXmanager.activity != null)
                ll_double_native.setBackground(bg);
        } else {
            if (rl_native_hor_full != null && RXmanager.activity != null)
                rl_native_hor_full.setBackground(bg);
            if (ll_double_native != null && RXmanager.activity != null)
                ll_double_native.setBackground(bg);
        }
    }


}
