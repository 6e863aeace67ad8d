/*
 * Shows the basic info tab. Each value comes from the SDK helper through ask, so a failing call
 * becomes a text row rather than a crash, and the device details are appended with one row per
 * JSON key. list is the shared helper that the other screens also use to put an adapter into a
 * vertical RecyclerView.
 */
package com.kwad.devTools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.devTools.SdkHelper;
import com.kwad.devTools.adapter.BaseInfoAdapter;
import com.kwad.devTools.model.InfoItem;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.Callable;

/**
 * Tab 基础信息: what the Kuaishou SDK reports about itself and the device.
 */
public class BasicInfoFragment extends Fragment {

    /** The SDK's answer, or a note when the SDK is not there to answer. */
    static String ask(Callable<Object> question) {
        try {
            // String.valueOf turns a null answer into the text "null", which the global config tab
            // tests for; any Exception thrown by the call gives "未获取到" instead.
            return String.valueOf(question.call());
        } catch (Exception e) {
            return "未获取到";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseInfoAdapter adapter = new BaseInfoAdapter();
        adapter.items.add(new InfoItem("SDK版本", ask(SdkHelper::getApiVersion)));
        adapter.items.add(new InfoItem("AppId", ask(SdkHelper::getAppId)));
        adapter.items.add(new InfoItem("AppName", ask(SdkHelper::getAppName)));
        adapter.items.add(new InfoItem("设备ID", ask(SdkHelper::getDeviceId)));
        adapter.items.add(new InfoItem("SDK初始化", SdkHelper.isSdkInit() ? "已初始化" : "未初始化"));
        try {
            // A null device info or a failing getter throws a RuntimeException that is caught
            // below; rows added before it stay, so the list may stop part way through the keys.
            JSONObject device = SdkHelper.getDeviceInfo();
            for (Iterator<String> keys = device.keys(); keys.hasNext(); ) {
                String key = keys.next();
                adapter.items.add(new InfoItem(key, device.optString(key)));
            }
        } catch (RuntimeException ignored) {
        }
        adapter.notifyDataSetChanged();
        return list(getContext(), adapter);
    }

    /** A vertical list over the adapter. */
    public static RecyclerView list(Context context, RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
