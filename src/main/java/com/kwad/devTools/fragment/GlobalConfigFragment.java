/*
 * Builds the global config tab as pass or fail entries: each check turns an SDK helper answer from
 * BasicInfoFragment.ask into a boolean, and the device details become a ConfigGroup whose child
 * entries pass when their value is set.
 */
package com.kwad.devTools.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.devTools.SdkHelper;
import com.kwad.devTools.adapter.ConfigAdapter;
import com.kwad.devTools.model.ConfigEntry;
import com.kwad.devTools.model.ConfigGroup;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tab 全局配置: a read-only checklist of the SDK's set-up, with the device's details as a group.
 */
public class GlobalConfigFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConfigAdapter adapter = new ConfigAdapter();
        adapter.items.add(new ConfigEntry("SDK已初始化", SdkHelper.isSdkInit()));
        // Only the literal text "null" fails this check, and that is what ask returns when the
        // getter returns null.
        adapter.items.add(new ConfigEntry("SdkConfig已设置", !"null".equals(BasicInfoFragment.ask(SdkHelper::getSdkConfig))));
        adapter.items.add(new ConfigEntry("AppId已设置", set(BasicInfoFragment.ask(SdkHelper::getAppId))));
        adapter.items.add(new ConfigEntry("AppName已设置", set(BasicInfoFragment.ask(SdkHelper::getAppName))));
        // Passes only when the reported version text equals this fixed string exactly; "未获取到" or
        // any other version fails.
        adapter.items.add(new ConfigEntry("SDK版本匹配", "3.3.74".equals(BasicInfoFragment.ask(SdkHelper::getApiVersion))));
        List<ConfigEntry> device = new ArrayList<>();
        try {
            JSONObject info = SdkHelper.getDeviceInfo();
            for (Iterator<String> keys = info.keys(); keys.hasNext(); ) {
                String key = keys.next();
                device.add(new ConfigEntry(key + ": " + info.optString(key), set(info.optString(key))));
            }
        } catch (RuntimeException ignored) {
        }
        adapter.items.add(new ConfigGroup("设备信息", device));
        adapter.notifyDataSetChanged();
        return BasicInfoFragment.list(getContext(), adapter);
    }

    /**
     * A value counts as set unless it is null, empty, "null" or "未获取到", so a JSON null read
     * through optString also fails.
     */
    private static boolean set(String value) {
        return !TextUtils.isEmpty(value) && !"null".equals(value) && !"未获取到".equals(value);
    }
}
