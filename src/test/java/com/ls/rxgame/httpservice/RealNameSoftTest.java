package com.ls.rxgame.httpservice;

import static com.ls.rxgame.TestApplication.await;
import static com.ls.rxgame.httpservice.ServerJobsTest.realNameForm;
import static com.ls.rxgame.httpservice.ServerJobsTest.submit;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The real-name form without forced real name: a refused check closes it, telling only the reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameSoftTest {

    @Test
    public void refusalClosesFormWithoutClaimingSuccess() {
        // A fresh activity for the form; it is built through the same helper the forced real-name
        // test uses.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog form = realNameForm(activity);
        // The portrait form takes 70% of the screen's width.
        assertEquals((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.7), form.getWindow().getAttributes().width);
        // The server refuses this number for its birth date. Without forced real name the form
        // closes anyway, and the latest toast is the server's reason, not the success text.
        submit(form, "张三", "110105194913310021");
        await("the form to close", () -> !form.isShowing());
        assertEquals("身份证出生日期不正确", ShadowToast.getTextOfLatestToast());
    }
}
