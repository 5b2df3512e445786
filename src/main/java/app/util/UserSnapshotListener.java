/*
 * Success handler for the user-document read in FirestoreUtil.fetchUser; for each snapshot it
 * either deletes the signed-in account or invokes the callback once, never both.
 */
package app.util;

import app.model.User;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.functions.Function1;

/**
 * 사용자 문서가 없으면 현재 계정을 삭제하고, 있으면 User로 변환해 콜백에 넘긴다.
 */
public final class UserSnapshotListener implements OnSuccessListener<DocumentSnapshot> {

  public final Function1 callback;

  @Override
  public void onSuccess(DocumentSnapshot documentSnapshot) {
    // A null snapshot counts the same as a document with no data, so both take the deletion
    // branch.
    if ((documentSnapshot != null ? documentSnapshot.getData() : null) == null) {
      FirebaseAuth auth = FirebaseAuth.getInstance();
      FirebaseUser currentUser = auth.getCurrentUser();
      // With nobody signed in, nothing is deleted and the callback is not called.
      if (currentUser != null) {
        Task task = currentUser.delete();
        if (task != null) {
          task.addOnCompleteListener(DeleteAccountListener.INSTANCE);
        }
      }
    } else {
      Object user = documentSnapshot.toObject(User.class);
      if (user == null) {
        // A mapping that yields null throws from inside the success listener instead of reaching
        // the callback.
        throw new NullPointerException();
      } else {
        callback.invoke(user);
      }
    }
  }

  public UserSnapshotListener(Function1 callback) {
    this.callback = callback;
  }
}
