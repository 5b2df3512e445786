/*
 * Stand-in for Firestore's ktx extension (com.google.firebase:firebase-firestore-ktx, not served).
 */
package com.google.firebase.firestore.ktx;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;

public final class FirestoreKt {

    private FirestoreKt() {
    }

    public static FirebaseFirestore getFirestore(Firebase receiver) {
        return FirebaseFirestore.getInstance();
    }
}
