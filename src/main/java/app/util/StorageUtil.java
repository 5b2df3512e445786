/*
 * Singleton that turns a path into a Firebase Storage reference; the storage instance is fetched
 * on the first getStorageRef call, not when the class loads, and reused afterwards.
 */
package app.util;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StorageUtil {

	public final static StorageUtil INSTANCE;

	public static final Lazy storageLazy;

	public final StorageReference getStorageRef(String path) {
		return ((FirebaseStorage) storageLazy.getValue()).getReference(path);
	}

	static {
		INSTANCE = new StorageUtil();

		storageLazy = LazyKt.lazy(StorageProvider.INSTANCE);
	}
}
