/*
 * Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore): the error a snapshot
 * listener receives.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code { PERMISSION_DENIED }

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(code + ": " + detailMessage);
    }
}
