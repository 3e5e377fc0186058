package com.galrarel.meishe.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and asks for runtime permissions by group name ("CAMERA", "STORAGE", "MICROPHONE",
 * "LOCATION") or by permission name. Asking goes through a transparent PermissionActivity, which
 * reports the answer to the callback.
 */
public final class PermissionUtils {

    private static PermissionUtils sCurrent;
    private final String[] permissions;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionUtils permission(String... groups) {
        List<String> list = new ArrayList<>();
        for (String g : groups) {
            for (String p : expand(g)) {
                if (!list.contains(p)) list.add(p);
            }
        }
        return new PermissionUtils(list.toArray(new String[0]));
    }

    private static String[] expand(String group) {
        switch (group) {
            case "CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            default:
                return new String[]{group};
        }
    }

    public static boolean isGranted(String... groups) {
        for (String g : groups) {
            for (String p : expand(g)) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted(permissions)) {
            if (callback != null) callback.onGranted();
            return;
        }
        sCurrent = this;
        Intent intent = new Intent(Utils.getApp(), PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /** Transparent screen that asks for the pending request's permissions and closes. */
    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (sCurrent == null) {
                finish();
                return;
            }
            requestPermissions(sCurrent.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionUtils current = sCurrent;
            sCurrent = null;
            finish();
            if (current == null || current.callback == null) return;
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) granted &= r == PackageManager.PERMISSION_GRANTED;
            if (granted) current.callback.onGranted();
            else current.callback.onDenied();
        }
    }
}
