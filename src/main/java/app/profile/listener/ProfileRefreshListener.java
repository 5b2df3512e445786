/*
 * Forwards a click to the profile activity's setWallpaper().
 */
package app.profile.listener;

import android.view.View;

import com.selvario.trot.ui.profile.ShowProfileActivity;

public final class ProfileRefreshListener implements View.OnClickListener {
    public final ShowProfileActivity activity;

    public ProfileRefreshListener(ShowProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setWallpaper();
    }
}
