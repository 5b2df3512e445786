/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): one in-memory
 * database per process. Documents are kept by path; query listeners hear on the main thread when
 * they register and after every write to their collection.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    /**
     * Ignores the flag, where Firestore turns its debug logging on or off.
     */
    public static void setLoggingEnabled(boolean enabled) {
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(this, documentPath);
    }

    public WriteBatch batch() {
        return new WriteBatch();
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : new HashMap<>(data);
    }

    /** The documents directly in a collection, in id order. */
    synchronized List<DocumentSnapshot> documentsIn(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.subMap(collectionPath + "/", collectionPath + "0").entrySet()) {
            String id = entry.getKey().substring(collectionPath.length() + 1);
            if (id.indexOf('/') < 0) {
                result.add(new DocumentSnapshot(id, new HashMap<>(entry.getValue())));
            }
        }
        return result;
    }

    void write(String path, Object data, boolean merge) {
        Map<String, Object> fields = CustomClassMapper.toMap(data);
        synchronized (this) {
            Map<String, Object> old = documents.get(path);
            // Merging replaces each written top-level field whole, where Firestore merges nested
            // maps field by field.
            if (merge && old != null) {
                old.putAll(fields);
            } else {
                documents.put(path, fields);
            }
        }
        String collectionPath = path.substring(0, path.lastIndexOf('/'));
        // Every write to the collection sends each of its listeners a fresh snapshot, even when
        // the query's result is unchanged, where Firestore reports only changes.
        for (Object[] entry : new ArrayList<>(listeners)) {
            if (((Query) entry[0]).path.equals(collectionPath)) {
                deliver(entry);
            }
        }
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        final Object[] entry = {query, listener};
        listeners.add(entry);
        deliver(entry);
        return () -> listeners.remove(entry);
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Object[] entry) {
        mainThread.post(() -> {
            if (listeners.contains(entry)) {
                ((EventListener<QuerySnapshot>) entry[1]).onEvent(((Query) entry[0]).run(), null);
            }
        });
    }
}
