/*
 * Checks the main screen's second tab. It needs one row for each name in array_default_famous, and
 * each row's image must match the bundled resource at the same index. A tap on a row must open
 * FamousDetailActivity with that row's index and title. The fragment is found among the activity's
 * fragments after the main looper has drained.
 */
package app.famous.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DefaultFamousImages;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;
import com.selvario.trot.ui.saying.FamousDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultFamousFragmentTest {

    @Test
    public void secondTabListsEveryNameWithItsImageAndOpensTheDetail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted main-thread work, so the tab fragments exist before the fragment manager
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        DefaultFamousFragment fragment = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof DefaultFamousFragment) {
                fragment = (DefaultFamousFragment) page;
            }
        }

        String[] names = activity.getResources().getStringArray(R.array.array_default_famous);
        // The count check holds only while all rows fit on screen, because RecyclerView creates
        // children for visible rows only.
        RecyclerView recyclerView = (RecyclerView) fragment.getCachedView(R.id.recyclerView);
        assertEquals(names.length, recyclerView.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.nameTextView)).getText().toString());
            ImageView image = row.findViewById(R.id.famousImageView);
            // Glide loads off the main thread.
            for (int wait = 0; image.getDrawable() == null && wait < 100; wait++) {
                // The loop waits up to 100 times for 50 ms, about five seconds per row. Idling
                // after each sleep lets the delivered result set the drawable.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Decoding the same resource gives the pixel Glide should have shown. Only the
            // top-left pixel is compared.
            int expected = BitmapFactory.decodeResource(activity.getResources(), DefaultFamousImages.imageResIds[i]).getPixel(0, 0);
            assertEquals(expected, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
        }

        // Row 1 rather than row 0 lets the index check tell a real index apart from a default of
        // 0. The -1 fallback appears only when the extra is missing.
        recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamousDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(names[1], intent.getStringExtra("title"));
    }
}
