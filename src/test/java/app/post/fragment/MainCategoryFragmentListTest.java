/*
 * Drives the main screen's post list against Firestore and Storage. Posts are written in batches
 * with rising timestamps. The test then reads the adapter's snapshots, lays the RecyclerView out
 * at a fixed size to inspect its rows, and works the filter dialog. The static clock is shared by
 * all tests in the class and only grows, so each write is newer than everything written before it.
 * The helpers idle the main looper after each action so that posted updates reach the list before
 * the asserts.
 */
package app.post.fragment;

import static com.selvario.trot.ui.wallpaper.WallPaperMainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DialogBinding;
import app.util.StorageUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.WriteBatch;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;
import com.selvario.trot.ui.main.post.RestaurantDetailActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shared.app.trot.model.Post;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryFragmentListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /** Later than the posts other tests wrote, so this class's posts are the newest. */
    private static long clock = System.currentTimeMillis() + 60000;
    private MainActivity activity;
    private MainCategoryFragment fragment;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume. The fragment is then picked
        // out of the fragment manager's list.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof MainCategoryFragment) {
                fragment = (MainCategoryFragment) each;
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes posts in a batch as NewPostActivity does, each newer than the last. */
    private static void write(String imagePath, int price, int... numRatings) {
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        WriteBatch batch = firestore.batch();
        // Example: write(path, 2, 5, 9, 1) adds three posts priced 2 with ratings 5, 9 and 1,
        // timestamped clock, clock+1 and clock+2, so the post rated 1 is the newest of them.
        for (int n : numRatings) {
            Post post = new Post("trot", "nick" + n, "body" + n, imagePath);
            post.price = price;
            post.numRatings = n;
            post.timestamp = new Date(clock++);
            batch.set(firestore.collection("post").document(), post);
        }
        // The task is not awaited; the idle afterwards runs whatever the commit posted to the main
        // thread before the caller asserts.
        batch.commit();
        idle();
    }

    private List<Post> rows() {
        List<Post> posts = new ArrayList<>();
        // toObject rebuilds each row through Post's no-argument constructor and public fields.
        for (DocumentSnapshot snapshot : fragment.adapter.snapshots) {
            posts.add(snapshot.toObject(Post.class));
        }
        return posts;
    }

    private View row(int position) {
        // An explicit measure and layout at 480 by 800 forces a layout pass so that rows exist as
        // children. getChildAt counts laid-out rows, not adapter positions.
        RecyclerView recycler = activity.findViewById(R.id.recyclerRestaurants);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.getChildAt(position);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String sortLabel() {
        return text(activity.findViewById(R.id.textCurrentSortBy));
    }

    /** Opens the filter dialog from the filter bar; picks a sort and a price. */
    private DialogBinding openFilters(int sort, int price) {
        activity.findViewById(R.id.filterBar).performClick();
        idle();
        // Spinner positions index the dialog's choice lists: the tests use spinnerFrom for the
        // sort and spinnerTo for the price.
        DialogBinding binding = fragment.filterDialog.getBinding();
        binding.spinnerFrom.setSelection(sort);
        binding.spinnerTo.setSelection(price);
        return binding;
    }

    @Test
    public void listShowsNewestFiftyPostsWithTheirImages() throws Exception {
        // A 4 by 3 PNG is stored at posts/a.png, and the test waits for the upload task, so rows
        // that point at that path have a file to load.
        File png = folder.newFile("a.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        Task<?> upload = StorageUtil.INSTANCE.getStorageRef("posts/a.png").putFile(Uri.fromFile(png));
        waitFor(upload::isComplete);
        // This writes 51 posts rated 0 through 50. The list keeps the newest 50, so rating 50
        // comes first, rating 1 comes last, and rating 0, the oldest, is left out.
        for (int i = 0; i <= 50; i++) {
            write("posts/a.png", 0, i);
        }

        List<Post> rows = rows();
        assertEquals(50, rows.size());
        assertEquals(50, rows.get(0).numRatings);
        assertEquals(1, rows.get(49).numRatings);
        View row = row(0);
        assertEquals("nick50", text(row.findViewById(R.id.postNickName)));
        assertEquals("body50", text(row.findViewById(R.id.postBody)));
        ImageView image = row.findViewById(R.id.postImage);
        // Waits until the row's image view has a drawable, which shows that the stored file
        // reached the row.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void emptyResultShowsEmptyViewAndListenerErrorShowsSnackbar() {
        // The test expects nothing yet to pass price choice 3, so the empty view shows and the
        // list hides. The post priced 3 written below must swap the two back.
        openFilters(0, 3).buttonSubmit.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerRestaurants).getVisibility());

        write("posts/a.png", 3, 7);
        assertEquals(View.GONE, activity.findViewById(R.id.viewEmpty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerRestaurants).getVisibility());

        // Calling onEvent directly with a PERMISSION_DENIED exception takes the listener's error
        // path, which must show the snackbar text checked below.
        fragment.adapter.onEvent(null, new FirebaseFirestoreException("denied", FirebaseFirestoreException.Code.PERMISSION_DENIED));
        idle();
        assertEquals("Error: check logs for info.", text(activity.findViewById(com.google.android.material.R.id.snackbar_text)));
    }

    @Test
    public void filtersSortAndFilterTheListCancelKeepsThemAndClearResets() {
        // Three posts at price 2 rated 5, 9 and 1, then the newest post at price 1 rated 4.
        write("posts/a.png", 2, 5, 9, 1);
        write("posts/a.png", 1, 4);

        // Sort 1 with price 2 keeps only the three price-2 posts, ordered 9, 5, 1 by rating. The
        // label switches to popularity and the dialog closes on submit.
        openFilters(1, 2).buttonSubmit.performClick();
        idle();
        List<Post> rows = rows();
        assertEquals(3, rows.size());
        assertEquals(9, rows.get(0).numRatings);
        assertEquals(1, rows.get(2).numRatings);
        assertEquals(activity.getString(R.string.sorted_by_popularity), sortLabel());
        assertFalse(fragment.filterDialog.isAdded());

        // Sort 2 with price 0 orders by price. Only the non-decreasing order of prices is checked,
        // not the count of rows.
        openFilters(2, 0).buttonSubmit.performClick();
        idle();
        rows = rows();
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).price <= rows.get(i).price);
        }
        assertEquals(activity.getString(R.string.sorted_by_price), sortLabel());

        // Cancel closes the dialog without applying choices 1 and 1, so the label still reads
        // price.
        openFilters(1, 1).buttonCancel.performClick();
        idle();
        assertFalse(fragment.filterDialog.isAdded());
        assertEquals(activity.getString(R.string.sorted_by_price), sortLabel());

        // Clearing sets the label to the rating text, and the first row is the post rated 4, the
        // last one written here.
        activity.findViewById(R.id.buttonClearFilter).performClick();
        idle();
        assertEquals(4, rows().get(0).numRatings);
        assertEquals(activity.getString(R.string.sorted_by_rating), sortLabel());
    }

    @Test
    public void tappingRowOpensItsDetailAndImageOpensProfile() {
        // The single post rated 3 at posts/b.png is the newest, so it is row 0.
        write("posts/b.png", 0, 3);
        View row = row(0);
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail intent carries the document id. Building RestaurantDetailActivity from that
        // same intent then shows that the id loads this post's nickname and body.
        assertEquals(fragment.adapter.snapshots.get(0).getId(), detail.getStringExtra("key_restaurant_id"));
        assertEquals(R.anim.slide_in_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        RestaurantDetailActivity screen = Robolectric.buildActivity(RestaurantDetailActivity.class, detail).setup().get();
        idle();
        assertEquals("nick3", text(screen.findViewById(R.id.detailNickName)));
        assertEquals("body3", text(screen.findViewById(R.id.detailBody)));

        // The row's image has its own click, which starts another activity carrying the Storage
        // path instead of the document id.
        row.findViewById(R.id.postImage).performClick();
        assertEquals("posts/b.png", shadowOf(activity).getNextStartedActivity().getStringExtra("IMAGE_PATH"));
    }
}
