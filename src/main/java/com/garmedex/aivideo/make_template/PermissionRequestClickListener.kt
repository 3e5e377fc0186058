/*
 * Launches a permission request for the given array on click. The guarded view stays unclickable
 * for delayMills milliseconds, so a quick second tap cannot launch the request twice.
 */
package com.garmedex.aivideo.make_template

import android.view.View
import androidx.activity.result.ActivityResultLauncher

internal class PermissionRequestClickListener(
    private val view: View,
    private val delayMills: Long,
    private val launcher: ActivityResultLauncher<Array<String>>,
    private val permissionArray: Array<String>,
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        launcher.launch(permissionArray)
        view.postDelayed({
            view.isClickable = true
        }, delayMills)
    }

}
