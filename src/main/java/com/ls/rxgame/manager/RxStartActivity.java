/*
 * Launch screen that decides whether the game may start. onCreate checks the network and an
 * optional assets file, then either shows a consent dialog (when no consent flag is stored) or
 * moves on to runtime permission checks. The permission steps end in startGame, which logs in
 * through RXmanager. launchActivity then checks the user status and the host launch activity,
 * fetches the ad configuration, and opens one of two splash screens before finishing itself. The
 * static activity field holds the current instance for callbacks and is cleared in onDestroy.
 */
package com.ls.rxgame.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Fade;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ls.rxgame.R;
import com.ls.rxgame.activity.WebViewActivity;
import com.ls.rxgame.common.ConstantData;
import com.ls.rxgame.dialog.DialogPremission;
import com.ls.rxgame.dialog.RxGameDialog;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.kuaishou.util.AdSDKInitUtil;
import com.ls.rxgame.kuaishou.util.SpUtil;
import com.ls.rxgame.lisenter.rXGameCallBack;
import com.ls.rxgame.topon.SplashAdShowActivity;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.ManagerUtil;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.Util;
import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;

import java.util.ArrayList;
import java.util.List;

public class RxStartActivity extends Activity implements View.OnClickListener {

    /**
     * Static handle to the live screen, set in onCreate; the span callback and launchActivity use
     * it as the context for web pages and dialogs.
     */
    protected static RxStartActivity activity;
    private final int PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * View returned by DialogPremission for the consent layout; it stays null when the plain
     * AlertDialog branch of showPermissionDialog runs.
     */
    private View premissDialog;
    /**
     * Filled by checkAndRequestPermission with only the missing permissions and later passed on by
     * permissionRequest; null until then.
     */
    private String[] permissions;
    private Button bt_reject, bt_agree;
    /**
     * Stays null on the plain AlertDialog path, which btAgreeAction treats as if the box were
     * checked.
     */
    private CheckBox cb_checked;
    /**
     * Counts taps on the consent dialog buttons; after the first tap, either button starts the
     * game directly.
     */
    int clickCount = 0;

    /**
     * Retry after a denial. It checks only phone state and storage, so a missing location
     * permission alone does not block the game. It starts the game when both are held; otherwise
     * it requests them with code 1024, which leads back into onRequestPermissionsResult.
     */
    protected void checkAndRequestPermissionAgain() {

        List<String> lackedPermission = new ArrayList<>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (lackedPermission.size() == 0) {
            startGame();
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Collects whichever of phone state, storage and fine location are missing. For example, if
     * only location is missing, permissions becomes a one-element array. When nothing is missing,
     * the game starts at once.
     */
    protected void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() == 0) {
            startGame();
        } else {
            permissions = new String[lackedPermission.size()];
            lackedPermission.toArray(permissions);

            // Without the stored consent flag the consent dialog comes first, and its buttons lead
            // back here through btAgreeAction or btRejectAction.
            if (!PreferenceUtil.getInstance(this).getBooleanData(ConstantData.PREMISSIONSHOEKEY)) {
                showPermissionDialog();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permissionRequest();
                } else {
                    startGame();
                }
            }
        }
    }

    /**
     * An empty grantResults array also yields true, because no entry in it is DENIED.
     */
    protected boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Depends on the array prepared by checkAndRequestPermission, so it must run after that method
     * has filled permissions.
     */
    protected void permissionRequest() {
        requestPermissions(permissions, 1024);
    }

    /**
     * 显示权限申请窗口
     */
    protected void showPermissionDialog() {
        // When the privacy flag is off, a non-cancelable AlertDialog with a single confirm button
        // replaces the consent layout and the placeholder image is hidden. Confirm goes straight
        // to btAgreeAction with cb_checked still null.
        if (!ConstantData.ISSHOWPRIViCE) {
            ImageView iv_placeholder = findViewById(R.id.iv_placeholder);
            iv_placeholder.setVisibility(View.INVISIBLE);
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("游戏需要获取必需权限，如不同意则游戏可能无法正常运行。")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            btAgreeAction();
                        }
                    })
                    .create();
            alertDialog.show();
            return;
        }

        // Consent layout path: the checkbox starts from ConstantData.CHECKEDPREMISS, and both
        // buttons are routed to this activity's onClick.
        premissDialog = DialogPremission.getInstance().showDialog(this, R.layout.dialog_premiss);
        cb_checked = premissDialog.findViewById(R.id.cb_checked);
        cb_checked.setChecked(ConstantData.CHECKEDPREMISS);
        TextView dialog_desc2 = premissDialog.findViewById(R.id.tv_premiss_desc2);
        TextView dialog_desc3 = premissDialog.findViewById(R.id.tv_premiss_desc3);
        bt_reject = premissDialog.findViewById(R.id.bt_reject);
        bt_agree = premissDialog.findViewById(R.id.bt_agree);
        bt_reject.setOnClickListener(this);
        bt_agree.setOnClickListener(this);
        // Makes part of each description tappable; the callback in setSpannable opens the matching
        // web page.
        setSpannable(premissDialog, dialog_desc2, 24, 20);
        setSpannable(premissDialog, dialog_desc3, 5, 1);

    }

    /**
     * The callback receives the id of the tapped TextView. It opens the privacy-policy page for
     * desc2 or the user-agreement page for desc3 in WebViewActivity, using the static activity as
     * context.
     */
    private void setSpannable(View premissDialog, TextView dialog_desc, int startIndex, int endIndex) {
        CommonUtils.setSpannable(premissDialog, dialog_desc, startIndex, endIndex, new rXGameCallBack.TextSpanCallback() {
            @Override
            public void callback(int viewId) {
                if (viewId == R.id.tv_premiss_desc2) {
                    Log.d(RxStartActivity.class.getName(), "onClick:隐私政策 ");
                    WebViewActivity.startActivity(activity, "隐私政策", ConstantData.WEBVIEWURL);
                }

                if (viewId == R.id.tv_premiss_desc3) {
                    Log.d(RxStartActivity.class.getName(), "onClick:用户协议 ");
                    WebViewActivity.startActivity(activity, "用户协议", ConstantData.WEBVIEWAGGREMENT);
                }
            }
        });
    }


    protected void closePremissionDialog() {
        DialogPremission.getInstance().closeDialog();
    }


    /**
     * The consent and permission paths that proceed all end here. The login result is stored in
     * ConstantData.ISLOGIN whatever its value, and launchActivity runs either way.
     */
    protected void startGame() {
        RXmanager.newInstance().loginOrReg(new rXGameCallBack.loginCallback() {
            @Override
            public void callback(boolean isLogin) {
                ConstantData.ISLOGIN = isLogin;
                launchActivity();
            }
        });
    }

    /**
     * Order matters: a user with status "0" is stopped with a dialog before any location or ad
     * work. Next, the host launch activity must resolve; if it does not, a dialog is shown and
     * nothing more happens.
     */
    private void launchActivity() {

        //判断用户的状态，如果不可用 就不能进入使用游戏
        if (RXmanager.userModel != null && RXmanager.userModel.getUser().getStatus().equals("0")) {
            MyLog.d("===launchActivity===");
            RxGameDialog.newInstance().showUnableDevides(this, "");
            return;
        }
        Util.getLocation();
        ConstantData.LaunchActivityStr = ManagerUtil.getLauchActivity(activity);

        if (ConstantData.LaunchActivityStr == null) {
            ManagerUtil.showNoLauchActivityDialog(activity);
            return;
        }
        Util.getLocalAndTelephonyManager(this);
        // The ad configuration is read from RXmanager once the fetch calls back, and checkDevices
        // can end the flow without a message. The TopOn splash is chosen only when adtype is "t"
        // and tsplash is non-empty; for example, adtype "t" with an empty tsplash falls back to
        // the own splash.
        RXmanager.newInstance().getAdvertise(new rXGameCallBack.rxSplashCallback() {
            @Override
            public void callback() {
                AdvertiseModel advertiseModel = RXmanager.newInstance().advertiseModel;
                if (!Util.checkDevices(RxStartActivity.this)) return;
                if (advertiseModel.getAdtype().equals("t") && advertiseModel.getTsplash() != null && advertiseModel.getTsplash().length() > 0) {
                    startTopOnActivity();
                } else {
                    startRxSplashActivity();
                }
            }
        });
    }

    //打开后台的开屏广告
    public void startRxSplashActivity() {
        // Passes ISTOPONKEY false so SplashActivity can tell which path opened it. Finishing this
        // screen keeps it out of the back stack.
        Intent intent = new Intent(RxStartActivity.this, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ConstantData.ISTOPONKEY, false);
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(RxStartActivity.this,
                R.anim.activity_translate_in,
                R.anim.activity_translate_out);
        startActivity(intent, compat.toBundle());
        finish();
    }

    //打开topon的开屏广告
    public void startTopOnActivity() {

        // Same transition and finish as startRxSplashActivity, but it sets ISTOPONKEY to true and
        // targets SplashAdShowActivity.
        Intent intent = new Intent(RxStartActivity.this, SplashAdShowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(ConstantData.ISTOPONKEY, true);
        intent.putExtras(bundle);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(RxStartActivity.this,
                R.anim.activity_translate_in,
                R.anim.activity_translate_out);
        startActivity(intent, compat.toBundle());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Util.testOaid();
        // One-second fades for entering and leaving this window.
        Fade fade = new Fade();
        fade.setDuration(1000);
        getWindow().setEnterTransition(fade);
        Fade exitFade = new Fade();
        exitFade.setDuration(1000);
        getWindow().setExitTransition(exitFade);
        setContentView(R.layout.activity_rx_start);
        activity = this;
        // With no network, RXmanager.activity is set so the no-network dialog has a host, and
        // startup stops here; nothing in this class resumes it.
        if (!Util.isConnect()) {
            RXmanager.activity = this;
            RxGameDialog.newInstance().showNoNetDialog();
            return;
        }

        // When assets-based configuration is enabled, a missing rxPos.json ends startup after a
        // toast.
        if (ConstantData.isAssetsJson && !Util.isExitAsset(getApplication())) {
            ToastUtil.getInstance(this).errorShortToast("Assets下rxPos.json文件不存在");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // On the very first launch, ConstantData.canShowAds is cleared and the flag is recorded,
        // so later launches leave canShowAds untouched.
        SharedPreferences preferences = getSharedPreferences("PERSISTENCE_NAME", MODE_PRIVATE);
        boolean isFirstTime = preferences.getBoolean("firstTime", true);
        if (isFirstTime) {
            ConstantData.canShowAds = false;
            preferences.edit()
                    .putBoolean("firstTime", false)
                    .apply();
        }

        // With consent stored, missing runtime permissions are requested before the game starts.
        if (!PreferenceUtil.getInstance(this).getBooleanData(ConstantData.PREMISSIONSHOEKEY)) {

            showPermissionDialog();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission();
            } else {
                startGame();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key events, so Back does not close the start screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) { //是否按返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, shows a long toast. After 1500 ms on the main
        // thread it retries through checkAndRequestPermissionAgain, so repeated denials keep
        // looping through this method.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            startGame();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请在应用设置里打开所需要的的权限！", Toast.LENGTH_LONG).show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkAndRequestPermissionAgain();
                }
            }, 1500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onClick(View view) {

        // Runs before the button action, so when ISREJECTGOHOME is set the consent flag is already
        // stored whichever button was tapped.
        savePriviceStatus();

        // On the first tap the reject or agree action runs; any later tap skips the actions and
        // starts the game.
        if (view.getId() == R.id.bt_reject) {
            if (clickCount > 0) {
                startGame();
                savePriviceStatus();
            } else {

                btRejectAction();
            }
        }
        if (view.getId() == R.id.bt_agree) {

            if (clickCount > 0) {
                startGame();
                savePriviceStatus();
            } else {
                btAgreeAction();
            }
        }
        clickCount++;
    }

    /**
     * Writes consent to both preference stores only when ConstantData.ISREJECTGOHOME is true.
     * Otherwise nothing is saved, and the consent dialog appears again on the next launch.
     */
    private void savePriviceStatus() {
        MyLog.d("==savePriviceStatus===");
        if (!ConstantData.ISREJECTGOHOME) {
            return;
        }
        PreferenceUtil.getInstance(this).putBooleanData(ConstantData.PREMISSIONSHOEKEY, true);
        SpUtil.setBoolean(this, AdSDKInitUtil.KEY_USER_AGREE_PRIVACY, true);
    }

    /**
     * Shows a centred toast and stops while the box is unchecked. Otherwise it closes the dialog
     * and goes to the permission checks on M and later, or straight to the game below M.
     */
    private void btAgreeAction() {
        if (cb_checked != null && !cb_checked.isChecked()) {

            final Toast toast = Toast.makeText(this, "请勾选同意上诉隐私协议和政策", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

        closePremissionDialog();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            startGame();
        }
    }

    /**
     * Confirmation after the first reject. The positive button repeats the agree path without the
     * checkbox test. The negative button finishes the screen when NOTAGREEQUIT is set, and
     * otherwise still starts the game.
     */
    private void btRejectAction() {

        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("你确定要拒绝吗?拒绝后将无法为你提供更好的服务")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closePremissionDialog();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            checkAndRequestPermission();
                        } else {
                            startGame();
                        }
                    }
                }).setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closePremissionDialog();
                if (ConstantData.NOTAGREEQUIT) {
                    finish();
                } else {
                    startGame();
                }
            }
        }).create().show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference goes with the screen, so the finished screen is not kept alive.
        if (activity == this) activity = null;
    }
}
