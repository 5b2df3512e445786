/*
 * Tests the sayings detail screen, which is opened with an "index" and a "title" extra. The title
 * becomes the activity title, and the list shows the string array famous_sayings_<index> in order.
 * The save and share buttons on a row render that row's saying card to a PNG. Saving writes it
 * under external storage and shows a toast; sharing sends it through a chooser. Both checks decode
 * the image and expect the card colour at its top-left pixel.
 */
package com.selvario.trot.ui.saying;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selvario.trot.shininsun.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FamousDetailActivityTest {

    private FamousDetailActivity open(int index, String title) {
        Intent intent = new Intent().putExtra("index", index).putExtra("title", title);
        FamousDetailActivity activity = Robolectric.buildActivity(FamousDetailActivity.class, intent).setup().get();
        // Idling after setup lets the RecyclerView lay out its rows, so getChildAt returns them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView list(FamousDetailActivity activity) {
        return activity.findViewById(R.id.sayingRecyclerView);
    }

    @Test
    public void showsTitleAndTheEntrysSayings() {
        FamousDetailActivity activity = open(2, "공자");
        assertEquals("공자", activity.getTitle().toString());
        String[] expected = activity.getResources().getStringArray(R.array.famous_sayings_2);
        RecyclerView recyclerView = list(activity);
        // Only rows that are currently laid out are compared, so this passes only when every
        // saying of entry 2 is attached as a child.
        String[] shown = new String[recyclerView.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            FamousDetailActivity.Adapter.ItemViewHolder holder = (FamousDetailActivity.Adapter.ItemViewHolder)
                    recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            shown[i] = holder.contentView.getText().toString();
        }
        assertArrayEquals(expected, shown);
    }

    @Test
    public void saveWritesThePngAndTellsTheUser() {
        // External storage is marked mounted before the save writes to it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FamousDetailActivity activity = open(0, "이순신");
        list(activity).getChildAt(1).findViewById(R.id.saveButton).performClick();

        // After the click, the shareView field holds the text view of the clicked row, the second
        // one.
        assertEquals(list(activity).getChildAt(1).findViewById(R.id.sayingTextView), activity.shareView);
        // Exactly one file must land in WorldCup/WorldCup/image under external storage, and its
        // name must end in .png.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "WorldCup/WorldCup/image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The saying's card is drawn, background first.
        assertEquals(activity.getColor(R.color.famous_card), BitmapFactory.decodeFile(saved[0].getPath()).getPixel(0, 0));
        assertEquals("사진이 저장되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() throws Exception {
        FamousDetailActivity activity = open(3, "소크라테스");
        list(activity).getChildAt(0).findViewById(R.id.shareButton).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. The image comes as an
        // EXTRA_STREAM Uri, which is read back through the content resolver.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", send.getType());
        assertEquals(activity.getColor(R.color.famous_card),
                BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image)).getPixel(0, 0));
    }
}
