/*
 * Builds the thumbnail grid and its click handling first, then starts a background thread that
 * searches for the extra's text with 1 as the second argument. The search result or failure comes
 * back through runOnUiThread, so showResults and showMessage run on the main thread. The adapter
 * is the state that the grid, the click listener and showResults share.
 */
package com.selvario.trot.ui.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.selvario.trot.shininsun.R;

import java.util.List;

import app.wallpaper.search.ImageItem;
import app.wallpaper.search.NaverImageSearcher;

/**
 * Searches images for the GAME_INFO_NAME extra and shows their thumbnails; a tap opens DetailActivity.
 */
public class WallPaperMainActivity extends AppCompatActivity {

    private ArrayAdapter<ImageItem> adapter;
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_main);
        messageView = findViewById(R.id.wallpaperMessageView);
        // Each cell is an ImageView from item_wallpaper. A recycled convertView is reused, and
        // Glide loads the item's thumbnail into it, which replaces what the recycled view showed
        // before.
        adapter = new ArrayAdapter<ImageItem>(this, R.layout.item_wallpaper) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = convertView != null ? (ImageView) convertView
                        : (ImageView) getLayoutInflater().inflate(R.layout.item_wallpaper, parent, false);
                Glide.with(imageView).load(getItem(position).thumbnail).into(imageView);
                return imageView;
            }
        };
        GridView gridView = findViewById(R.id.wallpaperGridView);
        gridView.setAdapter(adapter);
        // The click position indexes the same adapter the grid draws from, so the link belongs to
        // the tapped cell's item.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("IMAGE_LINK", adapter.getItem(position).link);
            startActivity(intent);
        });

        String query = getIntent().getStringExtra("GAME_INFO_NAME");
        // The search is a blocking network call: it runs on its own thread and hands back to the UI.
        new Thread(() -> {
            try {
                List<ImageItem> items = NaverImageSearcher.searchImages(query, 1);
                runOnUiThread(() -> showResults(items));
            } catch (Exception e) {
                // Any exception from the search ends here, and the adapter stays empty, so the
                // grid shows nothing and only the failure text appears.
                runOnUiThread(() -> showMessage(R.string.wallpaper_search_failed));
            }
        }).start();
    }

    private void showResults(List<ImageItem> items) {
        // addAll refreshes the grid. An empty result leaves the grid blank and reveals the message
        // view with the empty-result text instead.
        adapter.addAll(items);
        if (items.isEmpty()) {
            showMessage(R.string.wallpaper_search_empty);
        }
    }

    /**
     * The empty case and the failed case share this one view; this class only ever makes it
     * visible.
     */
    private void showMessage(int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
    }
}
