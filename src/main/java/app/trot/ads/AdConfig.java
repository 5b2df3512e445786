package app.trot.ads;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The ad unit ids the screens use, handed to AdMixer at start.
 */
public final class AdConfig {

    public static final ArrayList<String> adUnits = new ArrayList<>(Arrays.asList(
            "YOUR_BANNER_AD_ID", "YOUR_INTERSTITIAL_AD_ID",
            "YOUR_ADMIXER_BANNER_KEY", "YOUR_ADMIXER_INTERSTITIAL_KEY"));
}
