/*
 * Keeps the stored position configs in step with the ad library's configured ids, then lists them
 * under a row of type tags. onCreateView seeds storage, builds the tags from the stored configs
 * and wires a tag tap to set selectedTag and call show. show, which also runs on every onResume,
 * reads storage again and filters by that tag, so whatever is stored when the tab resumes is what
 * appears.
 */
package com.kwad.devTools.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kwad.devTools.adapter.PosInfoAdapter;
import com.kwad.devTools.adapter.TagFlowAdapter;
import com.kwad.devTools.model.PosIdConfig;
import com.kwad.devTools.util.ConfigEncoder;
import com.kwad.devTools.util.ConfigStorage;
import com.kwad.devTools.widget.KsFlowLayout;
import com.ls.rxgame.httpservice.api.model.AdvertiseModel;
import com.ls.rxgame.manager.RXmanager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tab 广告位配置: the app's Kuaishou positions, filtered by type with the tags; a row opens the
 * position's detail. Each visit stores the configured positions and the picker's options.
 */
public class PosConfigFragment extends Fragment {

    private static final String ALL = "全部";

    /**
     * Tag texts after ALL, in first-seen order of the stored configs' posType; a tap's index
     * points into this list.
     */
    private final List<String> tags = new ArrayList<>();
    private PosInfoAdapter posAdapter;
    /**
     * ALL shows every config; any other value keeps only configs whose posType equals it.
     */
    private String selectedTag = ALL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        seed(context);
        tags.add(ALL);
        for (PosIdConfig config : stored(context)) {
            if (!tags.contains(config.posType)) tags.add(config.posType);
        }
        TagFlowAdapter tagAdapter = new TagFlowAdapter(context, tags);
        tagAdapter.listener = index -> {
            selectedTag = tags.get(index);
            show();
        };
        KsFlowLayout flow = new KsFlowLayout(context, null);
        flow.setAdapter(tagAdapter);
        posAdapter = new PosInfoAdapter(context);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(flow);
        page.addView(BasicInfoFragment.list(context, posAdapter));
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // posAdapter exists here because the fragment lifecycle runs onCreateView before onResume.
        show();
    }

    private void show() {
        List<PosIdConfig> shown = new ArrayList<>();
        for (PosIdConfig config : stored(getActivity())) {
            if (ALL.equals(selectedTag) || selectedTag.equals(config.posType)) shown.add(config);
        }
        posAdapter.setItems(shown);
        posAdapter.notifyDataSetChanged();
    }

    private static List<PosIdConfig> stored(Context context) {
        List<PosIdConfig> configs = new ArrayList<>();
        try {
            // Nothing stored reads as "", which JSONArray rejects, so the list comes back empty;
            // an entry without posId throws from parseJson and ends the loop, keeping the configs
            // read before it.
            JSONArray array = new JSONArray(ConfigStorage.getPosIdConfigs(context));
            for (int i = 0; i < array.length(); i++) {
                PosIdConfig config = new PosIdConfig();
                config.parseJson(array.getJSONObject(i));
                configs.add(config);
            }
        } catch (JSONException ignored) {
        }
        return configs;
    }

    /**
     * Stores the two option lists where none are stored, and the app's configured Kuaishou
     * positions: new ones are added, ones no longer configured go, the others keep their edits.
     */
    private static void seed(Context context) {
        if (TextUtils.isEmpty(ConfigStorage.getMaterialTypeStr(context))) {
            ConfigStorage.saveMaterialTypeStr(context, "[{\"type\":1,\"name\":\"视频\"},{\"type\":2,\"name\":\"单图\"},{\"type\":3,\"name\":\"组图\"}]");
        }
        if (TextUtils.isEmpty(ConfigStorage.getConvertTypeStr(context))) {
            ConfigStorage.saveConvertTypeStr(context, "[{\"type\":1,\"name\":\"应用下载\"},{\"type\":2,\"name\":\"落地页\"}]");
        }
        // The option lists above are stored even when no ad model is loaded; the position configs
        // are then left as they were.
        AdvertiseModel model = RXmanager.newInstance().advertiseModel;
        if (model == null) return;
        List<PosIdConfig> configs = new ArrayList<>();
        add(configs, model.getKsplash(), "开屏", 1, 2);
        add(configs, model.getKrewardVideo(), "激励视频", 1);
        add(configs, model.getKhorRewardVideo(), "激励视频", 1);
        add(configs, model.getKfullVideo(), "全屏视频", 1);
        add(configs, model.getKhorfullVideo(), "全屏视频", 1);
        add(configs, model.getKinsert(), "插屏", 1, 2);
        add(configs, model.getKnavtive(), "信息流", 1, 2, 3);
        add(configs, model.getKbannerId(), "Banner", 2);
        // A stored config with a matching posId replaces the fresh one whole, keeping its edits
        // but also its own posType and typeList. Stored ids no longer configured are dropped
        // because only configs is saved: stored [A edited, B] and configured [A, C] save [A
        // edited, C].
        for (PosIdConfig kept : stored(context)) {
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).posId == kept.posId) configs.set(i, kept);
            }
        }
        // apply writes in the background, but later reads through the same preferences in this
        // process already see the new text.
        ConfigStorage.savePosIdConfigs(context, ConfigEncoder.encode(configs).toString());
    }

    private static void add(List<PosIdConfig> configs, long posId, String posType, Integer... materialTypes) {
        // Zero ids add nothing, so only positions with a non-zero id reach the list and the tags.
        if (posId == 0) return;
        PosIdConfig config = new PosIdConfig();
        config.posId = posId;
        config.posType = posType;
        config.typeList.addAll(Arrays.asList(materialTypes));
        configs.add(config);
    }
}
