/*
 * Stand-in for Firebase Remote Config (firebase-config, a server that is not served): it keeps
 * the settings and the defaults resource the app gives it; with no server, a fetch finds nothing
 * new, so fetchAndActivate completes with false and the defaults stay active.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public FirebaseRemoteConfigSettings settings;

    public int defaultsResId;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaults(int resourceId) {
        defaultsResId = resourceId;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
