/*
 * Click handler that forwards a tap to the owning fragment's add-post step, which opens the post
 * editor or, for a signed-out user, sign-in.
 */
package app.post.fragment;

import android.view.View;

public final class AddPostClickListener implements  View.OnClickListener {
    public final MainCategoryFragment fragment;

    public AddPostClickListener(MainCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onAddPostClicked();
    }
}
