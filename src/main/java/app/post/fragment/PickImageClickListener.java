/*
 * Click handler that clears the current result image and opens the crop activity. It asks for a
 * rectangle crop with guidelines on and uses the activity's own title and select label for the
 * crop screen. The cropped result comes back to the activity under request code 203, where it must
 * be handled.
 */
package app.post.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.post.NewPostActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class PickImageClickListener implements View.OnClickListener {
    public final NewPostActivity activity;

    public PickImageClickListener(NewPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImageView imageView = (ImageView)this.activity.findCachedViewById(R.id.resultImageView);
        imageView.setImageDrawable(null);

        String activityTitle = activity.getString(R.string.activity_post_main_label);
        String cropButtonText = activity.getString(R.string.select);

        CropImageOptions options = new CropImageOptions();
        options.guidelines = CropImageView.Guidelines.ON;
        options.activityTitle = activityTitle;
        options.cropShape = CropImageView.CropShape.RECTANGLE;
        options.cropMenuCropButtonTitle = cropButtonText;
        // This runs after every option is set, so the check sees the final values.
        options.validate();

        Intent intent = new Intent();
        intent.setClass(activity, CropImageActivity.class);

        Bundle bundle = new Bundle();
        // With a null source, the crop screen asks the user to pick an image itself.
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);

        // The source and the options travel nested in one bundle extra instead of as two separate
        // extras.
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        activity.startActivityForResult(intent, 203);
    }
}
