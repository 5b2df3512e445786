/*
 * Stand-in for Firebase's ktx entry object (com.google.firebase:firebase-common-ktx, not served):
 * the receiver that the Firestore and Auth stand-ins' extension calls take.
 */
package com.google.firebase.ktx;

public final class Firebase {

    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
