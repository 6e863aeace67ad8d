/*
 * Edits the debug settings of one ad position, whose id comes from the launching intent. The
 * position's entry is found in the JSON list kept by ConfigStorage and held in posConfig. The type
 * pickers, the creative-id box and the clear buttons all change that object, then write the whole
 * list back through updateConfig or resetConfig. A creative id and the two type choices exclude
 * each other: typing an id clears both types, and picking a type from PosIdConfigListActivity
 * (request codes 1 and 2) clears the id. The clear button's colour and selected state show whether
 * any setting is stored.
 */
package com.kwad.devTools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kwad.devTools.model.PosIdConfig;
import com.kwad.devTools.model.TypeOption;
import com.kwad.devTools.helper.KeyboardHelper;
import com.kwad.devTools.util.ConfigEncoder;
import com.kwad.devTools.util.ConfigStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosIdDetailActivity extends FragmentActivity implements View.OnClickListener {

    EditText creativeIdEdit;
    /**
     * Shared by the click handlers, the text watcher and onActivityResult. It is the object found
     * in the parsed list in onCreate, edited in place and saved whole.
     */
    PosIdConfig posConfig;
    TextView convertTypeText;
    TextView materialTypeText;
    ImageView clearCreativeIdButton;

    private String materialTypeStr, convertTypeStr;
    private ImageView backButton;
    private LinearLayout convertTypeLayout, materialTypeLayout;
    private TextView clearButton;

    private KeyboardHelper keyboardHelper;

    /**
     * Builds one PosIdConfig per JSON object in the stored array and skips non-object elements.
     * Empty or null content gives an empty list. A parse error returns whatever was collected
     * before it, so callers never get null.
     */
    private static List<PosIdConfig> parseConfigs(String content) {
        List<PosIdConfig> posIdConfigs = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(content)) {
                JSONArray configArrays = new JSONArray(content);
                if (configArrays.length() > 0) {
                    for (int i = 0; i < configArrays.length(); i++) {
                        JSONObject object = configArrays.optJSONObject(i);
                        if (object != null) {
                            PosIdConfig posIdConfig = new PosIdConfig();
                            posIdConfig.parseJson(object);
                            posIdConfigs.add(posIdConfig);
                        }
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return posIdConfigs;
    }

    /**
     * Re-reads the stored list, puts posConfig in place of the first entry with the same posId,
     * then re-encodes and saves it. If nothing is stored, it returns before saving or touching the
     * clear button. If no entry matches, the list is saved unchanged. A completed save marks the
     * clear button active.
     */
    private void updateConfig(PosIdConfig posConfig) {
        String config = ConfigStorage.getPosIdConfigs(this);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        List<PosIdConfig> configList = parseConfigs(config);
        //更新列表
        for (int i = 0; i < configList.size(); i++) {
            PosIdConfig item = configList.get(i);
            if (item.posId == posConfig.posId) {
                configList.set(i, posConfig);
                break;
            }
        }
        ConfigStorage.savePosIdConfigs(this, ConfigEncoder.encode(configList).toString());
        updateClearButton(true);
    }

    /**
     * Selected gives white text and unselected gives the grey colour. clearButton must already be
     * bound when this runs, which is why onCreate sets the initial state only after finding that
     * view.
     */
    private void updateClearButton(boolean selected) {
        int color;
        if (selected) {
            color = ContextCompat.getColor(this, R.color.ksad_white);
        } else {
            color = ContextCompat.getColor(this, R.color.ksad_gray_bf);
        }
        clearButton.setTextColor(color);
        clearButton.setSelected(selected);
    }

    /**
     * Zeroes the type and creative-id fields of every stored entry with this posId and of
     * posConfig itself, then saves and greys the clear button. When nothing is stored it returns
     * first, leaving posConfig and the button as they were.
     */
    private void resetConfig(PosIdConfig posConfig) {
        String config = ConfigStorage.getPosIdConfigs(this);
        if (TextUtils.isEmpty(config)) {
            return;
        }
        List<PosIdConfig> configList = parseConfigs(config);
        //更新列表
        for (PosIdConfig item : configList) {
            if (item.posId == posConfig.posId) {
                item.materialType = 0;
                item.materialTypeName = "";
                item.convertType = 0;
                item.convertTypeName = "";
                item.creativeId = 0;
                item.creativeIdStr = "";
            }
        }
        posConfig.materialType = 0;
        posConfig.materialTypeName = "";
        posConfig.convertType = 0;
        posConfig.convertTypeName = "";
        posConfig.creativeId = 0;
        posConfig.creativeIdStr = "";
        ConfigStorage.savePosIdConfigs(this, ConfigEncoder.encode(configList).toString());
        updateClearButton(false);
    }

    /**
     * Lets a tap outside the focused text field dismiss the keyboard. On ACTION_DOWN only, the
     * field's rectangle in the window is compared with the touch point before normal dispatch
     * continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 检测到一个触屏事件，就调用相应的view的失去焦点方法
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得焦点view
            View v = getCurrentFocus();
            // 是否点击在输入框内
            boolean isInEditText = false;
            if (v != null && v instanceof EditText) {
                int[] leftTop = {0, 0};
                //获取输入框当前的location位置
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                // Example: a field at window position (100, 200) sized 300×50 spans x 100..400 and
                // y 200..250. The checks are strict, so a tap exactly on an edge such as x = 100
                // counts as outside.
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                if (ev.getX() > left && ev.getX() < right
                        && ev.getY() > top && ev.getY() < bottom) {
                    // 点击的是输入框区域，保留点击EditText的事件
                    isInEditText = true;
                }
                if (isInEditText) {
                    ((EditText) v).setCursorVisible(true);// 再次点击显示光标
                } else {
                    ((EditText) v).setCursorVisible(false);
                    // 收起软键盘
                    InputMethodManager imm = (InputMethodManager) getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go to the window's view hierarchy first and reach the activity's
        // onTouchEvent only when nothing there consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Request code 1 returns a conversion type and 2 a material type, matching the launches in
     * onClick. Both read a TypeOption under the same extra key, and a result that is not OK or has
     * no data is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {

            TypeOption typeOption = (TypeOption) data.getSerializableExtra("key_type_selected");
            if (typeOption != null) {
                convertTypeText.setText(typeOption.name);
                posConfig.convertType = typeOption.type;
                posConfig.convertTypeName = typeOption.name;
                //创意id，创意类型互斥清空
                posConfig.creativeId = 0;
                posConfig.creativeIdStr = "";
                // Clearing the box runs the text watcher's empty branch, which saves and greys the
                // clear button. The updateConfig call that follows turns the button back on, so
                // this order leaves it active.
                creativeIdEdit.setText("");
                updateConfig(posConfig);
            }
        } else if (requestCode == 2) {
            TypeOption typeOption = (TypeOption) data.getSerializableExtra("key_type_selected");
            if (typeOption != null) {
                materialTypeText.setText(typeOption.name);
                posConfig.materialType = typeOption.type;
                posConfig.materialTypeName = typeOption.name;
                //创意id，创意类型互斥清空
                posConfig.creativeId = 0;
                posConfig.creativeIdStr = "";
                creativeIdEdit.setText("");
                updateConfig(posConfig);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched against the fields bound in onCreate. A click on the creative-id box
        // matches no branch and does nothing here.
        if (v.equals(backButton)) {
            onBackPressed();
            return;
        }
        if (v.equals(convertTypeLayout)) {
            Intent intent = new Intent(this, PosIdConfigListActivity.class);
            intent.putExtra("key_page_title", getString(R.string.ksad_campaign_type));
            intent.putExtra("key_conv_type_str", convertTypeStr);
            startActivityForResult(intent, 1);
            return;
        }

        if (v.equals(materialTypeLayout)) {
            Intent intent = new Intent(this, PosIdConfigListActivity.class);
            intent.putExtra("key_page_title", getString(R.string.ksad_material_type));
            intent.putExtra("key_material_type_str", materialTypeStr);
            intent.putExtra("key_type_list", posConfig.typeList);
            startActivityForResult(intent, 2);
            return;
        }

        // The order matters. Clearing the text box fires the watcher, which saves posConfig with
        // its types still set. resetConfig runs last and overwrites that save with zeroed fields.
        if (v.equals(clearButton)) {
            materialTypeText.setText(getString(R.string.ksad_select));
            convertTypeText.setText(getString(R.string.ksad_select));
            creativeIdEdit.setText("");
            resetConfig(posConfig);
            return;
        }
        if (v.equals(clearCreativeIdButton)) {
            creativeIdEdit.setText("");
            updateClearButton(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ksad_activity_pos_detail);

        Intent intent = getIntent();
        // An id of 0 is what a missing extra yields and is treated as invalid. The method then
        // stops after the toast and binds no views.
        long posId = intent.getLongExtra("key_pos_id", 0);
        if (posId == 0) {
            Toast.makeText(this, "未知异常", Toast.LENGTH_SHORT).show();
            return;
        }
        PosIdConfig posIdConfig = null;
        String config = ConfigStorage.getPosIdConfigs(this);
        if (!TextUtils.isEmpty(config)) {
            List<PosIdConfig> configList = parseConfigs(config);
            // Takes the first stored entry with this id, so posConfig refers to the object that
            // updateConfig later writes back.
            for (PosIdConfig item : configList) {
                if (item.posId == posId) {
                    posIdConfig = item;
                    break;
                }
            }
        }
        posConfig = posIdConfig;
        materialTypeStr = ConfigStorage.getMaterialTypeStr(this);
        convertTypeStr = ConfigStorage.getConvertTypeStr(this);

        TextView posIdTextView = findViewById(R.id.ksad_tv_pos_id);
        posIdTextView.setText(String.valueOf(posIdConfig.posId));

        TextView posTypeTextView = findViewById(R.id.ksad_tv_pos_type);
        posTypeTextView.setText(posIdConfig.posType);

        creativeIdEdit = findViewById(R.id.kasd_tv_creative_id);
        convertTypeText = findViewById(R.id.ksad_tv_convert_type);
        materialTypeText = findViewById(R.id.ksad_tv_material_type);
        clearCreativeIdButton = findViewById(R.id.ksad_tv_clear_creative_id);
        // Set to true when any of the three stored values is non-empty, and used for the clear
        // button's initial state.
        boolean shouldClearEnable = false;
        if (!TextUtils.isEmpty(posIdConfig.convertTypeName)) {
            convertTypeText.setText(posIdConfig.convertTypeName);
            shouldClearEnable = true;
        }
        if (!TextUtils.isEmpty(posIdConfig.materialTypeName)) {
            materialTypeText.setText(posIdConfig.materialTypeName);
            shouldClearEnable = true;
        }
        if (!TextUtils.isEmpty(posIdConfig.creativeIdStr)) {
            // The stored id is restored before the watcher is attached, so it does not wipe the
            // stored types the way a typed id would.
            creativeIdEdit.setText(posIdConfig.creativeIdStr);
            shouldClearEnable = true;
        }
        creativeIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {

                // A non-empty box means the id takes over: both types are reset in posConfig and
                // their labels show the select prompt.
                if (s.length() > 0) {
                    clearCreativeIdButton.setVisibility(View.VISIBLE);
                    materialTypeText.setText("");
                    convertTypeText.setText("");
                    //创意id，创意类型互斥清空
                    posConfig.materialType = 0;
                    posConfig.materialTypeName = "";
                    posConfig.convertType = 0;
                    posConfig.convertTypeName = "";
                    materialTypeText.setText(getString(R.string.ksad_select));
                    convertTypeText.setText(getString(R.string.ksad_select));
                    try {
                        // Example: typing "12" and then "a" gives "12a", which fails to parse. The
                        // toast shows, and creativeId keeps 12 from the previous change when the
                        // config is saved.
                        posConfig.creativeId = Long.parseLong(s.toString());
                        posConfig.creativeIdStr = s.toString();
                    } catch (Throwable e) {
                        Toast.makeText(getApplicationContext(), "数据格式异常，重新输入", Toast.LENGTH_SHORT).show();
                    }
                    updateConfig(posConfig);
                    // Returning here skips updateClearButton(false), so after the save the clear
                    // button stays active while an id is present.
                    return;
                } else {
                    try {
                        posConfig.creativeId = 0;
                        posConfig.creativeIdStr = "";
                        clearCreativeIdButton.setVisibility(View.GONE);
                    } catch (Throwable e) {
                        Toast.makeText(getApplicationContext(), "数据格式异常，重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
                updateConfig(posConfig);
                updateClearButton(false);
            }
        });

        backButton = findViewById(R.id.ksad_iv_back);
        convertTypeLayout = findViewById(R.id.ksad_ll_convert_type);
        materialTypeLayout = findViewById(R.id.ksad_ll_material_type);
        clearButton = findViewById(R.id.ksad_tv_clear);

        for (View view : new View[]{backButton, convertTypeLayout,
                materialTypeLayout, clearButton, clearCreativeIdButton,
                creativeIdEdit}) {
            view.setOnClickListener(this);
        }
        updateClearButton(shouldClearEnable);

        keyboardHelper = new KeyboardHelper(this);
        // Keeps the inline clear icon in step with the keyboard. On show it appears only if the
        // box has text. On hide it disappears and the cursor is hidden too.
        keyboardHelper.listener = new KeyboardHelper.Listener() {
            @Override
            public void onShow() {
                if (creativeIdEdit.getText().length() > 0) {
                    clearCreativeIdButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHide() {
                creativeIdEdit.setCursorVisible(false);
                clearCreativeIdButton.setVisibility(View.GONE);
            }
        };
    }
}
