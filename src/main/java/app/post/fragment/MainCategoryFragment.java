/*
 * Shows a live list of at most 50 Firestore post documents, lets the user filter and sort it, and
 * runs sign-in through FirebaseUI. onActivityCreated builds the view model, the default
 * newest-first query, the adapter and the click handlers. onStart reapplies the filters held by
 * the view model and starts listening, and onStop stops listening. applyFilters rebuilds the
 * query, swaps it into the adapter and stores the filters back in the view model. Sign-in goes
 * through startSignIn and onActivityResult, which merges the user's id, name and email into a
 * users document and forwards the fetched user to a shared subject.
 */
package app.post.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.post.NewPostActivity;
import com.selvario.trot.ui.main.post.RestaurantDetailActivity;
import com.selvario.trot.ui.profile.ShowProfileActivity;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.base.BaseFragment;
import app.post.fragment.adapter.FirestoreAdapter;
import app.post.fragment.adapter.PostAdapter;
import app.post.fragment.viewmodel.MainActivityViewModel;
import app.util.FirestoreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MainCategoryFragment extends BaseFragment implements FilterDialogFragment.FilterListener, PostAdapter.OnPostSelectedListener {
    public static final String TAG;

    /**
     * Maps view ids to views found in the current fragment view. getCachedView creates it lazily,
     * and it is cleared when the view is destroyed so views from an old layout are not reused.
     */
    public HashMap viewCache;

    static {
        TAG = MainCategoryFragment.class.getSimpleName();
    }

    /**
     * Created in onActivityCreated. The filter-bar and reset handlers read this field directly, so
     * they depend on that step having run.
     */
    public FilterDialogFragment filterDialog;

    /**
     * Feeds the recycler. applyFilters swaps the query on this same adapter instead of creating a
     * new one.
     */
    public PostAdapter adapter;

    /**
     * Holds the current PostFilters, which onStart reapplies each time the fragment starts.
     */
    public MainActivityViewModel viewModel;

    public FirebaseFirestore firestore;

    /**
     * The default query from onActivityCreated. applyFilters does not update this field; it
     * changes only the adapter's query.
     */
    public Query query;

    /**
     * Opens the FirebaseUI sign-in screen with email and Google providers and with smart lock and
     * anonymous sign-in turned off. onActivityResult handles the result under request code 9001,
     * so both places must use the same code.
     */
    public final void startSignIn() {
        ArrayList providers = CollectionsKt.arrayListOf(new AuthUI.IdpConfig[]{new AuthUI.IdpConfig.EmailBuilder().build(), new AuthUI.IdpConfig.GoogleBuilder().build()});
        AuthUI authUI = AuthUI.getInstance();
        AuthUI.SignInIntentBuilder builder = authUI.createSignInIntentBuilder();
        builder.setAvailableProviders(providers);
        builder.setLogo(R.mipmap.ic_launcher);
        String term_service_url = "http://terms.example/server/clause.jsp";
        String privacy_service_url = "http://terms.example/server/privacy.jsp";
        Objects.requireNonNull(term_service_url,
            "tosUrl cannot be null");
        Objects.requireNonNull(privacy_service_url,
            "privacyPolicyUrl cannot be null");
        builder.setTosAndPrivacyPolicyUrls(term_service_url, privacy_service_url);
        boolean smart_lock_enabled = false;
        builder.setIsSmartLockEnabled(smart_lock_enabled);
        boolean allow_anonymous = false;
        builder.setAllowAnonymous(allow_anonymous);
        Intent startSignInIntent = builder.build();
        startActivityForResult(startSignInIntent, 9001);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose retry (action 0, sign in again) or
     * exit (action 1, finish the activity). message is a string resource id.
     */
    public final void showSignInError(Context context, int message) {
        Dialog dialog = new AlertDialog.Builder(context)
            .setTitle(R.string.title_sign_in_error)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.option_retry, new DialogClickListener(0, this))
            .setNegativeButton(R.string.option_exit, new DialogClickListener(1, this))
            .create()
        ;
        dialog.show();
    }

    /**
     * Price filters only when it is above 0, so the default -1 means any price. sortBy orders the
     * results only when it is non-empty, and the result is always capped at 50. For example, price
     * 2 with sortBy "numRatings" and DESCENDING gives whereEqualTo price 2, ordered by numRatings
     * descending, limit 50. Reading filters.price means a null filters object throws.
     */
    @Override
    public void applyFilters(PostFilters filters) {
        FirebaseFirestore firebaseFirestore = firestore;
        CollectionReference collectionReference = firebaseFirestore.collection("post");
        Query ref = collectionReference;

        if (filters.price > 0) {
            ref = ref.whereEqualTo("price", filters.price);
        }
        if (!TextUtils.isEmpty(filters.sortBy)) {
            ref = ref.orderBy(String.valueOf(filters.sortBy), filters.sortDirection);
        }
        ref = ref.limit(50);

        PostAdapter postAdapter = adapter;
        // Listening stops and the cached snapshots are dropped before the query swap, so rows from
        // the old query do not show while the new listener loads.
        postAdapter.stopListening();
        postAdapter.snapshots.clear();
        postAdapter.notifyDataSetChanged();
        postAdapter.query = ref;
        postAdapter.startListening();
        // When the fragment is detached, the label updates are skipped, but the adapter and the
        // view model are still updated.
        Context context = getContext();
        if (context != null) {
            TextView textCurrentSearch = (TextView) getCachedView(R.id.textCurrentSearch);
            // The search label is set to empty text. The API 24 branch only chooses the fromHtml
            // overload that exists from that platform level on.
            textCurrentSearch.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml("", 0) : Html.fromHtml(""));
            String sortByText;

            TextView textCurrentSortBy = (TextView) getCachedView(R.id.textCurrentSortBy);
            String sortBy = filters.sortBy;
            // Any other value, null included, shows the rating text.
            if ("numRatings".equals(sortBy)) {
                sortByText = context.getString(R.string.sorted_by_popularity);
            } else if ("price".equals(sortBy)) {
                sortByText = context.getString(R.string.sorted_by_price);
            } else {
                sortByText = context.getString(R.string.sorted_by_rating);
            }

            textCurrentSortBy.setText(sortByText);
        }

        MainActivityViewModel model = viewModel;
        // Storing the filters lets onStart reapply the same choice after the fragment stops and
        // starts again.
        model.filters = filters;
    }

    @Override
    public void clearCachedViews() {
        // Emptying the cache makes later lookups search the current view again.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle b) {
        super.onActivityCreated(b);

        // A provider scoped to this fragment returns the same view model across configuration
        // changes, so the filters stored in it persist.
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // Turns on Firestore's verbose logging for the whole process.
        FirebaseFirestore.setLoggingEnabled(true);

        firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);
        FirebaseFirestore firebaseFirestore = firestore;
        CollectionReference collectionRef = firebaseFirestore.collection("post");
        Query queryRef = collectionRef;

        // The default list shows the newest posts first by timestamp, at most 50.
        queryRef = queryRef.orderBy("timestamp", Query.Direction.DESCENDING);
        queryRef = queryRef.limit(50);
        query = queryRef;
        adapter = new PostAdapter(query, this) {
            // Shows the empty view instead of the list when there are no posts.
            @Override
            public void onDataChanged() {
                if (getItemCount() == 0) {
                    RecyclerView recycler = (RecyclerView) MainCategoryFragment.this.getCachedView(R.id.recyclerRestaurants);
                    recycler.setVisibility(View.GONE);
                    LinearLayout viewEmpty = (LinearLayout) MainCategoryFragment.this.getCachedView(R.id.viewEmpty);
                    viewEmpty.setVisibility(View.VISIBLE);
                } else {
                    RecyclerView recycler = (RecyclerView) MainCategoryFragment.this.getCachedView(R.id.recyclerRestaurants);
                    recycler.setVisibility(View.VISIBLE);
                    LinearLayout viewEmpty = (LinearLayout) MainCategoryFragment.this.getCachedView(R.id.viewEmpty);
                    viewEmpty.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(FirebaseFirestoreException e) {
                // Any listener error reaches the user only as a snackbar on the root layout.
                Snackbar.make((RelativeLayout) MainCategoryFragment.this.getCachedView(R.id.root), "Error: check logs for info.", Snackbar.LENGTH_LONG).show();
            }
        };

        // getCachedView needs getView(), which is available once onCreateView has returned, so the
        // lookup works at this point of the lifecycle.
        RecyclerView recycler = (RecyclerView)getCachedView(R.id.recyclerRestaurants);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);

        // The filter dialog is created before the handlers that read it are attached.
        filterDialog = new FilterDialogFragment();
        ((CardView)getCachedView(R.id.filterBar)).setOnClickListener(
            new FilterClickListener(this));
        ((ImageView)getCachedView(R.id.buttonClearFilter)).setOnClickListener(
            new ResetFilterClickListener(this));
        ((FloatingActionButton)getCachedView(R.id.addButton)).setOnClickListener(new AddPostClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent response) {
        super.onActivityResult(requestCode, resultCode, response);

        // 9001 is the sign-in request started by startSignIn().
        if (requestCode == 9001) {
            // If this is null on a result other than RESULT_OK, neither error dialog is shown.
            IdpResponse inResponse = IdpResponse.fromResultIntent(response);

            if (resultCode == Activity.RESULT_OK) {

                // The users document is written only when someone is signed in. Merge keeps any
                // other fields already stored there, and username or email is null if the current
                // user is gone by the time it is read.
                if (getUid().length() > 0) {
                    FirebaseFirestore firebaseFirestore = firestore;
                    DocumentReference reference = firebaseFirestore.collection("users").document(getUid());
                    Pair[] pairs = new Pair[3];
                    String uid = getUid();
                    pairs[0] = new Pair<>("id", uid);
                    FirebaseAuth auth = FirebaseAuth.getInstance();
                    FirebaseUser currentUser = auth.getCurrentUser();
                    String userName = currentUser != null ? currentUser.getDisplayName() : null;
                    pairs[1] = new Pair<>("username", userName);
                    FirebaseAuth auth1 = FirebaseAuth.getInstance();
                    FirebaseUser currentUser1 = auth1.getCurrentUser();
                    String email = currentUser1 != null ? currentUser1.getEmail() : null;
                    pairs[2] = new Pair<>("email", email);
                    // A LinkedHashMap sized for three entries keeps the document fields in the
                    // order id, username, email.
                    Map map = new LinkedHashMap<>(MapsKt.mapCapacity(3));
                    for (int index = 0; index < 3; index++) {
                        Pair pair = pairs[index];
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    reference.set(map, SetOptions.merge())
                        .addOnSuccessListener(UserSaveSuccessListener.INSTANCE)
                        .addOnFailureListener(UserSaveFailureListener.INSTANCE);
                }
                // The toast appears on every RESULT_OK, even when no uid is available.
                FragmentActivity activity = requireActivity();
                Toast toast = Toast.makeText(activity,"로그인 하였습니다.",Toast.LENGTH_SHORT);
                toast.show();
                if (getUid().length() > 0) {
                        // SignInResultForwarder pushes the fetched user to the shared state
                        // subject.
                        FirestoreUtil.INSTANCE.fetchUser(getUid(), SignInResultForwarder.INSTANCE)
                ;
                }
            } else if (inResponse != null) {
                FirebaseUiException error = inResponse.getError();
                if (error != null) {
                    // Error code 1 means there was no network.
                    if (error.getErrorCode() == 1) {
                        Context context = getContext();
                        if(context == null)
                            return;

                        showSignInError(context, R.string.message_no_network);
                        return;
                    }
                }
                // Any other failure gets the generic message, whether the error code is not 1 or
                // there is no error object.
                Context context = getContext();
                if(context == null)
                    return;

                showSignInError(context, R.string.message_unknown);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, since the fragment places the returned view
        // itself. setHasOptionsMenu enables the onCreateOptionsMenu callback.
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache keeps views from the destroyed layout from being returned after the
        // view is recreated.
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sign-out also restarts sign-in, and add-items takes the same path as the add button.
        // Every case still returns the superclass result.
        switch (item.getItemId()) {
            case R.id.menu_sign_out:
                Context context = getContext();
                if (context != null) {
                    AuthUI authUI = AuthUI.getInstance();
                    // Sign-in starts right away and does not wait for the sign-out task to finish.
                    authUI.signOut(context);
                }
                startSignIn();

                return super.onOptionsItemSelected(item);
            case R.id.menu_add_items:
                onAddPostClicked();
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onShowProfile(String imagePath, DocumentSnapshot snapshot) {
        // The profile screen opens only for a non-empty image path. The snapshot id is sent under
        // the same key that onRestaurantClick uses.
        if(imagePath != null && imagePath.length() > 0) {
            Intent intent = new Intent(getActivity(), ShowProfileActivity.class);
            intent.putExtra("IMAGE_PATH", imagePath);
            intent.putExtra("key_restaurant_id", snapshot.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onRestaurantClick(DocumentSnapshot restaurant) {
        // Opens the detail screen for the tapped document, then plays a slide-from-right
        // transition, which is skipped if the fragment is detached.
        Intent intent =  new Intent(getContext(), RestaurantDetailActivity.class);
        intent.putExtra("key_restaurant_id", restaurant.getId());
        startActivity(intent);
        Activity activity = getActivity();
        if(activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        MainActivityViewModel viewModel = this.viewModel;
        // applyFilters already stops the adapter, swaps its query and restarts it, so the
        // startListening below runs on the newly set query.
        applyFilters(viewModel.filters);

        FirestoreAdapter adapter = this.adapter;
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        FirestoreAdapter firestoreAdapter = adapter;
        // Listening stops while the fragment is not started; onStart reapplies the filters and
        // listens again.
        firestoreAdapter.stopListening();
    }

    /**
     * Looks up each id once and caches the result. A null findViewById result is stored too, but a
     * null entry reads as a miss, so that id is searched again next time. The method returns null,
     * caching nothing, while the fragment has no view.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        HashMap hashMap = this.viewCache;
        View cachedView = (View)hashMap.get(id);
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(id);
            hashMap.put(id, cachedView);
        }
        return cachedView;
    }

    /**
     * The signed-in user's uid, or an empty string when no one is signed in.
     */
    public final String getUid() {
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        return currentUser != null ? currentUser.getUid() : "";
    }

    /**
     * Only signed-in users reach the post editor; anyone else is sent to sign-in first.
     */
    public final void onAddPostClicked() {
        if (AuthKt.getAuth(Firebase.INSTANCE).getCurrentUser() != null) {
            startActivity(new Intent(getActivity(), NewPostActivity.class));
        } else
            startSignIn();

    }
}
