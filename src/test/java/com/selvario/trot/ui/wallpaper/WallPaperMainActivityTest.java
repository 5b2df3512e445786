/*
 * Tests wallpaper search against a local image search server. The server serves the PNGs written
 * to a temporary folder: two whose names contain "trot star" and one other. Before each test the
 * server starts on a free port and its URL is set on NaverImageSearcher; after each test it is
 * stopped. The tests cover matches shown as thumbnails, the empty and failed-search messages,
 * tapping a result to open DetailActivity with its image link, and setting that image as the
 * wallpaper. writeImage and waitFor are public and static, so ShowProfileActivityTest reuses them.
 */
package com.selvario.trot.ui.wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.openapi.ImageSearchServer;
import com.selvario.trot.shininsun.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.wallpaper.search.NaverImageSearcher;

@RunWith(RobolectricTestRunner.class)
public class WallPaperMainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ImageSearchServer server;

    @Before
    public void startServer() throws Exception {
        // The queries below match on these file names: "Trot Star" and "star" each find the two
        // star images, and "nothing" finds none.
        for (String name : new String[]{"trot star 1.png", "trot star 2.png", "other.png"}) {
            writeImage(new File(folder.getRoot(), name));
        }
        // Port 0 lets the server take a free port. The static baseUrl must point at it before any
        // search screen is built.
        server = new ImageSearchServer(folder.getRoot(), 0);
        NaverImageSearcher.baseUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void writeImage(File file) throws Exception {
        file.getParentFile().mkdirs();
        // A blank 4×3 PNG is enough. Creating the parent folders first lets callers pass a path in
        // a directory that does not exist yet.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times with 25 ms sleeps, about five seconds, idling the main looper each
        // round so posted results land. The final assert fails the test on a timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private TextView searchMessage(String query) throws InterruptedException {
        TextView message = start(WallPaperMainActivity.class, "GAME_INFO_NAME", query).findViewById(R.id.wallpaperMessageView);
        // The message view stays empty until the search ends, so its first non-empty text is the
        // outcome.
        waitFor(() -> message.length() > 0);
        return message;
    }

    @Test
    public void searchShowsThumbnailsOfMatchingImages() throws Exception {
        GridView grid = start(WallPaperMainActivity.class, "GAME_INFO_NAME", "Trot Star").findViewById(R.id.wallpaperGridView);
        // Expects two matches, and waits until the second cell has a drawable, which means its
        // thumbnail has loaded.
        waitFor(() -> grid.getCount() == 2 && ((ImageView) grid.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void emptyResultAndFailedSearchShowMessages() throws Exception {
        assertEquals("이미지를 찾지 못했습니다", searchMessage("nothing").getText().toString());
        // With the server stopped, the request fails and the failure message is shown instead.
        server.stop();
        assertEquals("이미지 검색에 실패했습니다", searchMessage("trot").getText().toString());
    }

    @Test
    public void tappingResultOpensDetailShowingImage() throws Exception {
        WallPaperMainActivity activity = start(WallPaperMainActivity.class, "GAME_INFO_NAME", "star");
        GridView grid = activity.findViewById(R.id.wallpaperGridView);
        waitFor(() -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The second result carries the server URL of "trot star 2.png", with the space
        // percent-encoded, in the IMAGE_LINK extra; DetailActivity is built from that same intent.
        assertEquals(server.url() + "images/trot%20star%202.png", next.getStringExtra("IMAGE_LINK"));
        ImageView image = Robolectric.buildActivity(DetailActivity.class, next).setup().get().findViewById(R.id.detailImageView);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void detailSetsImageAsWallpaper() throws Exception {
        DetailActivity activity = start(DetailActivity.class, "IMAGE_LINK", server.url() + "images/other.png");
        ImageView image = activity.findViewById(R.id.detailImageView);
        waitFor(() -> image.getDrawable() != null);
        activity.findViewById(R.id.setWallpaperButton).performClick();
        // The wait ends on the success toast; after that, the shadow must hold a system wallpaper
        // bitmap.
        waitFor(() -> "배경화면을 설정했습니다".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
