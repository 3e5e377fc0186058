/*
 * Opens PermissionActivity in a new task with the given list as its "perms" extra, after resetting
 * both callbacks to no-ops so that no earlier handler runs.
 */
package com.garmedex.common.permission_utils

import android.content.Context
import android.content.Intent

object PermissionUtils {
    fun getPermission(context: Context, perms: ArrayList<String>) {
        PermissionActivity.permissionSuccess = {}
        PermissionActivity.permissionFailed = {}
        context.startActivity(Intent(context, PermissionActivity::class.java).also {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            it.putStringArrayListExtra("perms", perms)
        })
    }
}
