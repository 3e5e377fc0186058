/*
 * Saves a bitmap from the web process into the shared image collection as a PNG and reports the
 * outcome through the callback. The bitmap overload of execute calls insertImage, and the string
 * overload does nothing. Failure paths post a toast and a "hideImgPopup" result to the main
 * thread. Success reports "saveSuccess" directly on the calling thread.
 */
package com.garmedex.aivideo.web_command

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.aivideo.MyApp
import com.garmedex.common.utils.ToastUtils
import java.io.File

class SaveBitmapCommand : Command {
    override fun name(): String {
        return "saveBitmap"
    }

    override fun execute(date: Bitmap?, callback: IMainprocessToWebViewProcessAidl?) {
        Log.e("xx", "execute saveImg==")

        saveImg(date, callback)
    }

    private fun saveImg(date: Bitmap?, callback: IMainprocessToWebViewProcessAidl?) {
        insertImage(date, callback)
    }

    private fun insertImage(date: Bitmap?, callback: IMainprocessToWebViewProcessAidl?) {

        // A null bitmap fails at once, with the same toast and "hideImgPopup" result as a failed
        // write and without inserting any media row.
        if (date == null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                ToastUtils.showShort("保存失败")
                callback?.onResult("hideImgPopup", "")
            }
            return
        }


        val tableUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // 内容提供者
        val values = ContentValues().apply {

            // 文件名
            put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis())

            // 插入图片信息
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")

            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)

            // 保存的位置
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + "AiVedeo"
                )

            } else {
                put(
                    MediaStore.Images.Media.DATA,
                    Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DCIM + File.separator + "AiVedeo" + File.separator + System.currentTimeMillis() + ".png"
                )
            }
        }

        // 通过内容提供者，把这个数据表，插入到手机的媒体库
        val resolver = MyApp.instance.contentResolver

        // (插入的地方，content)
        val imageUri: Uri? = resolver.insert(tableUri, values)
        // A null Uri from insert, or a null stream from openOutputStream, throws at the !! and
        // ends up in the catch block. The `use` block closes the stream after the PNG is
        // compressed at quality 100.
        try {

            val os = MyApp.instance.contentResolver.openOutputStream(imageUri!!)

            // 通过bitmap 写入到手机的内存卡
            os!!.use { date.compress(Bitmap.CompressFormat.PNG, 100, it) }
            callback?.onResult("saveSuccess", "")
        } catch (e: Exception) {
            e.printStackTrace()
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                ToastUtils.showShort("保存失败")
                callback?.onResult("hideImgPopup", "")
            }

        }
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {

    }
}
