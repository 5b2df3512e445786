package app.storage;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public final class StorageRefs {


    public static final StorageRefs INSTANCE;
    public static StorageReference storageReference;

    static {
        INSTANCE = null;
        StorageReference reference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://sample-bucket.example");
        storageReference = reference;
    }


}
