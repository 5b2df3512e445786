package app.util;

import app.model.User;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public final class FirestoreUtil {

	public static final FirestoreUtil INSTANCE;

	public static final String TAG;

	/**
	 * Filled through FirestoreProvider and read right away in the static block, so loading this
	 * class needs Firebase initialized.
	 */
	public static final j.c_2 firestoreLazy;

	public FirestoreUtil() {
	}

	static {
		INSTANCE = new FirestoreUtil();

		TAG = FirestoreUtil.class.getSimpleName();
		firestoreLazy = g.c.g0.a.h(FirestoreProvider.INSTANCE);
		FirebaseFirestore firestore = (FirebaseFirestore) firestoreLazy.getValue();
		firestore.collection("youtube");
	}

	public final void fetchUser(String userID, j.l.b.l_2<? super User, j.i_2> callback) {
		j.c_2 lazy = firestoreLazy;
		// Document path is "users/" plus the id, for example "users/abc". An id containing "/"
		// gives an odd segment count, which Firestore rejects as a document path.
		DocumentReference userDocument = ((FirebaseFirestore) lazy.getValue()).document("users/" + userID);
		// Only success is handled. A failed read never invokes the callback.
		userDocument.get().addOnSuccessListener(new UserSnapshotListener(callback));
	}
}
