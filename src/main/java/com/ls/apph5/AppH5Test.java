/*
 * Test screen where a game URL is typed in, orientation and engine are picked with two cycling
 * buttons, and AppH5 is started after the URL passes CheckUrl, with empty banner settings.
 */
package com.ls.apph5;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ls.rxhttp.util.ToastUtil;
import com.ls.rxlog.MyLog;
import com.ls.utils.Utils;

/**
 * 输入url的测试页面
 */
public class AppH5Test extends Activity implements View.OnClickListener {

    EditText et_url;
    Button start_game;
    Button is_portrait;
    Button engine_name;
    String isPortrait = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_h5_test);
        et_url = findViewById(R.id.et_url);
        start_game = findViewById(R.id.start_game);
        start_game.setOnClickListener(this);
        is_portrait = findViewById(R.id.is_portrait);
        is_portrait.setOnClickListener(this);
        engine_name = findViewById(R.id.engine_name);
        engine_name.setOnClickListener(this);
        // Since isPortrait starts as "1", this first call flips it to "0", so the screen opens set
        // to landscape (横屏).
        ChangePortrait();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_game) {
            String url = et_url.getText().toString();
            String engineName = engine_name.getText().toString();
            goWebView(url, isPortrait, engineName);
        }
        if (view.getId() == R.id.is_portrait) {
            ChangePortrait();
        }
        if (view.getId() == R.id.engine_name) {
            ChangeEngineName();
        }

    }

    private void ChangeEngineName() {
        String engine_Name = engine_name.getText().toString();
        // Cycles CocosCreator to Laya to Unity and back. Each test uses the text read before any
        // change, so only one step happens per click, and any other text is left as it is.
        if (engine_Name.equals("CocosCreator")) {
            engine_name.setText("Laya");
        }
        if (engine_Name.equals("Laya")) {
            engine_name.setText("Unity");
        }
        if (engine_Name.equals("Unity")) {
            engine_name.setText("CocosCreator");
        }
    }

    public void ChangePortrait() {
        if (isPortrait == "1") {
            isPortrait = "0";
        } else {
            isPortrait = "1";
        }
        if (isPortrait == "1") {
            is_portrait.setText("竖屏");
        } else {
            is_portrait.setText("横屏");
        }

    }

    public void goWebView(String webUrl, String is_portrait, String engine_Name) {
        MyLog.d("=AppH5Home=url==" + Utils.getInstance().CheckUrl(webUrl));
        if (Utils.getInstance().CheckUrl(webUrl)) {
            // Banner show and position are passed as empty strings.
            Utils.getInstance().goActivity(AppH5Test.this, AppH5.class, webUrl, is_portrait, engine_Name, "", "");
        } else {
            ToastUtil.getInstance(this).successShortToastGrovity("游戏加载失败...");
        }

    }
}
