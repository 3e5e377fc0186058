/*
 * Copies a file already on disk into the shared media collection and then deletes the original.
 * The path decides whether it goes to the video or the image collection, which folder it uses and
 * its MIME type. On Android 10 and later the entry is placed by relative path under a subfolder.
 * Older versions instead get an absolute DCIM path written to the data column.
 */
package com.garmedex.view_dialog.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.garmedex.common.utils.getFileFormatByUrl
import com.garmedex.common.utils.getFileNameByUrl
import com.garmedex.common.utils.isVideoUrl
import java.io.File

object SaveToSystemPicture {
    fun save(savePath: String,context:Context) {
        val cacheFile = File(savePath)
        val values = ContentValues()
        val fileFormat: String = savePath.getFileFormatByUrl() ?: ""
        // When no file name can be taken from the path, the current time in milliseconds becomes
        // the base name.
        val realName = "${savePath.getFileNameByUrl() ?: System.currentTimeMillis()}.${fileFormat}"
        val type = if (savePath.isVideoUrl()) {
            "video/$fileFormat"
        } else {
            "image/$fileFormat"
        }
        val uri =if (savePath.isVideoUrl()){MediaStore.Video.Media.EXTERNAL_CONTENT_URI} else {MediaStore.Images.Media.EXTERNAL_CONTENT_URI}//相册
        val name = if (savePath.isVideoUrl()){ Environment.DIRECTORY_MOVIES
        } else{Environment.DIRECTORY_PICTURES}
        values.put(MediaStore.Video.Media.DISPLAY_NAME, realName) //图片的显示名称  aaa.jpg
        values.put(MediaStore.Video.Media.MIME_TYPE, type) //图片类型
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //MediaStore.Video.Media.RELATIVE_PATH 字段是android 10 才加入的
            values.put(MediaStore.Video.Media.RELATIVE_PATH, name + File.separator + "AiVideo") //自定义保存路径
        } else {
            val path =
                (Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + File.separator + "AiVideo" + File.separator + realName)
            values.put(MediaStore.MediaColumns.DATA, path) //适配android 10以下
        }
        //将文件插入到系统相册
        val insertUri = context.contentResolver.insert(uri, values)
        try {
            // insertUri is forced non-null, so a failed insert throws inside the try and is only
            // logged. Because delete runs after the write, the cached file is kept in that case.
            context.contentResolver.openOutputStream((insertUri)!!)?.use { os ->
                os.write(cacheFile.readBytes())
                os.flush()
            }
            //删除缓存文件
            cacheFile.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
