/*
 * Binds each Firestore post document to an item_post row. FirestoreAdapter supplies the snapshots,
 * and onBindViewHolder hands the row's snapshot and the shared listener to ViewHolder.bind, which
 * fills the texts, loads the image through Glide from the Storage reference and sets both click
 * handlers.
 */
package app.post.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.selvario.trot.shininsun.R;

import app.util.StorageUtil;
import shared.app.trot.model.Post;

/**
 * Rows of posts: nick name, body and the image from its Storage path. A tap on the row selects the
 * post; a tap on the image shows the profile for that image.
 */
public class PostAdapter extends FirestoreAdapter<PostAdapter.ViewHolder> {

    public interface OnPostSelectedListener {

        void onRestaurantClick(DocumentSnapshot restaurant);

        void onShowProfile(String imagePath, DocumentSnapshot snapshot);
    }

    public final OnPostSelectedListener listener;

    public PostAdapter(Query query, OnPostSelectedListener listener) {
        super(query);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Indexing snapshots by position stays valid because onEvent replaces the list and calls
        // notifyDataSetChanged together.
        holder.bind(snapshots.get(position), listener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final TextView nickNameView;
        public final TextView bodyView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.postImage);
            nickNameView = itemView.findViewById(R.id.postNickName);
            bodyView = itemView.findViewById(R.id.postBody);
        }

        public void bind(final DocumentSnapshot snapshot, final OnPostSelectedListener listener) {
            final Post post = snapshot.toObject(Post.class);
            nickNameView.setText(post.nickName);
            bodyView.setText(post.body);
            Glide.with(imageView.getContext()).load(StorageUtil.INSTANCE.getStorageRef(post.imageUrl)).into(imageView);
            // Clicks are set again on every bind, so a recycled row reports the snapshot it now
            // shows, not one it showed earlier.
            itemView.setOnClickListener(v -> listener.onRestaurantClick(snapshot));
            // The image tap passes the Storage path along with the snapshot, so the receiver gets
            // the same path the row loaded from without reading the document again.
            imageView.setOnClickListener(v -> listener.onShowProfile(post.imageUrl, snapshot));
        }
    }
}
