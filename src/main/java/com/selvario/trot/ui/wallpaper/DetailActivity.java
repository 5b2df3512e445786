/*
 * Loads the image named by the IMAGE_LINK string with Glide. The button sets that image as the
 * device wallpaper on a background thread, then reports the result with a toast on the main
 * thread.
 */
package com.selvario.trot.ui.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selvario.trot.shininsun.R;

import java.io.IOException;

import app.wallpaper.search.DetailRefreshRunnable;

/**
 * Shows the image at the IMAGE_LINK extra and sets it as the wallpaper.
 */
public class DetailActivity extends AppCompatActivity {

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        imageView = findViewById(R.id.detailImageView);
        Glide.with(this).load(getIntent().getStringExtra("IMAGE_LINK")).into(imageView);
        findViewById(R.id.setWallpaperButton).setOnClickListener(view -> setWallpaper());
    }

    private void setWallpaper() {
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap is taken on the main thread before the worker starts, so the thread never
        // touches the ImageView.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // setBitmap can be slow for a full-size image, so it runs off the main thread. Results are
        // posted back with runOnUiThread because toasts must be shown from the main thread.
        new Thread(() -> {
            try {
                WallpaperManager.getInstance(this).setBitmap(bitmap);
                runOnUiThread(new DetailRefreshRunnable(this));
            } catch (IOException e) {
                runOnUiThread(() -> Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    /** Tells that the wallpaper is set. */
    public void refresh() {
        Toast.makeText(this, R.string.wallpaper_done, Toast.LENGTH_SHORT).show();
    }
}
