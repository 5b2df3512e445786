package app.util;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public final class StorageUtil {

	public final static StorageUtil INSTANCE;

	public static final j.c_2 storageLazy;

	/**
	 * The path is relative to the default bucket root, for example "images/a.png".
	 */
	public final StorageReference getStorageRef(String path) {
		j.c_2 lazy = storageLazy;
		StorageReference reference = ((FirebaseStorage) lazy.getValue()).getReference(path);
		return reference;
	}

	static {
		INSTANCE = new StorageUtil();

		// Goes through StorageProvider, so nothing touches FirebaseStorage until getStorageRef
		// first reads the value.
		storageLazy = g.c.g0.a.h(StorageProvider.INSTANCE);
	}
}
