/*
 * On click, schedules a ProfileRefreshRunnable for the profile activity half a second later.
 */
package app.profile.listener;

import android.os.Handler;
import android.view.View;

import com.selvario.trot.ui.profile.ShowProfileActivity;

public final class DelayedClickListener implements View.OnClickListener {
    public final ShowProfileActivity activity;

    @Override
    public final void onClick(View view) {
        // new Handler() binds to the clicking thread's Looper. Each click posts a separate run,
        // and none is cancelled.
        new Handler().postDelayed(new ProfileRefreshRunnable(this.activity), 500L);
    }

    public DelayedClickListener(ShowProfileActivity activity) {
        this.activity = activity;
    }
}
