/*
 * Stand-in for Realm (realm-android: its native core cannot load here): keeps the context and
 * the default configuration the application sets at start.
 */
package io.realm;

import android.content.Context;

public final class Realm {

    public static Context applicationContext;

    public static RealmConfiguration defaultConfiguration;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }
}
