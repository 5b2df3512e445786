/*
 * Saves the notification toggle's state to shared preferences under "saved_notification" each time
 * the toggle is clicked.
 */
package app.setting.notification;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.pixplicity.easyprefs.library.Prefs;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.setting.noti.NotificationSettingActivity;

public final class NotificationToggleListener implements View.OnClickListener {
    public final NotificationSettingActivity activity;

    @Override
    public final void onClick(View view) {
        ToggleButton toggleButton = (ToggleButton)this.activity.viewById(R.id.notiToggleButton);
        // A ToggleButton flips its checked state before its click listener runs, so this is the
        // new state.
        boolean isNotiOn = toggleButton.isChecked();
        SharedPreferences prefs = Prefs.preferences;
        // Prefs.preferences stays null until the Prefs builder has run, and then every click
        // throws.
        if (prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        // apply() writes to memory at once and to disk in the background, so a read right after
        // sees the new value.
        prefs.edit()
                .putBoolean("saved_notification", isNotiOn)
                .apply();
    }

    public NotificationToggleListener(NotificationSettingActivity activity) {
        this.activity = activity;
    }
}
