/*
 * Stand-in for Firestore's ListenerRegistration (see FirebaseFirestore): removing stops the events.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
