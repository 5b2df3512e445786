/*
 * Logs under the intro's tag once the Mobile Ads SDK reports that initialization has finished. The
 * status is not inspected, and one shared instance serves every call.
 */
package app.trot.core.ui.intro;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitListener implements OnInitializationCompleteListener {
    public static final MobileAdsInitListener INSTANCE = new MobileAdsInitListener();

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("IntroActivity", "MobileAds initialized");
    }
}
