/*
 * Follows the settings path. CategoryFragmentThird, hosted in a bare FragmentActivity, opens
 * SettingMainActivity from its settings button, and that screen's rows open the notification
 * settings and the terms of use. clickAndGetStarted clicks a view and asserts the class of the
 * activity that click started.
 */
package com.selvario.trot.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.trot.ui.screens.main.extra.CategoryFragmentThird;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.setting.noti.NotificationSettingActivity;
import com.selvario.trot.ui.termsof.TermsOfUseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    /**
     * Consumes the next started intent and checks its target class. The intent is returned so the
     * caller can launch the next screen with the same extras.
     */
    private static Intent clickAndGetStarted(Activity activity, int id, Class<?> expected) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void thirdTabOpensSettingsWhoseRowsOpenNotificationAndTerms() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CategoryFragmentThird()).commitNow();
        Intent intent = clickAndGetStarted(host, R.id.settingButton, SettingMainActivity.class);

        // The settings screen is built from the captured intent, as a real launch would build it.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class, intent).setup().get();
        clickAndGetStarted(settings, R.id.notificationSettingTextView, NotificationSettingActivity.class);
        clickAndGetStarted(settings, R.id.termsOfUseTextView, TermsOfUseActivity.class);
    }
}
