package app.post.fragment;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs that the signed-in user's document was written. One shared instance serves every save.
 */
public final class UserSaveSuccessListener implements OnSuccessListener<Void> {
    public static final UserSaveSuccessListener INSTANCE = new UserSaveSuccessListener();

    @Override
    public final void onSuccess(Void result) {
        Log.d(MainCategoryFragment.TAG, "User document saved");
    }
}
