/*
 * Stand-in for Firestore's WriteBatch (see FirebaseFirestore): the sets are written on commit.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {

    private final List<Runnable> writes = new ArrayList<>();

    WriteBatch() {
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        // Reads data only at commit, where Firestore converts it on set.
        writes.add(() -> documentRef.set(data));
        return this;
    }

    public Task<Void> commit() {
        for (Runnable write : writes) {
            write.run();
        }
        return Tasks.forResult(null);
    }
}
