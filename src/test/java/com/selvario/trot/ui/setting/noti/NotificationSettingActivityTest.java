/*
 * Checks that the notification toggle starts from the saved_notification flag in the default
 * shared preferences, and that tapping it writes the flipped value back at once.
 */
package com.selvario.trot.ui.setting.noti;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ToggleButton;

import com.selvario.trot.shininsun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Test
    public void switchShowsSavedStateAndStoresTap() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() makes the true value visible before the activity reads it on create.
        prefs.edit().putBoolean("saved_notification", true).commit();

        NotificationSettingActivity activity = Robolectric.buildActivity(NotificationSettingActivity.class).setup().get();
        ToggleButton toggle = (ToggleButton) activity.viewById(R.id.notiToggleButton);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // The read defaults to true, so false can only come from the tap's write.
        assertFalse(prefs.getBoolean("saved_notification", true));
    }
}
