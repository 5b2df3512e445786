/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage, not served): the app's one
 * bucket is a folder on this machine, under java.io.tmpdir (the app's cache folder on Android).
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");
    final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** A reference to a path from the bucket's root, such as "images/a.png". */
    public StorageReference getReference(String path) {
        return new StorageReference(this, path);
    }

    /** A reference from a "gs://bucket/path" address. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equals(uri.getScheme())) {
            throw new IllegalArgumentException("Not a gs:// address: " + url);
        }
        return new StorageReference(this, uri.getPath());
    }
}
