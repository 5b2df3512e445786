/*
 * Shows one notification toggle whose starting state is read from the "saved_notification"
 * preference through EasyPrefs, defaulting to false when unset. Clicks go to
 * NotificationToggleListener, which receives this activity.
 */
package com.selvario.trot.ui.setting.noti;

import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import app.setting.notification.NotificationToggleListener;
import app.trot.core.ui.base.BaseActivity;

import com.pixplicity.easyprefs.library.Prefs;
import com.selvario.trot.shininsun.R;

public final class NotificationSettingActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        ToggleButton toggleButton = (ToggleButton) viewById(R.id.notiToggleButton);
        // Prefs must have been initialized before this screen opens, because its preferences field
        // is read directly.
        toggleButton.setChecked(Prefs.preferences.getBoolean("saved_notification", false));
        toggleButton.setOnClickListener(new NotificationToggleListener(this));
    }

    /**
     * findViewById exposed as a public method.
     */
    public View viewById(int id) {
        return findViewById(id);
    }
}
