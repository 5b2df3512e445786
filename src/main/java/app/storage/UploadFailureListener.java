package app.storage;

import com.google.android.gms.tasks.OnFailureListener;

import rx.Subscriber;

public final class UploadFailureListener implements OnFailureListener {

  public final Subscriber subscriber;

  public UploadFailureListener(Subscriber subscriber) {
    this.subscriber = subscriber;
  }

  /**
   * The exception reaches onError before onCompleted, so the subscriber learns the cause before
   * the stream ends.
   */
  @Override public final void onFailure(Exception exception) {
   this.subscriber.onError(exception);
   this.subscriber.onCompleted();
  }
}
