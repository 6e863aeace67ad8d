/*
 * Shows the real-name verification form, a "no network" notice and a blocking device notice, all
 * through one shared instance that keeps the current activity, views and open dialogs in fields.
 * The verification path runs from realNameShowDialog, which inflates the form and wires its
 * confirm button, to checkAndUpLoadService, which validates the input and calls the verification
 * API. The API result reaches saveCheckStatus, which closes the form and writes "yes" under
 * CHECKUSERNAME once it is done. getCheckStatus reads that value back, so the form is not offered
 * again. An open no-network dialog blocks the verification form until the user dismisses it with a
 * working connection.
 */
package com.ls.rxgame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.httpservice.api.Api;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.lisenter.HttpObserver;
import com.ls.rxhttp.response.DetailResponse;
import com.ls.rxlog.MyLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxGameDialog implements View.OnClickListener{
    /**
     * Created lazily by newInstance and then reused, so every caller shares the dialog fields
     * below.
     */
    private static RxGameDialog instance=null;
    private Activity _activity;
    private View view;
    private Button bt_confirm;
    private EditText username,id_card;
    private CheckBox cb_checked;
    private String usernamestr,id_cardstr;
    private static final String isCheckUserName = "isCheckUserName";
    /**
     * Static, so it is shared through the class rather than the instance.
     */
    private  static AlertDialog realNameDialog;
    private AlertDialog.Builder realName;
    private Button bt_opennet;
    private AlertDialog noNetDialog;
    boolean isShowRealName =false;
    /**
     * Created by checkAndUpLoadService before the request and cleared by hideProgress when the
     * request finishes.
     */
    private static ProgressDialog progressdialog;
    private TextView auth_agree;
    private AlertDialog unableDialog;

    /**
     * Returns the same object on every call once the first call has created it.
     */
    public static RxGameDialog newInstance(){
        if (instance ==null){
            instance=new RxGameDialog();
        }
        return instance;
    }
    /**
     * 实名弹窗
     *
     */
    public void realNameShowDialog(final Activity activity){
        // Kept so that later callbacks (confirm, open settings, save status) use the activity that
        // opened the form.
        this._activity =activity;
        // The flag is set once the checks below have passed, and nothing in this class sets it
        // back to false. A call that bailed out without showing anything leaves it for a later one.
        if (isShowRealName){
            return;
        }

        // Returns true when RXmanager has no application or no activity yet, and then nothing is
        // shown.
        if (checkApplicationAndActivity()){
            return;
        }
        // While the no-network dialog is up, the form is not stacked on top of it. onClick clears
        // the field once a connection exists.
        if (noNetDialog !=null){
            return;
        }
        // True means verification is still needed: no stored value, or a stored "no".
        boolean checkStatus = getCheckStatus();
        if (!checkStatus){
            return;
        }
        isShowRealName =true;
        MyLog.d(RxGameDialog.class.getName(),"----isShowRealName----"+isShowRealName);
        MyLog.d(RxGameDialog.class.getName(),"----checkStatus----"+checkStatus);
        // Orientation only chooses between the portrait and landscape layouts of the same form.
        // Both must contain the ids looked up below.
        boolean screenOriatationPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        if (screenOriatationPortrait){
            view = DialogRealName.getInstance().showDialog(activity, R.layout.rx_real_name_login);
        }else {
            view = DialogRealName.getInstance().showDialog(activity, R.layout.rx_real_name_login_hor);
        }

        username = view.findViewById(R.id.username);
        id_card = view.findViewById(R.id.id_card);

        bt_confirm = view.findViewById(R.id.bt_confirm);

        // The confirm button gets its own listener here. The bt_confirm branch in onClick leads to
        // the same method.
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndUpLoadService(_activity);
            }
        });
        MyLog.d(RxGameDialog.class.getName(),"----isShowRealName----"+isShowRealName);

        cb_checked = view.findViewById(R.id.cb_checked);
        auth_agree = view.findViewById(R.id.auth_agree);
        // Makes part of the agreement text tappable, and a tap opens the agreement page in
        // WebViewActivity.
        CommonUtils.setSpannable(view,auth_agree, 6, 0, new rXGameCallBack.TextSpanCallback() {
            @Override
            public void callback(int index) {
                WebViewActivity.startActivity(activity,"认证服务协议", ConstantData.AUTHAGREEURL);
            }
        });

    }

    /**
     * Needs realNameShowDialog to have run first, because it reads the username, id_card and
     * cb_checked views that method found.
     */
    public void checkAndUpLoadService(final Activity activity) {
        MyLog.d(RxGameDialog.class.getName(),"checkAndUpLoadService");
        if (checkApplicationAndActivity()){
            return;
        }
        usernamestr = username.getText().toString(); id_cardstr = id_card.getText().toString();
        boolean checkOk = checkUserNameAndidCard(usernamestr, id_cardstr);
        if (!checkOk){
            return;
        }
        // The spinner stays until saveCheckStatus calls hideProgress from either callback.
        progressdialog = ProgressDialog.show(activity, "请等待...", "网络加载中...");
        Api.getInstance().checkRealName(usernamestr, id_cardstr)
                .subscribe(new HttpObserver<DetailResponse<String>>(){
                    @Override
                    public void onSucceeded(DetailResponse<String> response) {
                        MyLog.d(RxGameDialog.class.getName(),response.getData());
                        MyLog.d(RxGameDialog.class.getName(),response.getMsg());
                        String msg = response.getMsg();
                        // Only the exact message "ok" counts as verified. Any other message shows
                        // the response data as a toast and keeps the form open, unless failures
                        // close it.
                        if (msg.equals("ok")){
                            saveCheckStatus(true);
                        }else{
                            showToast(response.getData());
                            saveCheckStatus(false);
                        }
                    }
                    @Override
                    public boolean onFailed(DetailResponse<String> response, Throwable e) {
                        MyLog.d(RxGameDialog.class.getName(),"实名失败");

                        // A "fail" message with data shows the server's text. Any other failure,
                        // including a null response, shows the generic message.
                        if (response!=null&& response.getMsg()!=null){
                            if (response.getMsg().equals("fail")&& response.getData()!=null){
                                showToast(response.getData());
                            }else {
                                showToast("实名认证失败");
                            }
                        }else {
                            showToast("实名认证失败");
                        }
                        // Both failure paths go through saveCheckStatus(false), so the spinner is
                        // always removed.
                        saveCheckStatus(false);
                        return super.onFailed(response, e);
                    }
                });
    }

    /**
     * Note the inverted sense: true means "not ready" and callers return early.
     */
    private boolean checkApplicationAndActivity() {
        if (RXmanager.application ==null){
            return true;
        }
        if (RXmanager.activity ==null){
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. For example "张"
     * passes verifyName but fails the length check, and a 14-character ID fails while 15 or 18
     * characters pass. The ID is only length-checked here, not checked for digits.
     */
    public boolean checkUserNameAndidCard(String usernamestr, String id_cardstr) {
        if (!verifyName(usernamestr)){
            showToast("输入姓名不合规,请重新输入");
            return false;
        }
        if (usernamestr.length()<=1){
            showToast("输入姓名不合规,请重新输入");
            return false;
        }
        if (id_cardstr.length()<15){
            showToast("身份证号码不正确,请重新输入");
            return false;
        }
        if (!cb_checked.isChecked()){
            showToast("请勾选认证服务协议");
            return false;
        }
        return true;
    }

    /**
     * Shown on RXmanager.activity rather than the form's activity, centred on screen.
     */
    private static void showToast(String msg) {
        Toast toast = Toast.makeText(RXmanager.activity, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    /**
     * True only when every character is an ASCII digit, so "123" is true and "12a" is false.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static boolean verifyName(String name){
        if (name.contains("·") ||name.contains("•")){
            return name.matches("^[\\u4e00-\\u9fa5]+[\u00b7•][\\u4e00-\\u9fa5]+$");
        }
        return name.matches("^[\\u4e00-\\u9fa5]+$");
    }

    @Override
    public void onClick(View view) {
        // Only bt_opennet in showNoNetDialog is registered with this listener.
        if (view.getId() == R.id.bt_confirm){
            checkAndUpLoadService(_activity);
        }else if (view.getId()==R.id.bt_opennet){
            boolean connect = Util.isConnect();//判断让当前是否网络连接
            // Once a connection exists, clearing the field lets both realNameShowDialog and
            // showNoNetDialog run again.
            if (connect){
                noNetDialog.hide();
                noNetDialog = null;
                return;
            }else {
                openNetSetAction();
            }
        }
    }

    private void openNetSetAction() {
        Intent intent =null;
        //判断手机系统的版本  即API大于10 就是3.0或以上版本
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }else{
            intent = new Intent();
            ComponentName component = new ComponentName("com.android.settings","com.android.settings.WirelessSettings");
            intent.setComponent(component);
            intent.setAction("android.intent.action.VIEW");
        }
        // _activity is whichever activity was passed most recently, and it is skipped if already
        // destroyed.
        if (_activity!=null&&!_activity.isDestroyed()){
            _activity.startActivity(intent);
        }
    }

    /**
     * Returns false when preferences are unavailable, so no form appears in that case.
     */
    public boolean getCheckStatus(){
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(RXmanager.application);
        if (preferenceUtil ==null){
            return false;
        }
        String checkStatus = preferenceUtil.getStringData("CHECKUSERNAME");
        if (checkStatus ==null){
            return true;
        }
        // A stored "yes", written by saveCheckStatus, makes this false and suppresses the form.
        return checkStatus.equals("no");
    }

    /**
     * Always ends the progress spinner first. On success, or when ConstantData.REALNAMEFAILECLOSE
     * is set, it closes the form and stores "yes", so the form stays closed even after a failed
     * check in that mode; only a success says so.
     */
    public void saveCheckStatus(boolean isSuccess){
        hideProgress();
        if(isSuccess ||ConstantData.REALNAMEFAILECLOSE){
            if (isSuccess) showToast("实名认证成功");
            hideDialog();
        }
        // A failure in normal mode leaves the form open for another try and does not touch the
        // stored value.
        if (!isSuccess &&!ConstantData.REALNAMEFAILECLOSE){
            return;
        }

           PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(_activity);
            if (preferenceUtil ==null){
                return;
            }
            // This is the value getCheckStatus treats as "already verified".
            preferenceUtil.putStringData("CHECKUSERNAME","yes");
    }

    private void hideDialog() {
        DialogRealName.getInstance().dismiss();
    }

    /**
     * Nulling the field makes a second call a no-op.
     */
    private static void hideProgress() {
        if (progressdialog !=null){
            progressdialog.dismiss();
            progressdialog.cancel();
            progressdialog =null;
        }
    }
    /**
     * Checks RXmanager's activity, then posts the dialog work to that activity's UI thread, so it
     * can be called from any thread.
     */
    public void showNoNetDialog(){
        if (RXmanager.activity==null){
            return;
        }
        //在全局中取值
        if (checkApplicationAndActivity()){
            return;
        }
        RXmanager.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showNoNetDialog(RXmanager.activity);
            }
        });
    }


    /**
     * 无网络连接弹窗
     * @param activity
     */
    public void showNoNetDialog(Activity activity){
        // A connected device gets no dialog, and an existing dialog is not duplicated.
        this._activity =activity;
        boolean connect = Util.isConnect();
        if (connect){
            return;
        }
        if (noNetDialog !=null){
            return;
        }
        LayoutInflater inflater= (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean screenOriatationPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        if (screenOriatationPortrait){
            view = inflater.inflate(R.layout.rx_no_net_dialog,null);
        }else {
            view = inflater.inflate(R.layout.rx_no_net_dialog, null);
        }
        bt_opennet = view.findViewById(R.id.bt_opennet);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        noNetDialog =builder.create();
        noNetDialog.setCancelable(false);
        Window window = noNetDialog.getWindow();
        window.setContentView(R.layout.rx_no_net_dialog);
        // The width is 80% of the display in portrait and 50% in landscape. A 1080 px portrait
        // display gives 864, and a 2340 px landscape display gives 1170. It is applied both as the
        // view's minimum width and as the window width.
        double displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int width =0;
        if (screenOriatationPortrait){
            width = (int) (displayWidth*0.8);
        }else{
            width = (int) (displayWidth*0.5);
        }
        view.setMinimumWidth(width);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (screenOriatationPortrait){
            layoutParams.width = (int) (displayWidth*0.8);
        }else {
            layoutParams.width = (int) (displayWidth*0.5);
        }
        window.setAttributes(layoutParams);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bt_opennet.setOnClickListener(this);
        noNetDialog.show();
    }

    /**
     * Sized the same way as the no-network dialog. It cannot be cancelled and offers only an exit.
     */
    public void showUnableDevides(final Activity activity,String msg) {
        this._activity =activity;
        // unableDialog is never cleared, so this shows at most once per instance.
        if (unableDialog !=null){
            return;
        }
        LayoutInflater inflater= (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean screenOriatationPortrait = Util.isScreenOriatationPortrait(activity.getApplicationContext());
        if (screenOriatationPortrait){
            view = inflater.inflate(R.layout.rx_no_dives_dialog,null);
        }else {
            view = inflater.inflate(R.layout.rx_no_dives_dialog, null);
        }
        bt_opennet = view.findViewById(R.id.bt_upable);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        unableDialog =builder.create();
        unableDialog.setCancelable(false);
        Window window = unableDialog.getWindow();
        window.setContentView(R.layout.rx_no_dives_dialog);
        double displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int width =0;
        if (screenOriatationPortrait){
            width = (int) (displayWidth*0.8);
        }else{
            width = (int) (displayWidth*0.5);
        }
        view.setMinimumWidth(width);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (screenOriatationPortrait){
            layoutParams.width = (int) (displayWidth*0.8);
        }else {
            layoutParams.width = (int) (displayWidth*0.5);
        }
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bt_opennet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 退出游戏
                 */
                activity.finish();
                // Finishing the activity alone would leave the process running, and this ends the
                // whole app.
                System.exit(0);
            }
        });
        unableDialog.show();
    }
}
