/*
 * Displays one image from Storage and offers four actions: tapping the image, setting it as the
 * wallpaper, opening its post and closing. Each action gets its own listener object that holds
 * this activity. ProfileRefreshRunnable calls setWallpaper, and getRestaurantId reads the post id
 * from the intent that started the activity.
 */
package com.selvario.trot.ui.profile;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selvario.trot.shininsun.R;

import java.io.IOException;

import app.profile.listener.DelayedClickListener;
import app.profile.listener.FinishClickListener;
import app.profile.listener.ProfileRefreshListener;
import app.profile.listener.RestaurantClickListener;
import app.util.StorageUtil;

/**
 * Shows a post's image (the Storage path in the IMAGE_PATH extra); it can be set as the wallpaper
 * and leads to the post (key_restaurant_id).
 */
public class ShowProfileActivity extends AppCompatActivity {

    /**
     * Kept as a field so that setWallpaper can later read the bitmap Glide placed in it.
     */
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_profile);
        imageView = findViewById(R.id.profileImageView);
        Glide.with(this).load(StorageUtil.INSTANCE.getStorageRef(getIntent().getStringExtra("IMAGE_PATH"))).into(imageView);
        imageView.setOnClickListener(new DelayedClickListener(this));
        findViewById(R.id.profileWallpaperButton).setOnClickListener(new ProfileRefreshListener(this));
        findViewById(R.id.profileOpenPostButton).setOnClickListener(new RestaurantClickListener(this));
        findViewById(R.id.profileCloseButton).setOnClickListener(new FinishClickListener(this));
    }

    public String getRestaurantId() {
        return getIntent().getStringExtra("key_restaurant_id");
    }

    /** Sets the shown image as the wallpaper. */
    public void setWallpaper() {
        // Starts as the failure message and switches to done only after setBitmap returns. A
        // missing bitmap and an IOException therefore end in the same failure toast.
        int message = R.string.wallpaper_failed;
        try {
            // Before Glide finishes loading, the drawable may be null or a placeholder that is not
            // a BitmapDrawable; in that case nothing is set.
            if (imageView.getDrawable() instanceof BitmapDrawable) {
                WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) imageView.getDrawable()).getBitmap());
                message = R.string.wallpaper_done;
            }
        } catch (IOException ignored) {
            // the failure message stays
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
