/*
 * Sets up app-wide storage once at process start: the default Realm database, the shared
 * preferences file the Prefs helper reads, and the image saver.
 */
package com.selvario.trot;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.ImageSaver;
import com.pixplicity.easyprefs.library.Prefs;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class TrotApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();

    // Realm must be initialised with a context before any configuration is built or any Realm is
    // opened.
    Realm.init(this);
    final RealmConfiguration.Builder myConfig = new RealmConfiguration.Builder();
    myConfig.name("myrealm.realm");
    final RealmConfiguration config = myConfig.build();
    // Later calls to Realm.getDefaultInstance() open the file named above.
    Realm.setDefaultConfiguration(config);

    // default shared preferences, named "<package>_preferences"
    String packageName = getPackageName();
    if (TextUtils.isEmpty(packageName)) {
      packageName = getPackageName();
    }
    Prefs.preferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);

    ImageSaver.init(getApplicationContext());
  }
}
