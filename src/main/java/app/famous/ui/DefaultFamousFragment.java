/*
 * Shows a vertical list of names from a string-array resource, each with an image from
 * DefaultFamousImages at the same index, and opens FamousDetailActivity when a row is tapped.
 * onCreateView inflates the layout. onActivityCreated then finds the RecyclerView through
 * getCachedView and attaches a LinearLayoutManager and the adapter built in the constructor. The
 * adapter reads names through the lazy famousNames, so the array loads on the first count or bind.
 * viewCache holds looked-up views by id and is emptied in onDestroyView, so views from a destroyed
 * hierarchy are not handed out after the view is recreated.
 */
package app.famous.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.util.DefaultFamousImages;

import com.bumptech.glide.Glide;
import com.selvario.trot.shininsun.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.HashMap;

public final class DefaultFamousFragment extends BaseFragment {

    /**
     * Binds row i to famousNames[i] and DefaultFamousImages.imageResIds[i], so the image array
     * needs at least as many entries as the string array or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    public final class FamousAdapter extends RecyclerView.Adapter {
        // Outer fragment, used by the item click listener
        public final DefaultFamousFragment fragment = DefaultFamousFragment.this;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder creates only FamousViewHolder instances.
            FamousViewHolder holder = (FamousViewHolder) viewHolder;
            int defaultImageResId;
            ImageView imageView;
            String famousName = ((String[]) famousNames.getValue())[position];
            defaultImageResId = DefaultFamousImages.imageResIds[position];
            // A new listener is set on every bind, so a recycled row reports the position and name
            // it currently shows.
            holder.itemView.setOnClickListener(new FamousItemClickListener(this, position, famousName));
            imageView = holder.imageView;
            Glide.with(imageView.getContext())
                    .load(defaultImageResId)
                    .into(imageView);
            holder.nameView.setText(famousName);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_famous_item, parent, false);
            return new FamousViewHolder(view);
        }


        @Override
        public int getItemCount() {
            // The row count follows the string array alone. The first call resolves famousNames,
            // which needs the fragment attached to reach its resources.
            return ((String[]) famousNames.getValue()).length;
        }

        public final class FamousViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public final ImageView imageView;

            public FamousViewHolder(View view) {
                super(view);
                this.nameView = view.findViewById(R.id.nameTextView);
                this.imageView = view.findViewById(R.id.famousImageView);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    /**
     * Found views keyed by boxed view id; created on the first getCachedView call.
     */
    public HashMap viewCache;

    public final FamousAdapter adapter;


    @Override
    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if(cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for id, or looks it up under getView() and caches it. Returns null
     * without caching while the fragment has no view. A null lookup result is stored, but it reads
     * back as null, so it is looked up again next time.
     */
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }
            view = view.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() is set and the lookup finds the list inflated
        // there.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_famous_default, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setArguments(Bundle args) {
        if (args != null) {
            Log.d(TAG, "setArguments");
        }
    }

    /**
     * The class's simple name; FamousItemClickListener logs under it as well.
     */
    public static final String TAG = DefaultFamousFragment.class.getSimpleName();

    /**
     * Loaded once, on the first getValue(), from the string-array resource.
     */
    public final Lazy famousNames = LazyKt.lazy(new Function0<String[]>() {
        @Override
        public String[] invoke() {
            return getResources().getStringArray(R.array.array_default_famous);
        }
    });

    public DefaultFamousFragment() {
        // Built here so onActivityCreated attaches the same adapter instance each time the view is
        // rebuilt.
        this.adapter = new FamousAdapter();
    }
}
