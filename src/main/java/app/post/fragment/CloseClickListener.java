/*
 * Click handler that closes the given post activity by finishing it, so the listener lives only as
 * long as that screen.
 */
package app.post.fragment;

import android.view.View;

import com.selvario.trot.ui.main.post.NewPostActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final NewPostActivity activity;

    public CloseClickListener(NewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
