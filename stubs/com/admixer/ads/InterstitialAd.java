/*
 * Stand-in for AdMixer's InterstitialAd (an ad service, not served). There is no ad server, so
 * starting it reports, on the main looper, that no ad was received.
 */
package com.admixer.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    public static final int ERROR_NO_AD = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdInfo adInfo;

    public InterstitialAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdInfo(AdInfo info, Activity activity) {
        adInfo = info;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void startInterstitial() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialAdFailedToReceive(ERROR_NO_AD, "no ad server", InterstitialAd.this);
                }
            }
        });
    }

    public void stopInterstitial() {
        handler.removeCallbacksAndMessages(null);
    }
}
