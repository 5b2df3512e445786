/*
 * Shared, stateless completion callback for a Firestore task that returns no value. It only logs:
 * at debug level on success, or at warning level with the task's exception on failure.
 */
package app.post.fragment;

import android.util.Log;

import com.selvario.trot.ui.main.post.NewPostActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BatchCompleteListener implements OnCompleteListener<Void> {
    public static final BatchCompleteListener INSTANCE = new BatchCompleteListener();

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful())
            Log.d(NewPostActivity.TAG, "Write batch succeeded.");
        else {
            Log.w(NewPostActivity.TAG, "write batch failed.", task.getException());
        }
    }
}
