/*
 * Gates an action behind the system permission to draw overlay windows. When the permission is
 * held, the caller's block runs at once. Otherwise the user sees a toast and is sent to the
 * overlay settings screen with REQUEST_FLOAT_CODE. The result of that trip comes back to the
 * calling Activity, not to this class.
 */
package com.garmedex.college.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.garmedex.college.R
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.toast

/**
 * The private constructor means the class is used only through its companion members.
 */
class SuspendedWindowUtil private constructor() {
    companion object {
        /*
         *动态权限申请code
         */
        const val REQUEST_FLOAT_CODE = 1001

        /**
         * The log tag for this class.
         */
        private const val TAG = "SuspendedWindowUtil"

        /**
         * When permission is missing, block is not run, not even after the user grants it. The
         * Activity has to handle REQUEST_FLOAT_CODE in its result callback and check again.
         */
        fun checkSuspendedWindowPermission(
            context: Activity,
            block: () -> Unit
        ) {
            if (suspensionWindowPermissionCheck(context)) {
                block.invoke()
            } else {
                /*
                 * 申请悬浮窗口权限
                 */
                context.getString(R.string.college_please_open_floating_window_permission).toast(context)
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package URI opens the settings page for this app instead of the general list
                // of apps.
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivityForResult(intent, REQUEST_FLOAT_CODE)
            }
        }

        /*
         * 检测悬浮窗权限
         */
        fun suspensionWindowPermissionCheck(context: Context) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Settings.canDrawOverlays is first called by reflection. If that throws, the
                // error is logged and the method is called directly instead.
                try {
                    val clazz = Settings::class.java
                    val canDrawOverlays =
                        clazz.getDeclaredMethod("canDrawOverlays", Context::class.java)
                    canDrawOverlays.invoke(null, context) as Boolean
                } catch (e: Exception) {
                    LogUtil.error(TAG, Log.getStackTraceString(e))
                    Settings.canDrawOverlays(context)
                }
            } else {
                // Below Android 6.0 the check is skipped and the permission is treated as granted.
                true
            }
    }
}
