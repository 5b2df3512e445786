/*
 * On a finished upload, emits the path of the action's storage reference rather than anything from
 * the task result, then completes the subscriber; the TResult argument is ignored.
 */
package app.storage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

import rx.Subscriber;

public final class UploadSuccessListener<TResult> implements OnSuccessListener<TResult> {

  public UploadSuccessListener(UploadAction action, Subscriber subscriber) {
    this.action = action;
    this.subscriber = subscriber;
  }

  public final UploadAction action;

  public final Subscriber subscriber;

  @Override
  public void onSuccess(TResult tResult) {
    StorageReference storageRef = this.action.storageRef;
    // The path comes from the reference given to UploadAction, so it is the destination the upload
    // was sent to.
    subscriber.onNext(storageRef.getPath());
    subscriber.onCompleted();
  }
}
