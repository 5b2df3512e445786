package app.storage;

import com.google.android.gms.tasks.OnFailureListener;

import q.m_2;

public final class UploadFailureListener implements OnFailureListener {

  public final m_2 subscriber;

  public UploadFailureListener(m_2 subscriber) {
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
