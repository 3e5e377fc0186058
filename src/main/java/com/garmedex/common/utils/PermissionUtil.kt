package com.garmedex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

object PermissionUtil {
    /** Opens the app's details page in the system settings, where permissions are granted. */
    @JvmStatic
    fun openPermissionSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** True when the system would explain any of the permissions (denied once, not "never ask"). */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity?, permissions: Array<String>): Boolean {
        if (activity == null) return false
        return permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
    }
}
