/*
 * Stand-in for Firestore's QuerySnapshot (see FirebaseFirestore): the documents a query gave, in order.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {

    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = new ArrayList<>(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
