package app.post.fragment;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed write of the signed-in user's document. One shared instance serves every save.
 */
public final class UserSaveFailureListener implements OnFailureListener {
    public static final UserSaveFailureListener INSTANCE = new UserSaveFailureListener();

    @Override
    public final void onFailure(Exception e) {
        Log.w(MainCategoryFragment.TAG, "User document not saved", e);
    }
}
