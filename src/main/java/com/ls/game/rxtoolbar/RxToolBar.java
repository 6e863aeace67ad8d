/*
 * Base activity that binds a toolbar's back, title and share views and offers helpers that start
 * other activities with extras. onCreate runs initViews, initDatum and initListeners in that
 * order, so a subclass must call setContentView with a layout holding those ids before
 * super.onCreate. initViews always shows the back icon and makes it finish the activity. showShare
 * is what makes the share icon visible and routes its clicks to a callback. Each start helper
 * builds its Intent from getMainActivity, and int extras are read back with extraIntData.
 */
package com.ls.game.rxtoolbar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ls.game.rxtoolbar.common.Constant;

public class RxToolBar extends Activity {

    protected ImageView iv_back;

    protected TextView tv_title;

    protected ImageView iv_share;

    RxToolBarCallback callback;

    /**
     * iv_back is used without a null check right after lookup, so the layout must contain
     * R.id.iv_back.
     */
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_share = findViewById(R.id.iv_share);
        showBackMenu(isShowBackMenu());
        backClickOnlitener();
    }

    //回退按钮点击监听
    protected void backClickOnlitener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showBackMenu(boolean isShow) {
        if (isShow) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
    }

    protected void showShare(final RxToolBarCallback callback) {
        iv_share.setVisibility(View.VISIBLE);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback passed to showShare fails only when the icon is clicked, not
                // when it is bound.
                callback.callback("share");
            }
        });
    }

    /**
     * For String arguments this overload is chosen over Activity.setTitle(CharSequence); it writes
     * the toolbar text and does nothing while tv_title is still null.
     */
    protected void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    protected void initDatum() {

    }

    protected void initListeners() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initDatum();
        initListeners();
    }

    //白色状态栏，深色图标
    protected  void changeStatusColor(){
        Window window = getWindow();
        //取消半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.WHITE);
        // setSystemUiVisibility replaces all earlier visibility flags with this single one, which
        // draws dark status icons on the white bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    private boolean isShowBackMenu() {
        return true;
    }

    protected Activity getMainActivity() {
        return this;
    }

    /**
     * finish runs after startActivity, so this activity leaves the back stack and Back does not
     * return to it.
     */
    public  void startActivityAfterFinishThis(Class<?> cls) {
        startActivity(new Intent(getMainActivity(), cls));
        this.finish();
    }

    public  void startActivityAfterFinishThis(Class<?> cls, int id) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.putExtra(Constant.ACTIVITYINTDATA, id);
        startActivity(intent);
        this.finish();
    }

   //带返回值的启动
    protected void onActivityResult(Class<?> cls) {
        // Starts cls for a result with request code Constant.ACTIVITYRESULT (1); the reply arrives
        // through Activity.onActivityResult(int, int, Intent).
        startActivityForResult(new Intent(getMainActivity(), cls), Constant.ACTIVITYRESULT);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getMainActivity(), cls));
    }

    public  void startActivity(Class<?> cls, int id) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.putExtra(Constant.ACTIVITYINTDATA, id);
        startActivity(intent);
    }
    public  void startActivityExtraDouble(Class<?> cls,double rewardMoney,String uuid,long time) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.putExtra(Constant.REWARDMONEY, rewardMoney);
        intent.putExtra(Constant.UUID, uuid);
        intent.putExtra(Constant.TIME, time);
        startActivity(intent);
    }

    public  void startActivityExtraInt(Class<?> cls,int id) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.putExtra(Constant.GAMETASKISCOMPLETE,id);
        startActivity(intent);
    }
    public  void startActivityExtraString(Class<?> cls,String data) {
        Intent intent = new Intent(getMainActivity(), cls);
        intent.putExtra(Constant.GAMETASKDETAILTYPE,data);
        startActivity(intent);
    }
    /**
     * Returns 0 when the key is missing, as after startActivity(Class), which puts no extra.
     */
    protected int extraIntData(String key) {
        Intent activityIntent = getIntent();
        return activityIntent.getIntExtra(key,0);
    }
}
