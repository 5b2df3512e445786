/*
 * Runs the startup screen. It initialises the ad SDKs, creates the intro presenter with this
 * activity as its view, and configures and starts a remote config fetch. Then, depending on a
 * stored flag, it either proceeds straight away or shows the permission dialog. Navigation and the
 * dialog are exposed as IntroView methods for the presenter to call, and confirming the dialog
 * hands control back to the presenter.
 */
package com.selvario.trot.ui.intro;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.trot.ads.AdConfig;
import app.trot.core.ui.base.BaseActivity;
import app.trot.core.ui.dialog.PermissionDialog;
import app.trot.core.ui.intro.FetchCompleteListener;
import app.trot.core.ui.intro.IntroPresenter;
import app.trot.core.ui.intro.IntroPresenterImpl;
import app.trot.core.ui.intro.IntroView;
import app.trot.core.ui.intro.MobileAdsInitListener;

import com.admixer.ads.AdMixer;
import com.admixer.common.Logger;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.internals.AnkoInternals;

public final class IntroActivity extends BaseActivity implements IntroView {
  public IntroPresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.intro_activity);

    Logger.setLogLevel(Logger.LogLevel.Verbose);
    // Each call maps a network name to an adapter class name, and all three are registered before
    // AdMixer.init.
    AdMixer.registerAdapter("admob", "com.admixer.sample.adapters.AdmobAdapter");
    AdMixer.registerAdapter("cauly", "com.admixer.sample.adapters.CaulyAdapter");
    AdMixer.registerAdapter("facebook", "com.admixer.sample.adapters.FacebookAdapter");

    AdMixer.init(this, "YOUR_ADMIXER_MEDIA_KEY", AdConfig.adUnits);
    AdMixer.setTagForChildDirectedTreatment(1);
    MobileAds.initialize(this, MobileAdsInitListener.INSTANCE);
    AudienceNetworkAds.initialize(this);

    final IntroPresenterImpl introPresenter = new IntroPresenterImpl(this);
    // Cached values are reused for up to 3000 seconds (50 minutes) before fetchAndActivate goes
    // back to the server.
    final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3000)
        .build();
    introPresenter.getRemoteConfig().setConfigSettings(configSettings);
    introPresenter.getRemoteConfig().setDefaults(R.xml.remote_config_defaults);
    final Task<Boolean> fetchAndActivate = introPresenter.getRemoteConfig().fetchAndActivate();
    // The listener is bound to the activity, so it is removed when the activity stops instead of
    // outliving it.
    fetchAndActivate.addOnCompleteListener(introPresenter.getActivity(),
        FetchCompleteListener.INSTANCE);

    // show the permission dialog unless the "permission" flag is already set
    final SharedPreferences prefs = introPresenter.getActivity().getSharedPreferences(
        "pref", MODE_PRIVATE);
    // The flag is read from the preferences file "pref", not the one the application sets up for
    // Prefs. If the flag is absent, it counts as false.
    final boolean requestedPermissionsBefor = prefs.getBoolean(
        "permission", false);
    if (requestedPermissionsBefor) {
      introPresenter.proceed();
    } else {
      introPresenter.view.showPermissionDialog();
    }
    // The field is assigned last. DialogConfirmListener reads it only when the user confirms,
    // which happens after onCreate returns.
    presenter = introPresenter;
  }

  @Override
  public void navigateToMain() {
    final Intent intent = AnkoInternals.createIntent(this, MainActivity.class, new Pair[]{});
    // Using NEW_TASK together with CLEAR_TASK removes the intro screen from the task, so Back from
    // the main screen does not return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override public void showPermissionDialog() {
    final PermissionDialog dialog = new PermissionDialog(IntroActivity.this);
    dialog.setCancelable(true);
    dialog.onConfirmListener = new DialogConfirmListener();
    dialog.show();
  }

  /**
   * A function object of arity two that ignores its dialog and button arguments and forwards the
   * confirmation to the presenter.
   */
  final class DialogConfirmListener extends Lambda<Unit> implements Function2<Dialog, Integer, Unit> {
    DialogConfirmListener() {
      super(2);
    }

    @Override
    public Unit invoke(Dialog dialog, Integer which) {
      presenter.onDialogConfirmed();
      return Unit.INSTANCE;
    }
  }
}
