/*
 * Drives the debug tool activity under Robolectric once the server config and the ad SDK are
 * ready. It reads what the tool shows by walking the visible text views of its window. The first
 * test checks the info tab and the checklist tab with its expandable device group. The second
 * filters the positions tab by ad type, opens a position's detail, picks a material type through
 * the picker activity, and checks each edit against the JSON that ConfigStorage keeps. It then
 * changes the server config and reopens the tool, so the stored edits must outlive the reload.
 */
package com.kwad.devTools;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kwad.devTools.util.ConfigStorage;
import com.kwad.devTools.widget.KsTabLayout;
import com.kwad.sdk.api.KsAdSDK;
import com.ls.rxgame.LaunchFlow;
import com.ls.rxgame.manager.RXmanager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The Kuaishou debug tool: its tabs, the SDK's info and checklist, the positions and their
 * detail with the type picker.
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {

    /**
     * Collects depth-first, in child order, the text of every shown TextView under the view, so
     * EditTexts and buttons count too. Text under a hidden ancestor is skipped, because isShown
     * checks every ancestor. One list is passed down the recursion, filled and returned.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case, so several
     * views can match. The first shown one wins; null comes back when none is shown, and a
     * caller's performClick then throws.
     */
    private static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) if (view.isShown()) return view;
        return null;
    }

    /**
     * The activity is built only after RXmanager reports the server data and the SDK's init flag
     * is set; await fails the test after 10 s.
     */
    private ToolsActivity open() {
        await("the server config", RXmanager.newInstance().advertiseModel::isGetServeData);
        await("the Kuaishou SDK", KsAdSDK.sHasInit::get);
        return Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    /**
     * Clicks the tab's child view and asserts that the pager followed, so later text searches run
     * on the wanted page: tab 1 is the checklist and tab 2 the positions.
     */
    private void page(ToolsActivity tool, int tab) {
        ((KsTabLayout) tool.findViewById(R.id.ksad_tab_layout)).getChildAt(tab).performClick();
        assertEquals(tab, ((ViewPager) tool.findViewById(R.id.ksad_view_pager)).getCurrentItem());
    }

    @Test
    public void toolShowsTheSdksInfoAndChecklist() {
        ToolsActivity tool = open();
        assertEquals("测试工具版本与广告sdk版本不匹配，建议改用版本匹配的调试工具", ShadowToast.getTextOfLatestToast());
        // The info appears later than setup, hence the wait before the plain contains checks.
        await("the basic info", () -> texts(tool).contains("90010001"));
        assertTrue(texts(tool).contains("standin-1.0"));
        assertTrue(texts(tool).contains("已初始化"));

        page(tool, 1);
        await("the checklist", () -> texts(tool).contains("AppId已设置"));
        ((View) withText(tool, "设备信息").getParent()).performClick();
        await("the device group open", () -> texts(tool).stream().anyMatch(t -> t.startsWith("model: ")));
    }

    @Test
    public void positionsFilterAndTheirDetailSavesEdits() throws Exception {
        ToolsActivity tool = open();
        page(tool, 2);
        await("the positions", () -> texts(tool).contains("posId: 9001000101"));
        // Choosing one ad type hides 9001000101 and keeps 9001000102 together with its type label.
        withText(tool, "激励视频").performClick();
        await("the filter", () -> !texts(tool).contains("posId: 9001000101"));
        assertTrue(texts(tool).contains("posId: 9001000102"));
        assertTrue(texts(tool).contains("广告类型：激励视频"));

        ((View) withText(tool, "posId: 9001000102").getParent()).performClick();
        // The row click starts the detail; LaunchFlow.started takes that intent, skipping
        // permission requests, and the activity is built from it by hand.
        Activity detail = Robolectric.buildActivity(PosIdDetailActivity.class, LaunchFlow.started()).setup().get();
        detail.findViewById(R.id.ksad_ll_material_type).performClick();
        // The same intent is passed to receiveResult later, so the detail matches the picker's
        // answer to its request.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PosIdConfigListActivity.class, pick).setup().get();
        assertEquals("[素材类型, 视频]", texts(picker).toString());
        ((View) withText(picker, "视频").getParent().getParent()).performClick();
        // The picker's result code and intent are handed back as on return; both the shown name
        // and the stored materialTypeName must update.
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("视频", ((TextView) detail.findViewById(R.id.ksad_tv_material_type)).getText().toString());
        assertEquals("视频", stored(detail).getString("materialTypeName"));

        ((EditText) detail.findViewById(R.id.kasd_tv_creative_id)).setText("12a");
        // A creative id containing a letter is refused with a toast.
        assertEquals("数据格式异常，重新输入", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.ksad_tv_clear).performClick();
        // Clearing empties the stored name and restores the placeholder label.
        assertEquals("", stored(detail).getString("materialTypeName"));
        assertEquals("请选择", ((TextView) detail.findViewById(R.id.ksad_tv_material_type)).getText().toString());
        ((EditText) detail.findViewById(R.id.kasd_tv_creative_id)).setText("12345");
        assertEquals(12345, stored(detail).getLong("creativeId"));

        // The server changes the insert position; the reopened tool follows it and keeps the edits.
        serve(config -> config.addProperty("kinsert", 9001000109L));
        // The reopened tool lists 9001000109 in place of 9001000104, and the creativeId saved on
        // 9001000102 is still 12345.
        ToolsActivity reopened = open();
        page(reopened, 2);
        withText(reopened, "插屏").performClick();
        await("the new position", () -> texts(reopened).contains("posId: 9001000109"));
        assertFalse(texts(reopened).contains("posId: 9001000104"));
        assertEquals(12345, stored(reopened).getLong("creativeId"));
    }

    /**
     * Looks up position 9001000102 in the JSON array string that ConfigStorage returns; the
     * AssertionError gives a missing entry its own failure message.
     */
    private static JSONObject stored(Activity activity) throws Exception {
        JSONArray configs = new JSONArray(ConfigStorage.getPosIdConfigs(activity));
        for (int i = 0; i < configs.length(); i++) {
            if (configs.getJSONObject(i).getLong("posId") == 9001000102L) return configs.getJSONObject(i);
        }
        throw new AssertionError("no stored position 9001000102");
    }
}

