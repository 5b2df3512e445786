/*
 * Handles the share button on a detail item by pointing the activity's shareView at that item's
 * content view and then asking the activity to share it as an image.
 */
package app.famous.ui;

import android.view.View;

import com.selvario.trot.ui.saying.FamousDetailActivity;

public final class FamousDetailShareListener implements View.OnClickListener {
    public final FamousDetailActivity.Adapter.ItemViewHolder holder;

    public final FamousDetailActivity.Adapter owner;

    @Override
    public final void onClick(View view) {
        // Set first so shareImage() acts on this item's view.
        this.owner.activity.shareView = this.holder.contentView;
        this.owner.activity.shareImage();
    }

    public FamousDetailShareListener(FamousDetailActivity.Adapter owner, FamousDetailActivity.Adapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
