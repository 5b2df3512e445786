package app.storage;

import com.google.android.gms.tasks.OnFailureListener;

import rx.Subscriber;

public final class UploadFailureListener implements OnFailureListener {

  public final Subscriber subscriber;

  public UploadFailureListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * onError ends the stream with the cause, so no onCompleted follows it.
   */
  @Override public final void onFailure(Exception exception) {
   this.subscriber.onError(exception);
  }
}
