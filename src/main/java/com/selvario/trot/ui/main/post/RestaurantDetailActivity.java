/*
 * Reads one post by id from the Firestore "post" collection and fills the detail layout once the
 * read succeeds.
 */
package com.selvario.trot.ui.main.post;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.FirebaseFirestore;
import com.selvario.trot.shininsun.R;

import app.util.StorageUtil;
import shared.app.trot.model.Post;

/**
 * Shows the post whose id comes under "key_restaurant_id": its image, nick name and body.
 */
public final class RestaurantDetailActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_detail);
        // The id must be present, because Firestore's document() rejects a null path.
        String postId = getIntent().getStringExtra("key_restaurant_id");
        // Passing the activity to addOnSuccessListener ties the callback to its lifecycle, so a
        // result that arrives after the activity stops is not delivered. A failed read has no
        // listener here and leaves the layout as it was inflated.
        FirebaseFirestore.getInstance().collection("post").document(postId).get()
            .addOnSuccessListener(this, snapshot -> {
                Post post = snapshot.toObject(Post.class);
                // A post that is gone leaves the screen empty.
                if (post != null) {
                    ((TextView) findViewById(R.id.detailNickName)).setText(post.nickName);
                    ((TextView) findViewById(R.id.detailBody)).setText(post.body);
                    Glide.with(this).load(StorageUtil.INSTANCE.getStorageRef(post.imageUrl))
                        .into((ImageView) findViewById(R.id.detailImage));
                }
            });
    }
}
