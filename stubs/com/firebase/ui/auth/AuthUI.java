/*
 * Stand-in for FirebaseUI's sign-in entry (com.firebaseui:firebase-ui-auth needs firebase-auth,
 * which is not served; sign-in services are not rebuilt). The builder records what the caller sets
 * into the sign-in Intent; no provider screen answers it: a run or test completes sign-in with
 * completeSignIn and hands its result Intent back as the sign-in activity would.
 */
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {

    public static final String ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN";

    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    /** Stand-in for the provider's screen: signs the named user in, returns the RESULT_OK data. */
    public Intent completeSignIn(String uid, String displayName, String email) {
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(uid, displayName, email));
        return new IdpResponse(null).toIntent();
    }

    public static class IdpConfig {
        private final String providerId;

        IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    public final class SignInIntentBuilder {
        private final Intent intent = new Intent(ACTION_SIGN_IN).putExtra("smartLockEnabled", true);

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            ArrayList<String> ids = new ArrayList<>();
            for (IdpConfig config : idpConfigs) {
                ids.add(config.getProviderId());
            }
            intent.putStringArrayListExtra("providers", ids);
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            intent.putExtra("logo", logo);
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            intent.putExtra("tosUrl", tosUrl).putExtra("privacyPolicyUrl", privacyPolicyUrl);
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            intent.putExtra("smartLockEnabled", enabled);
            return this;
        }

        public SignInIntentBuilder setAllowAnonymous(boolean allow) {
            intent.putExtra("allowAnonymous", allow);
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
