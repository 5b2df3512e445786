/*
 * Tests the new-post screen against a local adult-detection server, whose URL is injected into
 * NewPostPresenterImpl before each activity is built; the server is stopped after each test.
 * Photos come back through onActivityResult as crop results built from generated PNGs, and the
 * asynchronous vision check is awaited by polling for a toast. The score rules are also hit
 * directly through showAnalysisResult. The submit test signs a user in through MainActivity's
 * first fragment. It then walks the body check, the missing-photo check, a failed upload and a
 * successful one, and reads the saved post back as the newest document in "post".
 */
package com.selvario.trot.ui.main.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import app.model.VisionResponse;
import app.util.StorageUtil;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.gson.Gson;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.kakao.vision.AdultDetectServer;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;
import com.selvario.trot.ui.wallpaper.WallPaperMainActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import shared.app.trot.model.Post;
import shared.app.trot.ui.main.post.NewPostPresenterImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewPostActivityTest {
    private AdultDetectServer server;
    private NewPostActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take a free port, and url() reports the one it bound. The
        // presenter's field is static, so it is set before the activity is built.
        server = new AdultDetectServer(0);
        NewPostPresenterImpl.visionApiBaseUrl = server.url();
        activity = Robolectric.buildActivity(NewPostActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void await(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds. Unlike
        // WallPaperMainActivityTest.waitFor it does not assert, so on a timeout the caller's next
        // assertion is what fails.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private String started() {
        // Consumes the next started activity from the shadow's queue, so each call sees a later
        // one; it throws if nothing is queued.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void scores(double normal, double soft, double adult) {
        // The VisionResponse is parsed by Gson from JSON, so the scores pass through the same
        // field mapping as a server reply; for example, %s prints 0.55 as 0.55.
        String json = String.format("{\"result\":{\"normal\":%s,\"soft\":%s,\"adult\":%s}}", normal, soft, adult);
        activity.showAnalysisResult(new Gson().fromJson(json, VisionResponse.class));
    }

    /** `skin` of 10 columns skin-coloured, the rest blue. */
    private Uri image(int skin) throws Exception {
        // A 10×10 RGB image in which columns with x below skin get the skin colour. So image(0) is
        // all blue, image(10) is all skin and image(5) is half and half.
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) image.setRGB(x, y, x < skin ? 0xDCAA8C : 0x2040C0);
        File file = File.createTempFile("photo", ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private void crop(int resultCode, Uri uri, Exception error) throws Exception {
        // Clearing toasts first means the await below ends only on a toast produced by this
        // result.
        ShadowToast.reset();
        // 203 is the request code the crop screen is started with, as photoIsCheckedByVisionApi
        // asserts; the result travels in the extra the crop library reads.
        activity.onActivityResult(203, resultCode, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(uri, error)));
        await(() -> toast() != null);
    }

    @Test
    public void opensWithPermissionRequestAndCloses() {
        // The activity asks for permissions as soon as it starts, so the first started activity is
        // the permission screen.
        assertEquals(TedPermissionActivity.class.getName(), started());
        activity.findViewById(R.id.closeImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photoIsCheckedByVisionApi() throws Exception {
        activity.findViewById(R.id.selectPhotoImageView).performClick();
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(203, crop.requestCode);

        // -1 is RESULT_OK. The all-blue image is scored fully normal: the toast reports 100.0%
        // normal and the photo is shown in resultImageView.
        crop(-1, image(0), null);
        assertEquals("일반적인 이미지일 확률이 100.0% 입니다.", toast());
        assertNotNull(((ImageView) activity.findViewById(R.id.resultImageView)).getDrawable());

        // The all-skin image scores as adult, and the selected photo is dropped.
        crop(-1, image(10), null);
        assertTrue(toast().startsWith("성인 이미지일 확률이 100.0%"));
        assertNull(activity.selectedImageUri);

        // normal 0.5 is the highest score but not above 0.55: the photo is refused
        crop(-1, image(5), null);
        assertEquals("일반적인 이미지일 확률이 50.0% 입니다.", toast());
        assertNull(activity.selectedImageUri);

        // A non-OK result code with an error takes the failure path, which puts the exception's
        // toString into the toast.
        crop(204, null, new Exception("bad image"));
        assertEquals("Cropping failed: java.lang.Exception: bad image", toast());

        File text = File.createTempFile("note", ".png");
        Files.write(text.toPath(), "not an image".getBytes());
        // A .png-named file with text content is still sent to the server, which answers HTTP 400;
        // that error text reaches the toast.
        crop(-1, Uri.fromFile(text), null);
        assertTrue(toast().startsWith("HTTP 400"));
    }

    @Test
    public void scoresAtThresholdAreRefusedAndSoftIsNamed() {
        // A photo is set first so that clearing it can be observed.
        activity.selectedImageUri = Uri.parse("file:///photo.png");
        // A normal score of exactly 0.55 is refused as well, so the bar is strictly above 0.55.
        scores(0.55, 0.3, 0.15);
        assertNull(activity.selectedImageUri);
        // When soft is the top score, the toast names the exposure category with its percentage.
        scores(0.3, 0.5, 0.2);
        assertTrue(toast().startsWith("노출이 포함된 이미지일 확률이 50.0%"));
    }

    @Test
    public void submitChecksBodyAndPhotoThenSavesPost() throws Exception {
        EditText body = activity.findViewById(R.id.fieldBody);
        // With an empty body, submit sets NewPostActivity.inputHint as the field error and shows
        // no toast.
        activity.findViewById(R.id.fabSubmitPost).performClick();
        assertEquals(NewPostActivity.inputHint, body.getError());
        assertNull(toast());

        // Signed in from the posts tab: it writes users/sora-7 and publishes the user it fetches back.
        Intent signIn = AuthUI.getInstance().completeSignIn("sora-7", "Sora", "sora@example.com");
        // The sign-in result is delivered to the first fragment of a separate MainActivity, with
        // request code 9001 and RESULT_OK. The idle lets that work finish before the posting
        // screen submits as the signed-in user.
        Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager().getFragments().get(0)
                .onActivityResult(9001, -1, signIn);
        shadowOf(Looper.getMainLooper()).idle();
        body.setText("good song");
        activity.findViewById(R.id.fabSubmitPost).performClick();
        // With a body but no photo, submit stops at the image-required toast.
        assertEquals("이미지를 등록하세요", toast());

        ShadowToast.reset();
        // A Uri to a file that does not exist makes the upload fail; the error toast includes the
        // path and the screen stays open.
        activity.selectedImageUri = Uri.fromFile(new File("/no/such/photo.png"));
        activity.findViewById(R.id.fabSubmitPost).performClick();
        await(() -> toast() != null);
        assertTrue(toast().contains("/no/such/photo.png")); // the upload failed
        assertFalse(activity.isFinishing());

        Uri photo = image(0);
        activity.selectedImageUri = photo;
        activity.findViewById(R.id.fabSubmitPost).performClick();
        // A successful save finishes the activity, so this wait ends on isFinishing instead of on
        // a toast.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing()); // the interstitial reports no ad
        // The body field is cleared after a successful save.
        assertEquals("", body.getText().toString());

        ArrayList<Post> top = new ArrayList<>();
        // Queries only the newest post by timestamp. The listener adds it once a snapshot arrives,
        // and the await polls until it has.
        FirebaseFirestore.getInstance().collection("post").orderBy("timestamp", Query.Direction.DESCENDING).limit(1)
                .addSnapshotListener((snapshot, e) -> top.add(snapshot.getDocuments().get(0).toObject(Post.class)));
        await(() -> !top.isEmpty());
        Post post = top.get(0);
        assertEquals("good song", post.body);
        assertEquals("Sora", post.nickName);
        assertEquals(activity.getSubjectId(), post.subjectId);
        // The image is stored under images/<user id>/<photo's file name> with a leading slash, and
        // the local file behind that path exists afterwards.
        assertEquals("/images/sora-7/" + photo.getLastPathSegment(), post.imageUrl);
        assertTrue(StorageUtil.INSTANCE.getStorageRef(post.imageUrl).localFile().isFile());
    }

    @Test
    public void searchOpensWallpapersWithAppName() {
        // Discards the permission screen started on create, so that the next started activity is
        // the search target.
        started();
        activity.findViewById(R.id.searchButton).performClick();
        String appName = activity.getString(R.string.app_origin_name);
        // peek leaves the intent queued, so started() can still consume it and check its class.
        assertEquals(appName, shadowOf(activity).peekNextStartedActivity().getStringExtra("GAME_INFO_NAME"));
        assertEquals(WallPaperMainActivity.class.getName(), started());
        // The toolbar's search menu item opens the same wallpaper search screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_search));
        assertEquals(WallPaperMainActivity.class.getName(), started());
    }
}
