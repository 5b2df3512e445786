/*
 * Stand-in for Android Image Cropper's screen (not served): lets the user pick an image and
 * returns a copy of it, uncropped, as the crop result; result code 204 carries a failed copy.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        bundle.setClassLoader(CropImageOptions.class.getClassLoader());
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        setTitle(options.activityTitle);
        if (savedInstanceState == null) {
            // Always asks the user to pick an image and ignores any source Uri in the bundle; the
            // library asks only when none is given, and also offers the camera.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
        } else {
            try {
                File copy = File.createTempFile("cropped", ".img", getCacheDir());
                try (Source source = Okio.source(getContentResolver().openInputStream(data.getData()));
                     BufferedSink sink = Okio.buffer(Okio.sink(copy))) {
                    sink.writeAll(source);
                }
                setResult(RESULT_OK, result(Uri.fromFile(copy), null));
            } catch (Exception e) {
                setResult(204, result(null, e));
            }
        }
        finish();
    }

    private static Intent result(Uri uri, Exception error) {
        return new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(uri, error));
    }
}
