/*
 * Stand-in for Firebase Storage's reference (com.google.firebase:firebase-storage, not served): a
 * path in the local bucket folder; putFile copies a file's bytes there off the main thread.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        String trimmed = path == null ? "" : path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        this.path = "/" + trimmed;
    }

    /** The path from the bucket's root, starting with "/". */
    public String getPath() {
        return path;
    }

    /** The stored bytes' file on this machine. */
    public File localFile() {
        return new File(storage.root, path);
    }

    /** Uploads the bytes of a file Uri; the task's listeners run on the main thread. */
    public Task<StorageReference> putFile(final Uri uri) {
        return Tasks.call(storage.executor, new Callable<StorageReference>() {
            @Override
            public StorageReference call() throws IOException {
                File target = localFile();
                target.getParentFile().mkdirs();
                try (Source source = Okio.source(new File(uri.getPath()));
                     BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                    sink.writeAll(source);
                }
                return StorageReference.this;
            }
        });
    }
}
