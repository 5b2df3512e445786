/*
 * Exposes one shared Firebase Storage reference, resolved from a bucket URL once, when the class
 * first loads.
 */
package app.storage;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public final class StorageRefs {


    public static StorageReference storageReference;

    static {
        storageReference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://sample-bucket.example");
    }


}
