package app.profile.listener;

import com.selvario.trot.ui.profile.ShowProfileActivity;

/**
 * Calls ShowProfileActivity.setWallpaper when run, so a Handler can post it for later.
 */
public final class ProfileRefreshRunnable implements Runnable {
    public final ShowProfileActivity activity;

    @Override
    public final void run() {
        this.activity.setWallpaper();
    }

    public ProfileRefreshRunnable(ShowProfileActivity activity) {
        this.activity = activity;
    }
}
