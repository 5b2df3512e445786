/*
 * Click handler that hands the tap to the given post activity's openWallPaper step; all the work
 * is done in the activity.
 */
package app.post.fragment;

import android.view.View;

import com.selvario.trot.ui.main.post.NewPostActivity;

public final class ConfirmClickListener implements View.OnClickListener {
    public final NewPostActivity activity;

    public ConfirmClickListener(NewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openWallPaper();
    }
}
