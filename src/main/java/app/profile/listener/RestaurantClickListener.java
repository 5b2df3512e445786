/*
 * Opens the restaurant detail screen for the restaurant shown on the profile and slides it in from
 * the right. Clicks do nothing while the profile has no restaurant id.
 */
package app.profile.listener;

import android.content.Intent;
import android.view.View;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.post.RestaurantDetailActivity;
import com.selvario.trot.ui.profile.ShowProfileActivity;

public final class RestaurantClickListener implements View.OnClickListener {
    public final ShowProfileActivity activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.getRestaurantId() != null) {
            Intent postListIntent = new Intent(this.activity, RestaurantDetailActivity.class);
            postListIntent.putExtra("key_restaurant_id", this.activity.getRestaurantId());
            this.activity.startActivity(postListIntent);
            // Called right after startActivity so this transition replaces the default one for
            // that launch.
            this.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }

    }

    public RestaurantClickListener(ShowProfileActivity activity) {
        this.activity = activity;
    }
}
