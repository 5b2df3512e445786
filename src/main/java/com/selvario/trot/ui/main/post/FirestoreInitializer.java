/*
 * Returns the default FirebaseFirestore instance through the Firebase KTX extension when invoked;
 * the shared INSTANCE feeds a lazy property, so Firestore is first obtained on first use.
 */
package com.selvario.trot.ui.main.post;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import kotlin.jvm.functions.Function0;

public final class FirestoreInitializer implements Function0<FirebaseFirestore> {
    public static final FirestoreInitializer INSTANCE = new FirestoreInitializer();

    @Override
    public FirebaseFirestore invoke() {
        return FirestoreKt.getFirestore(Firebase.INSTANCE);
    }
}
