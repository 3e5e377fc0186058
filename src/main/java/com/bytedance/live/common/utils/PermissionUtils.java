package com.bytedance.live.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/** permission(perms).callback(cb).request(): asks for what is not granted yet and reports the answer. */
public class PermissionUtils {
    private final String[] mPermissions;
    private SimpleCallback mCallback;
    private static PermissionUtils sPending;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String... permissions) {
        mPermissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        mCallback = callback;
        return this;
    }

    public static boolean isGranted(String... permissions) {
        Context context = AppContextUtil.getAppContext();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void request() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isGranted(mPermissions)) {
            if (mCallback != null) mCallback.onGranted();
            return;
        }
        sPending = this;
        UtilsTransActivity.start(null, new PermissionDelegate());
    }

    private void onResult() {
        sPending = null;
        if (mCallback == null) return;
        if (isGranted(mPermissions)) {
            mCallback.onGranted();
        } else {
            mCallback.onDenied();
        }
    }

    static final class PermissionDelegate extends UtilsTransActivity.TransActivityDelegate {
        private static final long serialVersionUID = 1L;

        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            if (sPending == null) {
                activity.finish();
                return;
            }
            activity.requestPermissions(sPending.mPermissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(UtilsTransActivity activity, int requestCode, String[] permissions, int[] grantResults) {
            activity.finish();
        }

        @Override
        public void onDestroy(UtilsTransActivity activity) {
            if (sPending != null) sPending.onResult();
        }
    }
}
