package com.garmedex.common.permission_utils

import android.Manifest
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * 无界面的页面，用来获取权限
 */

class PermissionActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * The callbacks are static, so callers set them before starting this activity, and they
     * outlive any instance.
     */
    companion object {
        var permissionSuccess: (() -> Unit)? = null
        var permissionFailed: (() -> Unit)? = null
        const val RC_PERMISSION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionCheckTurn()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions re-run the method annotated with
        // RC_PERMISSION once everything is granted, and report a denial to onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        permissionFailed?.invoke()
        finish()
    }

    /**
     * Runs from onCreate and again after a grant, so permissionSuccess can fire from either path.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    private fun permissionCheckTurn() {
        // The list PermissionUtils passes; started without one, the shooting permissions are asked.
        val perms = intent.getStringArrayListExtra("perms")?.toTypedArray() ?: arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Already have permission, do the thing
            permissionSuccess?.invoke()
            finish()
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(PermissionRequest.Builder(this, RC_PERMISSION, *perms).setRationale("需要权限").build())
        }
    }
}
