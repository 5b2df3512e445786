package app.storage;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

import q.g_2;
import q.m_2;

/**
 * Each call starts a new upload of fileUri, so subscribing twice uploads twice.
 */
public final class UploadAction<T> implements g_2.a {

  public final StorageReference storageRef;

  public final Uri fileUri;

  @Override
  public void call(Object o) {
    m_2 subscriber = (m_2)o;
    // The failure listener and the success listener are attached to the same upload task.
    this.storageRef.putFile(this.fileUri).addOnFailureListener(new UploadFailureListener(subscriber)).addOnSuccessListener(new UploadSuccessListener(this, subscriber));
  }

  public UploadAction(StorageReference reference, Uri uri) {
    this.storageRef = reference;
    this.fileUri = uri;
  }
}
