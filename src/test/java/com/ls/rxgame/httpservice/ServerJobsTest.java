/*
 * Drives RXmanager's backend calls against the test backend from TestApplication and checks what
 * that backend stores or answers. Callback results land in the answers list, and each test polls
 * with await until the count it expects arrives before reading by index. JUnit creates a new
 * instance for each test method, so answers starts empty every time. realNameForm and submit are
 * package-level helpers that RealNameSoftTest also uses. The first waits for the server config and
 * then opens the form. The second fills in the form and confirms it.
 */
package com.ls.rxgame.httpservice;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.TestApplication.backend;
import static com.ls.rxgame.TestApplication.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ls.rxgame.R;
import com.ls.rxgame.httpservice.api.model.AdReordModel;
import com.ls.rxgame.httpservice.api.model.OneGameModel;
import com.ls.rxgame.manager.RXmanager;
import com.ls.rxgame.util.CommonUtils;
import com.ls.rxgame.util.PreferenceUtil;
import com.ls.rxgame.util.PrintAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs that talk to the backend: login, real name, ad records, game lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * Results are kept in arrival order. Tests that fire two requests at once cannot rely on that
     * order, so they search the list instead.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Returns once the first answer is present, so a second call only waits if the list was
     * emptied beforehand.
     */
    private void login() {
        RXmanager.newInstance().loginOrReg(answers::add);
        await("the login answer", () -> !answers.isEmpty());
    }

    @Test
    public void loginKeepsTheUserAndRefusedLoginAnswersFalse() {
        login();
        assertEquals(true, answers.get(0));
        assertEquals("1", RXmanager.userModel.getUser().getStatus());
        // Only one user has logged in, so the first entry of backend.users is that user, and its
        // token must be the one RXmanager kept.
        assertEquals(RXmanager.userModel.getUser().getToken(), backend.users.values().iterator().next().get("token").getAsString());

        // Taking the demo channel off the backend makes the next login fail, and the failure comes
        // back through the callback as false.
        backend.channels.remove("rxdemo");
        // Without this clear, login() would return at once on the earlier true answer, and get(0)
        // would read it.
        answers.clear();
        login();
        assertEquals(false, answers.get(0));
    }

    @Test
    public void shownAdIsRecordedUnderTheUsersToken() {
        login();
        AdReordModel record = new AdReordModel();
        record.setRitType("rewardVideo");
        record.setEcpm("0");
        record.setSdkname("gdt");
        record.setSoltId("4000000014");
        record.setIsComplete(1);
        PrintAdInfo.getInstance().updateAdRecord(record);
        await("the stored record", () -> !backend.adRecords.isEmpty());
        JsonObject stored = backend.adRecords.get(0);
        assertEquals(RXmanager.userModel.getUser().getToken(), stored.get("token").getAsString());
        // The backend's keys differ from the setter names (slotld, iscomplete), so these checks
        // cover that mapping. The int 1 passed to setIsComplete comes back as the string "1".
        assertEquals("4000000014", stored.get("slotld").getAsString());
        assertEquals("1", stored.get("iscomplete").getAsString());
    }

    @Test
    public void gameLookupAnswersKnownPackageOnly() {
        RXmanager.newInstance().getOneGame(CommonUtils.getAppName(), "com.ls.rxgame", answers::add);
        RXmanager.newInstance().getOneGame(CommonUtils.getAppName(), "com.unknown.game", answers::add);
        // The two lookups run at the same time, so their answers may arrive in either order.
        await("both answers", () -> answers.size() == 2);
        OneGameModel found = (OneGameModel) (answers.get(0) != null ? answers.get(0) : answers.get(1));
        assertEquals("http://oss-public.games.example/apph5/txxxl1/index.html", found.getApkUrl());
        assertTrue(answers.contains(null));
    }

    static Dialog realNameForm(Activity activity) {
        // The form needs the server config, so initRxADAction runs only after advertiseModel
        // reports that the data has arrived.
        await("the server config", RXmanager.newInstance().advertiseModel::isGetServeData);
        RXmanager.newInstance().initRxADAction(activity, false);
        // The latest dialog may be a different one, so the wait also requires the form's id_card
        // field.
        await("the real-name form", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_card) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets every input on the form and then clicks bt_confirm. The answer to the check comes later
     * than the click, so callers await the outcome.
     */
    static void submit(Dialog form, String name, String idNumber) {
        ((EditText) form.findViewById(R.id.username)).setText(name);
        ((EditText) form.findViewById(R.id.id_card)).setText(idNumber);
        ((CheckBox) form.findViewById(R.id.cb_checked)).setChecked(true);
        form.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void realNameFormClosesOnValidIdAndStaysWithServerReasonOtherwise() {
        // With forcerealname set to "1", a refused form stays open. In RealNameSoftTest, where it
        // is not set, a refused form closes.
        serve(config -> config.addProperty("forcerealname", "1"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog form = realNameForm(activity);

        submit(form, "张三", "110105194912310021");
        // getTextOfLatestToast returns a CharSequence, so String.valueOf turns it into a String
        // for equals to compare text. It also gives "null" before any toast exists.
        await("the refusal", () -> "身份证校验码不正确".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isShowing());
        assertNotEquals("yes", PreferenceUtil.getInstance(activity).getStringData("CHECKUSERNAME"));

        submit(form, "张三", "11010519491231002X");
        await("the form to close", () -> !form.isShowing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", PreferenceUtil.getInstance(activity).getStringData("CHECKUSERNAME"));
    }

}
