/*
 * Singleton that loads user documents from Firestore by id and hands each decoded User to a
 * callback via UserSnapshotListener. The Firestore handle sits behind a lazy value, but the static
 * block reads it while the class loads, so the instance is fetched then rather than on first use.
 */
package app.util;

import app.model.User;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirestoreUtil {

	public static final FirestoreUtil INSTANCE;

	public static final String TAG;

	public static final Lazy firestoreLazy;

	public FirestoreUtil() {
	}

	static {
		INSTANCE = new FirestoreUtil();

		TAG = FirestoreUtil.class.getSimpleName();
		firestoreLazy = LazyKt.lazy(FirestoreProvider.INSTANCE);
		FirebaseFirestore firestore = (FirebaseFirestore) firestoreLazy.getValue();
		firestore.collection("youtube");
	}

	public final void fetchUser(String userID, Function1<? super User, Unit> callback) {
		// Reads the single document at users/ followed by userID; only a success listener is
		// attached, so the callback never runs when the read fails.
		DocumentReference userDocument = ((FirebaseFirestore) firestoreLazy.getValue()).document("users/" + userID);
		userDocument.get().addOnSuccessListener(new UserSnapshotListener(callback));
	}
}
