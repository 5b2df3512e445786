/*
 * Closes the profile screen by finishing its activity when the view is clicked.
 */
package app.profile.listener;

import android.view.View;

import com.selvario.trot.ui.profile.ShowProfileActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final ShowProfileActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(ShowProfileActivity activity) {
        this.activity = activity;
    }
}
