/*
 * Checks the intro screen's two start paths under Robolectric. On a first start it logs ad
 * initialisation and shows a dialog. That dialog's confirm button stores a "permission" flag in
 * the "pref" preferences and then leads to MainActivity with the task cleared. Once the flag is
 * set, the intro skips the dialog and goes straight to MainActivity. Both paths reach the next
 * screen through a delayed step, so awaitNextActivity polls for it.
 */
package com.selvario.trot.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /** Idles the main looper until the intro's delayed navigation has started an activity. */
    static Intent awaitNextActivity(IntroActivity activity) throws InterruptedException {
        // Each round idles the main looper and then checks for a started activity; with 100 rounds
        // and a 50 ms sleep between them, the wait is capped at about five seconds of real time.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Null means nothing was started within the cap; callers dereference the result, so a
        // timeout shows up as a NullPointerException rather than a failed assertion.
        return null;
    }

    @Test
    public void firstStartShowsDialogWhoseConfirmStoresPermissionAndOpensMain() throws Exception {
        // setup() drives the activity through create, start and resume, so the ad-initialisation
        // message must already be the first entry under the "IntroActivity" tag when it returns.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(ShadowLog.getLogsForTag("IntroActivity").get(0).msg.startsWith("MobileAds initialized"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The confirm click must store the flag synchronously, because it is read straight after,
        // before any looper idling.
        dialog.findViewById(R.id.confirmButton).performClick();

        assertTrue(activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("permission", false));
        Intent next = awaitNextActivity(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The clear-task flag means the intro does not stay beneath MainActivity in the back
        // stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void laterStartGoesToMainWithoutDialog() throws Exception {
        // commit() writes the flag before the activity is built, so the intro's first read already
        // sees true.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
                .edit().putBoolean("permission", true).commit();
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();

        // Robolectric resets shown dialogs between tests, so null proves this start never showed
        // one.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), awaitNextActivity(activity).getComponent().getClassName());
    }
}
