/*
 * Opens the notification settings screen from the main settings screen, with no extras, through
 * Anko's createIntent.
 */
package app.setting.listener;

import android.view.View;

import com.selvario.trot.ui.setting.SettingMainActivity;
import com.selvario.trot.ui.setting.noti.NotificationSettingActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SettingNotificationListener implements View.OnClickListener {
    public final SettingMainActivity activity;

    @Override
    public final void onClick(View view) {
        // The empty Pair array means the intent carries no extras.
        this.activity.startActivity(AnkoInternals.createIntent(this.activity, NotificationSettingActivity.class, new Pair[0]));
    }

    public SettingNotificationListener(SettingMainActivity activity) {
        this.activity = activity;
    }
}
