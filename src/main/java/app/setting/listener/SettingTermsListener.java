/*
 * Opens the terms-of-use screen from the main settings screen, with no extras, through Anko's
 * createIntent.
 */
package app.setting.listener;

import android.view.View;

import com.selvario.trot.ui.setting.SettingMainActivity;
import com.selvario.trot.ui.termsof.TermsOfUseActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class SettingTermsListener implements View.OnClickListener {
    public final SettingMainActivity activity;

    @Override
    public final void onClick(View view) {
        // The empty Pair array leaves the intent without extras.
        this.activity.startActivity(AnkoInternals.createIntent(this.activity, TermsOfUseActivity.class, new Pair[0]));
    }

    public SettingTermsListener(SettingMainActivity activity) {
        this.activity = activity;
    }
}
