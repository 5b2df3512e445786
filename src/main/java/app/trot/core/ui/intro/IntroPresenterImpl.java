package app.trot.core.ui.intro;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import app.util.DelayedEmitter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Intro logic: remembers that the permission notice was confirmed, and moves on to the main
 * screen once the intro has been shown for SPLASH_MILLIS.
 */
public final class IntroPresenterImpl implements IntroPresenter {

    public static final long SPLASH_MILLIS = 1000L;

    public final IntroView view;

    /**
     * Deadline for DelayedEmitter, counted from the intro's start.
     */
    public final long proceedAtMillis = SystemClock.uptimeMillis() + SPLASH_MILLIS;

    public IntroPresenterImpl(IntroView view) {
        this.view = view;
    }

    public Activity getActivity() {
        return (Activity) view;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    @Override
    public void onDialogConfirmed() {
        getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE).edit()
                .putBoolean("permission", true)
                .apply();
        proceed();
    }

    /**
     * Waits off the main thread until the deadline, then navigates on the main thread.
     */
    public void proceed() {
        Observable.create(new DelayedEmitter(proceedAtMillis))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ignored) {
                        view.navigateToMain();
                    }
                });
    }
}
