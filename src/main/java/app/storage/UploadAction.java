/*
 * Adapts a Firebase Storage upload to an RxJava 1 Observable source: each subscription starts a
 * new putFile of fileUri into storageRef, and the attached listeners end the stream with the error
 * or with the reference path.
 */
package app.storage;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

import rx.Observable;
import rx.Subscriber;

public final class UploadAction implements Observable.OnSubscribe<String> {

  public final StorageReference storageRef;

  public final Uri fileUri;

  @Override
  public void call(Subscriber<? super String> subscriber) {
    this.storageRef.putFile(this.fileUri).addOnFailureListener(new UploadFailureListener(subscriber)).addOnSuccessListener(new UploadSuccessListener(this, subscriber));
  }

  public UploadAction(StorageReference reference, Uri uri) {
    this.storageRef = reference;
    this.fileUri = uri;
  }
}
