/*
 * Handles the save button on a detail item by pointing the activity's shareView at that item's
 * content view and then asking the activity to save it as an image.
 */
package app.famous.ui;

import android.view.View;

import com.selvario.trot.ui.saying.FamousDetailActivity;

public final class FamousDetailSaveListener implements View.OnClickListener {
    public final FamousDetailActivity.Adapter.ItemViewHolder holder;

    public final FamousDetailActivity.Adapter owner;

    @Override
    public final void onClick(View view) {
        // Must be set before saveImage() so the activity saves the tapped item rather than an
        // earlier one.
        this.owner.activity.shareView = this.holder.contentView;
        this.owner.activity.saveImage();
    }

    public FamousDetailSaveListener(FamousDetailActivity.Adapter owner, FamousDetailActivity.Adapter.ItemViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }
}
