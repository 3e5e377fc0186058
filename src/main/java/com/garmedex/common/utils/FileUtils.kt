/*
 * Collects file helpers for the app. They cover picking a media directory by SDK level, checking
 * whether a path decodes as an image, and saving a Bitmap into the shared Pictures collection
 * through MediaStore. They also read a file's size and format a byte count as B, KB, MB or GB.
 * Every helper is stateless, and the failure paths return false or 0 instead of throwing.
 */
package com.garmedex.common.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat

object FileUtils {
    /**
     *
     * 作用：适配SDK29 以上文件的选择地址
     */

    fun getDir(context: Context): String {
        var sdcard = ""
        // On API 29 and above, the directory is the app-specific external files dir plus "Media".
        // Below that, it is the public DCIM/Camera folder. Either way, the returned path ends with
        // a separator so a file name can be appended directly.
        if (Build.VERSION.SDK_INT >= 29) {
            sdcard = context.getExternalFilesDir("").toString() + File.separator + "Media" + File.separator;
        } else {
            sdcard = Environment.getExternalStorageDirectory()
                .toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
        }
        val file =
            File(sdcard)
        if (!file.exists()) {
            file.mkdirs()
        }
        return sdcard
    }

    /**
     * 验证是否是图片
     */
     fun isImageFile(filePath: String): Boolean {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only the image header is read and no pixels are allocated.
        // outWidth stays -1 when the file cannot be decoded as an image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        return options.outWidth != -1
    }

    /***
     * bitmap 保存到公有目录
     */
    fun saveBitmapToAlbum(activity: Activity, bitmap: Bitmap, displayName: String): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // From Android Q on, the row is placed by RELATIVE_PATH under Pictures. Older releases
            // need the absolute DATA path, which includes the display name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                put(
                    MediaStore.Images.Media.DATA,
                    Environment.getExternalStorageDirectory().path + "/" + Environment.DIRECTORY_PICTURES + "/" + displayName
                )
            }
        }
        val resolver = activity.contentResolver

        // insert returns null when the row cannot be created. In that case the uri?.let block is
        // skipped and the method returns false.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        try {
            uri?.let {
                val outputStream = resolver.openOutputStream(it)
                outputStream?.let { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                    os.close()
                    // This return sits inside the lambdas but exits saveBitmapToAlbum itself,
                    // because let is inline. It is reached only after the JPEG (quality 100) is
                    // written and the stream is closed.
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 获取某个文件大小
     *
     * @param file
     * @return
     */
    fun getFileSize(file: File): Int {
        var size = 0
        try {
            if (file.exists()) {
                val stream = FileInputStream(file)
                // For a file stream, available() gives the bytes that remain, which here is the
                // whole file. A missing file and any exception both yield 0.
                size = stream.available()
                stream.close()
            }
        } catch (e: Exception) {
            size = 0
        }
        return size
    }

    /**
     * 获取文件大小
     *
     * @param fileS
     * @return
     */
    fun formartFileSize(fileS: Long): String {
        //保存两位小数
        val df = DecimalFormat("#.00")
        val fileSizeString: String
        // A size of 0 returns "0MB" directly. Other sizes pick a unit by range: for example, 1536
        // gives "1.50KB", 1048576 gives "1.00MB", and 500 gives "500.00B". Every positive value is
        // at least 1 in its unit, so the "#.00" pattern always shows a digit before the point.
        if (fileS == 0L) {
            return "0MB"
        }
        fileSizeString = if (fileS < 1024) {
            df.format(fileS * 1.0) + "B"
        } else if (fileS < 1048576) {
            df.format(fileS * 1.0 / 1024) + "KB"
        } else if (fileS < 1073741824) {
            df.format(fileS * 1.0 / 1048576) + "MB"
        } else {
            df.format(fileS * 1.0 / 1073741824) + "GB"
        }
        return fileSizeString
    }
}
