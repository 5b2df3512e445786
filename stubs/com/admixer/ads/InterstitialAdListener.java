/*
 * Stand-in for AdMixer's interstitial callbacks (an ad service, not served).
 */
package com.admixer.ads;

public interface InterstitialAdListener {

    void onInterstitialAdClosed(InterstitialAd ad);

    void onInterstitialAdFailedToReceive(int errorCode, String errorMessage, InterstitialAd ad);

    void onInterstitialAdReceived(String adapterName, InterstitialAd ad);

    void onInterstitialAdShown(String adapterName, InterstitialAd ad);

    void onLeftClicked(String adapterName, InterstitialAd ad);

    void onRightClicked(String adapterName, InterstitialAd ad);
}
