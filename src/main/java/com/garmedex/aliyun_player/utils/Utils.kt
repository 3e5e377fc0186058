/*
 * Formats a millisecond count as minutes and seconds, and resolves a media folder on external
 * storage, creating it if it is missing.
 */
package com.garmedex.aliyun_player.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object Utils {
    fun formatMiliLongToString(mili: Long): String {
        // Zero returns the fixed text without building a formatter.
        if (mili == 0L) return "00:00"
        val date = Date(mili)
        val time = SimpleDateFormat("mm:ss")
        // Only minutes and seconds are printed, so an hour or more wraps around: 3,725,000 ms
        // prints 02:05.
        time.timeZone = TimeZone.getTimeZone("UTC+8")
        return time.format(date)
    }
    /**
     * The returned path ends with a separator. From Android Q on it sits under the app's external
     * files directory; on earlier versions it is the shared camera folder.
     */
    fun getDir(context: Context): String {
        var fileCrop:String
        fileCrop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // /storage/emulated/0/Android/data/<package-name>/files/Media/
            "" + context.getExternalFilesDir("") + File.separator + "Media" + File.separator
        }else {
            // /storage/emulated/0/DCIM/Camera/
            Environment.getExternalStorageDirectory().toString() + File.separator + "DCIM" + File.separator + "Camera" + File.separator
        }

        val folder = File(fileCrop)
        // The result of mkdirs is not checked, so the path is returned whether or not the folder
        // now exists.
        if (!folder.exists()) {
            //如果文件夹不存在，则创建新的的文件夹
            folder.mkdirs()
        }
        return fileCrop
    }
}
