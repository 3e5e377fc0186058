/*
 * Lets a subclass run a callback once a set of runtime permissions is held. askForPermission
 * stores the listener and calls it at once below Android 6.0 or when every permission is already
 * granted. Otherwise it requests only the missing permissions, and onRequestPermissionsResult
 * calls the stored listener if all were granted or shows a toast if not. The listener field links
 * the two calls, so a second request replaces any pending callback.
 */
package com.galrarel.meishe.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.galrarel.meishe.BaseActivity;
import com.galrarel.meishe.base.interfaces.PermissionLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取权限后执行某些操作
 */
public class BasePermissionActivity extends BaseActivity {
    PermissionLister mPermissionLister;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void askForPermission( PermissionLister permissionLister ,String... permission)
    {
        mPermissionLister = permissionLister;

        // Below API 23, permissions are granted at install time, so the listener runs immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mPermissionLister.onAlreadyHasPermission();
            return;
        }

        List<String> no_permissions = new ArrayList<>();

        for (String p : permission) {

            int hasPermission = checkSelfPermission(p);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                no_permissions.add(p);
            }
        }
        
        if( no_permissions.size()>0){
            String[] no_permissions_array = new String[no_permissions.size()];
            
            no_permissions_array = no_permissions.toArray(no_permissions_array);
            // The result callback never checks this request code, so any permission result
            // delivered to this activity reaches the stored listener.
            requestPermissions(no_permissions_array, 4);
            
        }else{
            mPermissionLister.onAlreadyHasPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array counts as not granted and ends in the toast.
        boolean isAllGranted = grantResults.length > 0;
        for (int g : grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }
        if (isAllGranted && null!=mPermissionLister) {
            mPermissionLister.onAlreadyHasPermission();
        }else{
            Toast.makeText(this, "请打开相关权限才能继续使用", Toast.LENGTH_SHORT).show();
        }
    }
}
