/*
 * Shows one layout as a non-cancelable dialog with a transparent background and reveals its close
 * buttons, either at once or after ConstantData.delayShowIconTime milliseconds. showDialog
 * inflates the layout, sizes the window by orientation and shows it. It then starts a timer that
 * may reveal ib_close_button2, which calls dismiss. iconcloseShow and iconcloseShow2 reveal a
 * button the caller passes in, both through the shared closeIcontimer, and only the first routes
 * that button's clicks to onClick, which runs closeDialog. Timer tasks run on the timer's own
 * thread, so the methods that touch buttons hand the work to the UI thread through runOnUiThread
 * or View.post.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.ls.rxgame.R;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;

import java.util.Timer;
import java.util.TimerTask;

public class DialogInsertNativeUtil implements View.OnClickListener{
	private static DialogInsertNativeUtil instance;
	/**
	 * Holds the dialog from the latest showDialog call; closeDialog clears it, while dismiss only
	 * dismisses it and keeps the reference.
	 */
	private AlertDialog dialog;
	private View dialogView;
	/**
	 * Shared by iconcloseShow and iconcloseShow2; closeDialog cancels and nulls it, because a
	 * cancelled Timer accepts no new tasks and must be rebuilt on next use.
	 */
	private Timer closeIcontimer;
	/**
	 * Timer for the delayed ib_close_button2; dismiss cancels and clears it, while closeDialog
	 * does not touch it.
	 */
	Timer closeIcontimer2;
	/**
	 * Read when the delayed task fires, not when it is scheduled, so setting it any time before
	 * the delay ends still reveals the second button.
	 */
	public static boolean isShowIcon2Delay;
    /**
     * Built on the first call and reused afterwards, so every caller shares the same dialog
     * reference and timers.
     */
    public static DialogInsertNativeUtil getInstance(){
		if(instance == null){
			instance = new DialogInsertNativeUtil();
		}
		return instance;
	}
	/**
	 * Returns the inflated view so the caller can find and fill its children; returns null without
	 * showing anything if the activity is already destroyed.
	 */
	public View showDialog(Activity activity,int layout){
		if(activity.isDestroyed()){
			return null;
		}
		LayoutInflater inflater = (LayoutInflater)activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = inflater.inflate(layout, null);
        if( dialogView != null ){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RxTheme_Transparent);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.setCancelable(false);
            //设置弹窗的宽度和高度
            int width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth()*0.9);
            // The minimum width is 90% of the passed activity's display width, e.g. 972 px on a
            // 1080 px wide screen.
            dialogView.setMinimumWidth(width);
            Window window = dialog.getWindow();
            // The decor is built now: built in show(), it would reset the floating window to wrap
            // content.
            window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            boolean isPortrait = Util.isScreenOriatationPortrait(activity);
            // Portrait: the window is 70% of RXmanager.activity's display on each axis, e.g. 756 x
            // 1344 on 1080 x 1920; these sizes come from that activity, not the one passed in.
            if(isPortrait){
                MyLog.d(DialogInsertNativeUtil.class.getName(),"----portrait----"+isPortrait);
                int padding = 30;//四周边界宽度
                dialog.setView(dialogView, 0, padding, 0, padding);
                int dialogWidth = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getWidth()*0.7);
                int dialogHeight = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getHeight()*0.7);
                lp.width = dialogWidth;
                lp.height = dialogHeight;
            }else{
                // Landscape: the height is 90% of the display height and the width copies it,
                // giving a square, e.g. 972 x 972 on 1920 x 1080.
                dialog.setView(dialogView, 0, 4, 0, 0);//四周边界
                window.getDecorView().setPadding(30,0,30,0);
                lp.height = (int) (RXmanager.activity.getWindowManager().getDefaultDisplay().getHeight()*0.9);
                lp.width = lp.height;
            }
            window.setAttributes(lp);
            window.setBackgroundDrawableResource(R.color.transparent);
            dialog.show();
            // The delayed reveal of ib_close_button2 is scheduled only after the dialog is
            // showing.
            showDelayIcon2(dialogView);
        }
		return dialogView;
	}

    // 延时显示弹窗内的第二个关闭按钮
	private void showDelayIcon2(final View dialogView){
	    // The timer is reused across calls; dismiss nulls it after cancelling, so the next call
	    // builds a fresh one.
	    if( closeIcontimer2 == null ){
	        closeIcontimer2 = new Timer();
        }
        // Fires once, delayTime ms later, on the timer thread, and only then checks
        // isShowIcon2Delay.
        closeIcontimer2.schedule(new TimerTask() {
            @Override
            public void run() {
                MyLog.d(DialogInsertNativeUtil.class.getName(),"----isShowIcon2Delay---"+isShowIcon2Delay);
                if(isShowIcon2Delay){
                    showCloseButtonIcon(dialogView);
                }
            }
        },ConstantData.delayShowIconTime);
    }

    /**
     * Does nothing if the layout has no ib_close_button2; otherwise reveals it and makes its click
     * call dismiss.
     */
    private void showCloseButtonIcon(final View dialogView) {
        if(dialogView == null){
            return;
        }

        // post moves the view work onto the UI thread, because the caller is a timer task.
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                ImageButton imageButton = dialogView.findViewById(R.id.ib_close_button2);
                if( imageButton == null ){
                    return;
                }

                imageButton.setVisibility(View.VISIBLE);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        });
    }

    /**
     * Shows the caller's close button at once when ConstantData.deLayShowClose is false, otherwise
     * after delayShowIconTime ms on closeIcontimer.
     */
    public void iconcloseShow(final Activity activity, final ImageButton ib_close, final boolean isWhite){
		if( !ConstantData.deLayShowClose ){
			showCloseIcon(activity,ib_close,isWhite);
			return;
		}
		if(closeIcontimer==null){
			closeIcontimer = new Timer();
		}
		closeIcontimer.schedule(new TimerTask() {
			@Override
			public void run() {
				showCloseIcon(activity,ib_close,isWhite);
			}
		},ConstantData.delayShowIconTime);
	}

    /**
     * Uses the same timing rule as iconcloseShow, but the look also depends on isPortrait and no
     * click listener is attached.
     */
    public void iconcloseShow2(final Activity activity, final ImageButton ib_close, final boolean white,final boolean isPortrait){
        if( !ConstantData.deLayShowClose ){
            showCloseIcon2(activity,ib_close,white, isPortrait);
            return;
        }
        if(closeIcontimer==null){
            closeIcontimer = new Timer();
        }
        closeIcontimer.schedule(new TimerTask() {
            @Override
            public void run() {
                showCloseIcon2(activity,ib_close,white,isPortrait);
            }
        },ConstantData.delayShowIconTime);
    }
	/**
	 * Picks the close image for the white or the dark style, makes the button visible and sends
	 * its clicks to onClick.
	 */
	private void showCloseIcon(final Activity activity, final ImageButton ib_close,final boolean isWhite)
	{
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(isWhite){
					ib_close.setImageResource(R.mipmap.close);
				}else{
					ib_close.setImageResource(R.mipmap.icon_close);
				}
				ib_close.setVisibility(View.VISIBLE);
				// onClick only reacts to the id ib_close_button, so a button with any other id
				// shows but closes nothing.
				ib_close.setOnClickListener(DialogInsertNativeUtil.this);
			}
		});
	}

    private void showCloseIcon2(final Activity activity, final ImageButton ib_close,final boolean white,final boolean isPortrait)
    {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(white){
                    ib_close.setImageResource(R.mipmap.close);
                }else{
                	// Both orientations use close_button; landscape also resets the scale to 1 and
                	// sets the alpha to 0.7.
                	if(isPortrait){
						ib_close.setImageResource(R.mipmap.close_button);
					}else{
						ib_close.setImageResource(R.mipmap.close_button);
						ib_close.setScaleX(1.0f);
						ib_close.setScaleY(1.0f);
						ib_close.setAlpha(0.7f);
					}
                }
                ib_close.setVisibility(View.VISIBLE);
            }
        });
    }
	/**
	 * Hides, dismisses and forgets the dialog, and cancels any pending reveal from iconcloseShow
	 * or iconcloseShow2; closeIcontimer2 keeps running.
	 */
	public void closeDialog(){
		if (dialog!=null) {
			dialog.hide();
			dialog.dismiss();
			dialog=null;
		}

		if( closeIcontimer != null ){
			closeIcontimer.cancel();
			closeIcontimer = null;
		}
	}

    /**
     * Dismisses the dialog but keeps the reference, and cancels only the pending ib_close_button2
     * reveal.
     */
    public void dismiss(){
        if(dialog != null){
            dialog.dismiss();
        }
        if( closeIcontimer2 != null ){
            closeIcontimer2.cancel();
            closeIcontimer2 = null;
        }
    }
	@Override
	public void onClick(View v) {
		// Only ib_close_button leads to closeDialog; clicks from any other view wired to this
		// listener are ignored.
		if (v.getId() == R.id.ib_close_button) {
			closeDialog();
		}
	}
}
