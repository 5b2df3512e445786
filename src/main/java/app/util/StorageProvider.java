package app.util;

import com.google.firebase.storage.FirebaseStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared supplier. Each invoke() call asks FirebaseStorage.getInstance() for the default instance.
 */
public final class StorageProvider extends Lambda<FirebaseStorage> implements Function0<FirebaseStorage> {

	public static final StorageProvider INSTANCE;

	@Override
	public FirebaseStorage invoke() {
		return FirebaseStorage.getInstance();
	}

	public StorageProvider() {
		super(0);
	}

	static {
		INSTANCE = new StorageProvider();
	}
}
