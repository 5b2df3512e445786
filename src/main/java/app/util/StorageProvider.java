package app.util;

import com.google.firebase.storage.FirebaseStorage;

/**
 * Shared supplier. Each a() call asks FirebaseStorage.getInstance() for the default instance.
 */
public final class StorageProvider extends j.l.c.h_2 implements j.l.b.a<FirebaseStorage> {

	public static final StorageProvider INSTANCE;

	@Override
	public FirebaseStorage a() {
		return FirebaseStorage.getInstance();
	}

	public StorageProvider() {
		super(0);
	}

	static {
		StorageProvider provider = new StorageProvider();
		INSTANCE = provider;
	}
}
