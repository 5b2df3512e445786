package app.trot.ui.screens.main;

import android.widget.Toast;

import com.selvario.trot.ui.main.MainActivity;

import io.reactivex.functions.Consumer;

/**
 * A second back press within EXIT_INTERVAL_MILLIS closes the main screen; otherwise a toast asks
 * for one more press.
 */
public final class BackPressConsumer implements Consumer<Long> {
    public final MainActivity activity;

    public BackPressConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long gapMillis) {
        if (gapMillis < MainActivity.EXIT_INTERVAL_MILLIS) {
            activity.finish();
        } else {
            Toast.makeText(activity, "'뒤로' 버튼을 한 번 더 누르면 종료됩니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
