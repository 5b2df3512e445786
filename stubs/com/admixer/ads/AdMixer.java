/*
 * Stand-in for the AdMixer SDK's entry point (an ad service, not served): keeps what the app
 * registers; there is no ad server behind it.
 */
package com.admixer.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdMixer {

    public static final Map<String, String> adapters = new HashMap<>();

    public static String mediaKey;

    public static List<String> adUnits;

    public static int tagForChildDirectedTreatment;

    public static void registerAdapter(String name, String className) {
        adapters.put(name, className);
    }

    public static void init(Context context, String key, List<String> units) {
        mediaKey = key;
        adUnits = units;
    }

    public static void setTagForChildDirectedTreatment(int tag) {
        tagForChildDirectedTreatment = tag;
    }
}
