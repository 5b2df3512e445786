/*
 * Logs the position of each selected tab under MainActivity's tag, for example "page selected : 2"
 * for the third tab. Other page events keep the empty defaults of SimpleOnPageChangeListener.
 */
package app.trot.ui.screens.main;

import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.selvario.trot.ui.main.MainActivity;

/**
 * Logs the tab the user moves to.
 */
public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(MainActivity.TAG, "page selected : " + position);
    }
}
