package com.selvario.trot;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.util.ImageSaver;
import c.d.b.a.j_2;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class TrotApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();

    // Realm must be initialised before any configuration is built or set.
    Realm.init(this);
    final RealmConfiguration.Builder myConfig = new RealmConfiguration.Builder();
    myConfig.b("myrealm.realm");
    final RealmConfiguration config = myConfig.build();
    Realm.Q(config);

    // default shared preferences, named "<package>_preferences"
    String packageName = getPackageName();
    if (TextUtils.isEmpty(packageName)) {
      packageName = getPackageName();
    }
    // Uses the file name Android gives default shared preferences, so both point at one store.
    j_2.a_4 = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);

    ImageSaver.init(getApplicationContext());
  }
}
