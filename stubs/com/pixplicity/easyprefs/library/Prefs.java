/*
 * Stand-in for EasyPrefs' Prefs (com.pixplicity:easyprefs, not served): only the shared
 * preferences that the application sets at start and the screens read.
 */
package com.pixplicity.easyprefs.library;

import android.content.SharedPreferences;

public final class Prefs {

    public static SharedPreferences preferences;

    private Prefs() {
    }
}
