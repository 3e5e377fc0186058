/*
 * Requests runtime permissions for subclasses and reports success through a PermissionLister.
 * askForPermission asks only for permissions not yet granted. When none are missing it calls
 * onAlreadyHasPermission at once. Otherwise onRequestPermissionsResult calls it only if every
 * requested permission was granted, and shows a toast when one was not.
 */
package com.garmedex.aivideo.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.galrarel.meishe.base.interfaces.PermissionLister;

import java.util.ArrayList;
import java.util.List;

public class BasePermissionActivity extends BaseActivity {
    PermissionLister mPermissionLister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //检查权限，缺少的再申请
    public void askForPermission(PermissionLister permissionLister, String... permissions) {
        // Kept for onRequestPermissionsResult; a later call replaces it.
        mPermissionLister = permissionLister;
        List<String> no_permissions = new ArrayList<String>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                no_permissions.add(permission);
            }
        }
        if (no_permissions.size() > 0) {
            String[] no_permissions_array = new String[no_permissions.size()];
            no_permissions_array = no_permissions.toArray(no_permissions_array);
            // The result handler does not look at the request code, so the result of any
            // permission request goes through the same check.
            requestPermissions(no_permissions_array, 4);
        } else {
            mPermissionLister.onAlreadyHasPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array (request interrupted) counts as not granted.
        boolean isAllGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (isAllGranted && mPermissionLister != null) {
            mPermissionLister.onAlreadyHasPermission();
            return;
        }
        // Reached on a denial, on an empty result, or when no listener is stored.
        toast("请打开相关权限才能继续使用");
    }

}
