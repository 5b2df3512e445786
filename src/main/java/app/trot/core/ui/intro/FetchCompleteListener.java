package app.trot.core.ui.intro;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how the Remote Config fetch ended; the defaults stay active when it fails.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public static final FetchCompleteListener INSTANCE = new FetchCompleteListener();

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Log.d("IntroActivity", "Config params updated: " + task.getResult());
        } else {
            Log.w("IntroActivity", "Fetch failed", task.getException());
        }
    }
}
