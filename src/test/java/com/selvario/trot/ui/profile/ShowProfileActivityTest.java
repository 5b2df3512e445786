/*
 * Tests the screen that shows a profile image from a storage path. start writes a PNG to the local
 * file behind "images/profile.png" and opens the screen with that path and an optional post id. It
 * then waits until the image view has a drawable. The tests check the shown bitmap, that the
 * wallpaper button sets exactly that bitmap, and that tapping the image sets the wallpaper only at
 * 500 ms. They also check that the open-post button needs a post id and that close finishes the
 * screen. writeImage and waitFor come from WallPaperMainActivityTest.
 */
package com.selvario.trot.ui.profile;

import static com.selvario.trot.ui.wallpaper.WallPaperMainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.post.RestaurantDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class ShowProfileActivityTest {

    private ShowProfileActivity start(String postId) throws Exception {
        // The PNG is written to the file StorageUtil maps the path to, so the screen finds an
        // image at the path it is given.
        writeImage(StorageUtil.INSTANCE.getStorageRef("images/profile.png").localFile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowProfileActivity.class)
                .putExtra("IMAGE_PATH", "images/profile.png").putExtra("key_restaurant_id", postId);
        ShowProfileActivity activity = Robolectric.buildActivity(ShowProfileActivity.class, intent).setup().get();
        // Loading is asynchronous, so start waits; waitFor fails the test if no drawable arrives
        // within about five seconds.
        waitFor(() -> image(activity).getDrawable() != null);
        return activity;
    }

    private static ImageView image(ShowProfileActivity activity) {
        return activity.findViewById(R.id.profileImageView);
    }

    private static Bitmap wallpaper() {
        // Reads the bitmap Robolectric's wallpaper shadow holds for the system wallpaper; null
        // means none has been set.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void showsImageAtStoragePath() throws Exception {
        assertTrue(image(start("post1")).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void wallpaperButtonSetsShownImage() throws Exception {
        ShowProfileActivity activity = start("post1");
        activity.findViewById(R.id.profileWallpaperButton).performClick();
        // assertSame requires the wallpaper to be the very bitmap object that is on screen.
        assertSame(((BitmapDrawable) image(activity).getDrawable()).getBitmap(), wallpaper());
    }

    @Test
    public void imageClickSetsWallpaperHalfSecondLater() throws Exception {
        image(start("post1")).performClick();
        // idleFor advances the looper's clock. At 499 ms nothing is set; one more millisecond
        // reaches 500 ms and the wallpaper appears, so it is set at 500 ms and not before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(wallpaper());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotNull(wallpaper());
    }

    @Test
    public void openPostOpensItsDetailOnlyWithAnId() throws Exception {
        ShowProfileActivity activity = start("post1");
        activity.findViewById(R.id.profileOpenPostButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestaurantDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("post1", next.getStringExtra("key_restaurant_id"));

        // With a null post id, the same button starts nothing.
        ShowProfileActivity withoutId = start(null);
        withoutId.findViewById(R.id.profileOpenPostButton).performClick();
        assertNull(shadowOf(withoutId).getNextStartedActivity());
    }

    @Test
    public void closeFinishesScreen() throws Exception {
        ShowProfileActivity activity = start("post1");
        activity.findViewById(R.id.profileCloseButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
