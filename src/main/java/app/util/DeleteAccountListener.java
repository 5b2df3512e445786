/*
 * Stateless shared completion listener for a Task<Void>; its single INSTANCE can be attached to
 * any number of tasks.
 */
package app.util;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class DeleteAccountListener implements OnCompleteListener<Void> {

  public static final DeleteAccountListener INSTANCE = new DeleteAccountListener();

  @Override
  public final void onComplete(Task<Void> task) {
    // The deletion's result is not acted on.
  }
}
