/*
 * Lists one famous entry's sayings and turns a single saying into an image. onCreate looks up the
 * entry's string array by the index extra and gives it to the nested Adapter, whose rows get save
 * and share listeners when they are created. drawShareView renders shareView into a bitmap;
 * saveImage passes that bitmap to ImageSaver, and shareImage writes it to a cache PNG and offers
 * it through a send chooser.
 */
package com.selvario.trot.ui.saying;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.famous.ui.FamousDetailSaveListener;
import app.famous.ui.FamousDetailShareListener;
import app.util.ImageSaver;

import com.selvario.trot.shininsun.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the sayings of one famous entry, chosen by the extras "index" and "title". Each saying can
 * be saved to the gallery or shared as an image.
 */
public final class FamousDetailActivity extends AppCompatActivity {
    public static final String TAG = FamousDetailActivity.class.getSimpleName();

    /**
     * The saying view that the last save or share button belongs to.
     */
    public View shareView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_detail);
        // A missing index extra falls back to 0, which is the first entry.
        int index = getIntent().getIntExtra("index", 0);
        setTitle(getIntent().getStringExtra("title"));

        // array_famous_sayings holds one string array per name, at the name's index.
        TypedArray sayingArrays = getResources().obtainTypedArray(R.array.array_famous_sayings);
        // getResourceId returns 0 when the slot holds no resource, and getStringArray(0) then
        // throws Resources.NotFoundException. The index must therefore lie within
        // array_famous_sayings.
        String[] sayings = getResources().getStringArray(sayingArrays.getResourceId(index, 0));
        // The TypedArray is recycled as soon as the id is read, because it is a pooled object that
        // is not needed after this.
        sayingArrays.recycle();

        RecyclerView recyclerView = findViewById(R.id.sayingRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Adapter(this, sayings));
    }

    /**
     * Draws shareView as it is shown, so it must already be laid out.
     */
    public Bitmap drawShareView() {
        // ARGB_8888 keeps an alpha channel, so areas the view does not paint stay transparent.
        // createBitmap throws if the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(shareView.getWidth(), shareView.getHeight(), Bitmap.Config.ARGB_8888);
        shareView.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void saveImage() {
        ImageSaver.getInstance().saveBitmap(new BitmapDrawable(getResources(), drawShareView()));
    }

    /**
     * Writes the image to the cache, where FileProvider lets the chosen app read it, and offers it
     * to the apps that take an image.
     */
    public void shareImage() {
        // Every share overwrites the same file, so the cache keeps only the newest image.
        File file = new File(getCacheDir(), "famous/share.png");
        // Creates the famous folder on first use; mkdirs does nothing when the folder already
        // exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawShareView().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "share image not written", e);
            // Returning here stops the chooser from offering a missing or partly written file.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // cache's famous folder; otherwise getUriForFile throws IllegalArgumentException.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        // Without this flag, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.famous_share_chooser)));
    }

    public static final class Adapter extends RecyclerView.Adapter<Adapter.ItemViewHolder> {
        public final FamousDetailActivity activity;

        public final String[] sayings;

        public Adapter(FamousDetailActivity activity, String[] sayings) {
            this.activity = activity;
            this.sayings = sayings;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.famous_detail_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            // Listeners are set once, when the holder is created, and receive the holder itself
            // rather than a fixed position, because onBindViewHolder later reuses the holder for
            // other sayings.
            view.findViewById(R.id.saveButton).setOnClickListener(new FamousDetailSaveListener(this, holder));
            view.findViewById(R.id.shareButton).setOnClickListener(new FamousDetailShareListener(this, holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.contentView.setText(sayings[position]);
        }

        @Override
        public int getItemCount() {
            return sayings.length;
        }

        public static final class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView contentView;

            public ItemViewHolder(View view) {
                super(view);
                this.contentView = view.findViewById(R.id.sayingTextView);
            }
        }
    }
}
