/*
 * Stand-in for FirebaseUI's sign-in error (firebase-ui-auth, not served usable): a code of ErrorCodes.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {

    private final int errorCode;

    public FirebaseUiException(int errorCode) {
        super("Sign-in failed with code " + errorCode);
        this.errorCode = errorCode;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
