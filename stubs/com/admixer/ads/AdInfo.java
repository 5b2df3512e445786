/*
 * Stand-in for AdMixer's AdInfo (an ad service, not served): the settings of one ad slot.
 */
package com.admixer.ads;

import java.util.HashMap;
import java.util.Map;

public final class AdInfo {

    public final String adUnitId;

    public final Map<String, String> adapterAdInfo = new HashMap<>();

    public int maxRetryCountInSlot;

    public int interstitialTimeout;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setMaxRetryCountInSlot(int count) {
        maxRetryCountInSlot = count;
    }

    public void setInterstitialTimeout(int timeout) {
        interstitialTimeout = timeout;
    }

    public void setAdapterAdInfo(String adapter, String key, String value) {
        adapterAdInfo.put(adapter + "." + key, value);
    }
}
