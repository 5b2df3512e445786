/*
 * Stand-in for FirebaseUI's sign-in result (firebase-ui-auth, not served usable): carried in the
 * result Intent; holds the error of a failed sign-in, none for a successful one.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    private static final String EXTRA_IDP_RESPONSE = "extra_idp_response";

    private final FirebaseUiException error;

    IdpResponse(FirebaseUiException error) {
        this.error = error;
    }

    /** The response in a result Intent, null when there is none (sign-in cancelled). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return resultIntent == null ? null : (IdpResponse) resultIntent.getSerializableExtra(EXTRA_IDP_RESPONSE);
    }

    public static IdpResponse from(FirebaseUiException error) {
        return new IdpResponse(error);
    }

    public FirebaseUiException getError() {
        return error;
    }

    public Intent toIntent() {
        return new Intent().putExtra(EXTRA_IDP_RESPONSE, this);
    }
}
