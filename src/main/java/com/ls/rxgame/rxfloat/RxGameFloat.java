/*
 * Shows three draggable floating windows over the given Activity through EasyFloat: an age-tips
 * badge with a pop-up panel, a more-games button and a privacy menu. One listener handles the
 * clicks of all three. Each show method builds a new EasyFloat builder. When the layout inflates,
 * its callback stores the views it finds into fields and points their clicks at this object.
 * onClick then dispatches on view id: it toggles panels through changeAgeBg and
 * changePrivateStatus, opens web pages or the more-games screen, or shows the contact dialog. The
 * view fields are only filled after the matching show call has inflated its layout, and until then
 * the toggles see null and do nothing.
 */
package com.ls.rxgame.rxfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogConnect;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxlog.MyLog;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

public class RxGameFloat implements View.OnClickListener{

    private static final String TAG = RxGameFloat.class.getSimpleName();
    private static final String MOREGAMETAG = "MOREGAMETAG";
    private static final String GAMEPRIVACETAG = "GAMEPRIVACETAG";
    /**
     * The single shared instance, which getInstance replaces whenever a different Activity is
     * passed.
     */
    private static RxGameFloat instance = null;
    private final Activity activity ;
    /**
     * Every show call overwrites this, so it only refers to the most recently built float.
     */
    private EasyFloat.Builder builder;

    private LinearLayout ll_age_dialog;
    private RelativeLayout rg_age_bg;
    private LinearLayout ll_age_dialog_bg;
    private Button bt_close_dialog;

    /**
     * Guards showConnectDialog against a second dialog; it is set there and cleared only by
     * closeDialog.
     */
    public boolean isShowDialog = false;
    private LinearLayout ll_private;
    private RelativeLayout rl_private_menu;
    private TextView tv_black_menu_bg;
    private RelativeLayout rl_private_icon;
    private RelativeLayout rl_connect_icon;
    private View connectDialog;


    public RxGameFloat(Activity activity) {
        this.activity = activity;
    }

    /**
     * The instance is bound to the Activity passed; a call with another Activity gets a new one.
     */
    public static RxGameFloat getInstance(Activity activity) {
        // The check compares Activity references, so the old instance is dropped while views it
        // already wired keep sending their clicks to it.
        if(instance == null || instance.activity != activity){
            instance = new RxGameFloat(activity);
            return instance;
        }
        return instance;
    }


    /**
     * 显示年龄提示
     */
    public void showFloat(){
        builder =  EasyFloat.with(activity);
        builder.setTag("RxGameFloat");
        builder.setLocation(30,200);
        builder.setSidePattern(SidePattern.RESULT_LEFT);
        // The callback runs when the layout is inflated. A view missing from the layout comes back
        // null, so each listener is set behind a null check and the later toggles check the fields
        // too.
        builder.setLayout(R.layout.float_rxage_tips, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                ImageView lg_age_8_tips = view.findViewById(R.id.lg_age_8_tips);
                ll_age_dialog = view.findViewById(R.id.ll_age_dialog);
                rg_age_bg = view.findViewById(R.id.rg_age_bg);
                ll_age_dialog_bg = view.findViewById(R.id.ll_age_dialog_bg);
                bt_close_dialog = view. findViewById(R.id.bt_close_dialog);
                if(lg_age_8_tips!=null) lg_age_8_tips.setOnClickListener(RxGameFloat.this);
                if(ll_age_dialog_bg!=null)ll_age_dialog_bg.setOnClickListener(RxGameFloat.this);
                if(bt_close_dialog!=null)bt_close_dialog.setOnClickListener(RxGameFloat.this);
            }

        });
        builder.setGravity(Gravity.END,  0, 100);
        builder.show();
    }

    public void showMoreGame(){
        builder =  EasyFloat.with(activity);
        builder.setTag(MOREGAMETAG);
        builder.setLocation(30,400);
        builder.setSidePattern(SidePattern.RESULT_LEFT);
        builder.setLayout(R.layout.float_more_game, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                View iv_more_game = view.findViewById(R.id.iv_more_game);
                // The method reference gives the same listener as passing RxGameFloat.this
                // directly.
                if(iv_more_game!=null) iv_more_game.setOnClickListener(RxGameFloat.this::onClick);
            }

        });
        builder.setGravity(Gravity.END,  0, 100);
        builder.show();
    }

    /**
     * 显示隐私
     */
    public void showPrivateFloat(){
        MyLog.d(RxGameFloat.class.getName(),"==showPrivateFloat====");
        builder =  EasyFloat.with(activity);
        builder.setTag(GAMEPRIVACETAG);
        builder.setLocation(30,400);
        builder.setSidePattern(SidePattern.RESULT_LEFT);
        builder.setLayout(R.layout.float_rx_private_tips, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                rl_private_menu = view.findViewById(R.id.rl_private_menu);
                if(rl_private_menu!=null)rl_private_menu.setOnClickListener(RxGameFloat.this);
                tv_black_menu_bg = view.findViewById(R.id.tv_black_menu_bg);
                if(tv_black_menu_bg!=null){
                    tv_black_menu_bg.setOnClickListener(RxGameFloat.this);
                    // The backdrop starts hidden, and changePrivateStatus later keeps its
                    // visibility matching ll_private.
                    tv_black_menu_bg.setVisibility(View.INVISIBLE);
                }
                ll_private = view.findViewById(R.id.ll_private);
                if(ll_private!=null){
                    ll_private.setOnClickListener(RxGameFloat.this);
                }
                rl_private_icon = view.findViewById(R.id.rl_private_icon);
                if(rl_private_icon!=null)rl_private_icon.setOnClickListener(RxGameFloat.this);
                RelativeLayout rl_agree_icon = view.findViewById(R.id.rl_agree_icon);
                if(rl_agree_icon!=null)rl_agree_icon.setOnClickListener(RxGameFloat.this);
                rl_connect_icon = view.findViewById(R.id.rl_connect_icon);
                if(rl_connect_icon!=null)rl_connect_icon.setOnClickListener(RxGameFloat.this);
            }

        });
        builder.setGravity(Gravity.END,  0, 100);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs against distinct ids, so a click runs only the branch for
        // its own view.
        if(v.getId() == R.id.lg_age_8_tips){
            MyLog.d(RxGameFloat.class.getName(),"lg_age_8_tips");
            if(ll_age_dialog!=null){
                // Flips the panel: a VISIBLE panel becomes INVISIBLE and changeAgeBg(false) hides
                // the backdrop, while an INVISIBLE one becomes VISIBLE and the backdrop shows with
                // it.
                int visible = ll_age_dialog.getVisibility()==View.VISIBLE? View.INVISIBLE: View.VISIBLE;
                ll_age_dialog.setVisibility(visible);
                changeAgeBg(ll_age_dialog.getVisibility()==View.VISIBLE);
            }
        }
        if(v.getId() == R.id.bt_close_dialog){
            MyLog.d(RxGameFloat.class.getName(),"ll_age_dialog_bg");
            if(ll_age_dialog!=null){
                ll_age_dialog.setVisibility(View.INVISIBLE);
                changeAgeBg(false);
            }

        }
        // Tapping the panel background closes it the same way the close button does.
        if(v.getId() == R.id.ll_age_dialog_bg){
            MyLog.d(RxGameFloat.class.getName(),"ll_age_dialog_bg");
            if(ll_age_dialog!=null){
                ll_age_dialog.setVisibility(View.INVISIBLE);
                changeAgeBg(false);
            }
        }

        if(v.getId() == R.id.iv_more_game){
            // Stores true under GAMECENTERKEY in preferences before leaving for the more-games
            // screen.
            PreferenceUtil.getInstance(activity).putBooleanData(ConstantData.GAMECENTERKEY,true);
            Util.goMoreGame(activity);
        }
        // Any of these five views first flips the privacy menu, so picking an item closes an open
        // menu before its action runs. The menu and backdrop taps do nothing beyond that flip.
        if(v.getId()==R.id.rl_private_menu || v.getId()==R.id.tv_black_menu_bg||v.getId()==R.id.rl_private_icon||v.getId()==R.id.rl_agree_icon||v.getId()==R.id.rl_connect_icon){
            MyLog.d(RxGameFloat.class.getName(),"ll_age_dialog_bg");
            changePrivateStatus();
            if(v.getId()==R.id.rl_private_icon){
                if(activity!=null) WebViewActivity.startActivity(activity,"隐私政策", ConstantData.WEBVIEWURL);
            }
            if(v.getId()==R.id.rl_agree_icon){
                if(activity!=null) WebViewActivity.startActivity(activity,"用户协议", ConstantData.WEBVIEWAGGREMENT);
            }
            if(v.getId()==R.id.rl_connect_icon){
                if(activity!=null){
                    MyLog.d(RxGameFloat.class.getName(),"rl_connect_icon");
                    showConnectDialog();
                }

            }

        }
    }

    private void showConnectDialog() {
        // Repeated taps while the dialog is up return here instead of stacking dialogs.
        if(isShowDialog){
            return;
        }
        isShowDialog = true;
        connectDialog = DialogConnect.getInstance().showDialog(activity,R.layout.dialog_rx_connect);
        View button = connectDialog.findViewById(R.id.bt_agree);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this class, the agree button is the route that clears isShowDialog, through
                // closeDialog.
                closeDialog();
            }
        });
    }

    /**
     * 关闭提示
     */
    public void closeDialog() {
        // Dismisses through the same shared DialogConnect that showed the dialog, and the flag
        // reset after it lets showConnectDialog run again.
        DialogConnect.getInstance().dismiss();
        isShowDialog = false;
    }


    public void  changePrivateStatus(){
        if(ll_private!=null&& tv_black_menu_bg !=null){
            // ll_private is flipped first and the backdrop then copies its new state, for example
            // a hidden menu becomes VISIBLE and so does the backdrop. Nothing changes unless both
            // views were found when the privacy float was inflated.
            ll_private.setVisibility(ll_private.getVisibility()==View.VISIBLE? View.INVISIBLE: View.VISIBLE);
            tv_black_menu_bg.setVisibility(ll_private.getVisibility()==View.VISIBLE? View.VISIBLE: View.INVISIBLE);
        }
    }


    public void changeAgeBg(boolean isShow){
        if(rg_age_bg!=null){
            // Only shows or hides the backdrop; the caller handles the panel itself.
            rg_age_bg.setVisibility(isShow?View.VISIBLE:View.INVISIBLE);
        }
    }
}
