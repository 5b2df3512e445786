/*
 * Stand-in for TedPermission's screen (gun0912 tedpermission, not served): requests the
 * permissions of the "permissions" extra that are not granted yet, then tells the listener on top
 * of the static stack whether all were granted, and finishes.
 */
package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {

    /** Listeners of the pending requests; the caller pushes one before starting this screen. */
    public static Deque<PermissionListener> permissionListenerStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            report(missing);
        } else if (savedInstanceState == null) {
            requestPermissions(missing.toArray(new String[0]), 10);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        report(denied);
    }

    private void report(List<String> denied) {
        PermissionListener listener = permissionListenerStack == null ? null : permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}
