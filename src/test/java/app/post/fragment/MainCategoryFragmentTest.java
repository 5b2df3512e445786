/*
 * Covers sign-in on the post list. Tapping add while signed out starts the AuthUI sign-in for a
 * result, and answerSignIn replies as the sign-in screen would. Each test begins signed out with a
 * new MainActivity. A success is checked through the user published on stateSubject. A failure
 * shows an error dialog whose positive button starts sign-in again and whose negative button
 * finishes the screen.
 */
package app.post.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.bus.Subjects;
import app.bus.UserInfo;
import app.util.FirestoreUtil;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.selvario.trot.shininsun.R;
import com.selvario.trot.ui.main.MainActivity;
import com.selvario.trot.ui.main.post.NewPostActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainCategoryFragmentTest {

    private MainActivity activity;

    @Before
    public void startSignedOut() {
        // Signing out before the activity is built makes add start sign-in instead of opening the
        // new-post screen.
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickAdd() {
        activity.findViewById(R.id.addButton).performClick();
    }

    /** The sign-in the fragment started, answered as the sign-in activity would. */
    private void answerSignIn(int resultCode, Intent data) {
        // Takes the next intent started for a result; it must carry the AuthUI sign-in action.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthUI.ACTION_SIGN_IN, started.intent.getAction());
        // A request code started from a fragment carries extra bits above the low 16, so only the
        // low 16 bits are compared with 9001.
        assertEquals(9001, started.requestCode & 0xffff);
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
    }

    @Test
    public void signInSavesAndPublishesUserThenAddOpensNewPost() {
        clickAdd();
        // completeSignIn returns the result data for u1, named Mina. Passing it back with
        // RESULT_OK takes the fragment's success path.
        answerSignIn(Activity.RESULT_OK, AuthUI.getInstance().completeSignIn("u1", "Mina", "mina@example.com"));

        assertEquals("로그인 하였습니다.", ShadowToast.getTextOfLatestToast());
        // The user is read back from the shared subject, so the name and email show that the
        // sign-in was published, not only completed.
        UserInfo info = (UserInfo) Subjects.stateSubject.getValue();
        assertEquals("Mina", info.user.getUsername());
        assertEquals("mina@example.com", info.user.getEmail());

        clickAdd();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userWithoutDocumentIsDeleted() {
        // The account ghost has no user document. fetchUser must sign that account out and never
        // call back.
        AuthUI.getInstance().completeSignIn("ghost", "Ghost", "ghost@example.com");
        boolean[] called = {false};
        FirestoreUtil.INSTANCE.fetchUser("ghost", user -> {
            called[0] = true;
            return null;
        });
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(called[0]);
    }

    private AlertDialog failSignIn(int errorCode, int message) {
        // A cancelled result that carries a FirebaseUiException with the given code must produce a
        // dialog with the matching message.
        answerSignIn(Activity.RESULT_CANCELED, IdpResponse.from(new FirebaseUiException(errorCode)).toIntent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void failedSignInShowsErrorThatRetriesOrExits() {
        clickAdd();
        // The positive button of the NO_NETWORK dialog must start a new sign-in, and the second
        // failSignIn consumes it through answerSignIn.
        failSignIn(ErrorCodes.NO_NETWORK, R.string.message_no_network)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The negative button of the UNKNOWN_ERROR dialog finishes the activity.
        failSignIn(ErrorCodes.UNKNOWN_ERROR, R.string.message_unknown)
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuSignsOutAndStartsSignIn() {
        // Signed in first so that the sign-out item has an account to remove.
        AuthUI.getInstance().completeSignIn("u2", "Jun", "jun@example.com");
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The fragment's menu shows in the screen's action bar.
        actionBar.getMenu().performIdentifierAction(R.id.menu_sign_out, 0);
        idle();

        // Sign-out both clears the account and starts a new sign-in, which answerSignIn finds
        // below.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Backing out of sign-in returns no response: no error dialog.
        answerSignIn(Activity.RESULT_CANCELED, null);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
