/*
 * Drives MainActivity under Robolectric. The first test checks the three tabs, their custom labels
 * and the pager fragments behind them, and that selecting a page also selects its tab. It also
 * checks the banner text, the cleared interstitial and the "trotsinger" topic subscription. The
 * second test checks the double-back-press exit and its two-second window. The looper is idled
 * after setup and after each action, because tab selection, ad callbacks and toasts run as posted
 * main-thread work.
 */
package com.selvario.trot.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.famous.ui.DefaultFamousFragment;
import app.post.fragment.MainCategoryFragment;
import app.trot.ui.screens.adapter.TabPagerAdapter;
import app.trot.ui.screens.main.extra.CategoryFragmentThird;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selvario.trot.shininsun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsThreeTabsWithTheirPagesAndAdStandIns() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // Expected labels in tab order. Each tab uses a custom view whose tabTextView holds the
        // text, so the text is read from there and not from the tab itself.
        int[] labels = {R.string.navigation_category_main, R.string.navigation_category_00, R.string.navigation_category_04};
        for (int i = 0; i < 3; i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabTextView);
            assertEquals(activity.getString(labels[i]), label.getText().toString());
        }
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabPagerAdapter adapter = (TabPagerAdapter) pager.getAdapter();
        // getItem is called directly on the adapter, so these checks show which fragment type each
        // position creates, not which instance the pager currently holds.
        assertTrue(adapter.getItem(0) instanceof MainCategoryFragment);
        assertTrue(adapter.getItem(1) instanceof DefaultFamousFragment);
        assertTrue(adapter.getItem(2) instanceof CategoryFragmentThird);
        // Moving the pager must move the tab selection too; the idle lets that listener run before
        // the selected position is read.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getSelectedTabPosition());

        assertEquals("AD", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        // With no ad server, the interstitial stand-in reports a failure and the field is cleared.
        assertNull(activity.interstitialAd);
        // Startup must have subscribed the app to the "trotsinger" messaging topic.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("trotsinger"));
    }

    @Test
    public void secondBackPressWithinTwoSecondsFinishes() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Looper looper = Looper.getMainLooper();

        // First press: it shows the exit hint toast and keeps the activity open.
        activity.onBackPressed();
        shadowOf(looper).idle();
        assertEquals("'뒤로' 버튼을 한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // MainActivity reads the wall clock, so the test waits for real.
        Thread.sleep(2100);
        // After 2.1 s the first press has expired, so this press counts as a new first press: it
        // toasts again and does not finish. Resetting the toasts first lets the count of one prove
        // that.
        ShadowToast.reset();
        activity.onBackPressed();
        shadowOf(looper).idle();
        assertFalse(activity.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());

        // Pressed again at once, this press falls inside the two-second window and finishes the
        // activity.
        activity.onBackPressed();
        shadowOf(looper).idle();
        assertTrue(activity.isFinishing());
    }
}
