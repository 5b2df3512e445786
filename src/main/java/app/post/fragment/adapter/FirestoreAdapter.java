/*
 * Keeps a RecyclerView in step with a Firestore query. startListening registers the adapter itself
 * as the query's snapshot listener, onEvent swaps in each snapshot's documents and redraws, and
 * stopListening drops the registration. Subclasses read rows from snapshots and may override the
 * two hooks.
 */
package app.post.fragment.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

/**
 * RecyclerView adapter over the documents of a Firestore query. While listening, every snapshot
 * replaces the rows, then onDataChanged is called; a listener error goes to onError.
 */
public abstract class FirestoreAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements EventListener<QuerySnapshot> {

    /**
     * The field is public and not final, but a new query only takes effect at the next
     * startListening after a stopListening, because a live registration stays on the old query.
     */
    public Query query;

    public final ArrayList<DocumentSnapshot> snapshots = new ArrayList<>();

    private ListenerRegistration registration;

    public FirestoreAdapter(Query query) {
        this.query = query;
    }

    @Override
    public void onEvent(QuerySnapshot documentSnapshots, FirebaseFirestoreException e) {
        if (e != null) {
            onError(e);
            return;
        }
        // Clearing before adding makes each snapshot a full replacement, so removed documents
        // disappear and the row count always equals the latest snapshot's size.
        snapshots.clear();
        snapshots.addAll(documentSnapshots.getDocuments());
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * Listening twice keeps one registration.
     */
    public void startListening() {
        if (query != null && registration == null) {
            registration = query.addSnapshotListener(this);
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    public void onDataChanged() {
    }

    public void onError(FirebaseFirestoreException e) {
    }
}
