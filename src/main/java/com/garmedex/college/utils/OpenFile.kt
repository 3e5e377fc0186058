/*
 * Builds an ACTION_VIEW intent for a local file so another app can open it. getIntent checks that
 * the file exists and takes its extension. It looks up a MIME type in a fixed extension table and
 * falls back to the wildcard type when nothing matches. It wraps the file in a content URI from a
 * FileProvider on Android 7.0 and later, or in a plain file URI on older versions. The intent is
 * only built and returned here; the caller has to start it.
 */
package com.garmedex.college.utils

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.garmedex.common.utils.getFileFormatByUrl

import java.io.File
import java.util.HashMap

object OpenFile {
    /**
     * The table is lazy, so it is filled once on the first getIntent call and then reused by every
     * later lookup. All keys are lowercase extensions without the dot. Several extensions share
     * one type, for example mpe, mpeg and mpg all map to video/mpeg.
     */
    private val typeMap by lazy {
        HashMap<String, String>().apply {
            put("3gp", "video/3gpp")
            put("apk", "application/vnd.android.package-archive")
            put("asf", "video/x-ms-asf")
            put("avi", "video/x-msvideo")
            put("bin", "application/octet-stream")
            put("bmp", "image/bmp")
            put("c", "text/plain")
            put("class", "application/octet-stream")
            put("conf", "text/plain")
            put("cpp", "text/plain")
            put("doc", "application/msword")
            put("docx", "application/msword")
            put("xls", "application/vnd.ms-excel")
            put("xlsx", "application/vnd.ms-excel")
            put("ppt", "application/vnd.ms-powerpoint")
            put("pptx", "application/vnd.ms-powerpoint")
            put("exe", "application/octet-stream")
            put("gif", "image/gif")
            put("gtar", "application/x-gtar")
            put("gz", "application/x-gzip")
            put("h", "text/plain")
            put("htm", "text/html")
            put("html", "text/html")
            put("jar", "application/java-archive")
            put("java", "text/plain")
            put("jpeg", "image/jpeg")
            put("jpg", "image/jpg")
            put("js", "application/x-javascript")
            put("log", "text/plain")
            put("m3u", "audio/x-mpegurl")
            put("m4a", "audio/mp4a-latm")
            put("m4b", "audio/mp4a-latm")
            put("m4p", "audio/mp4a-latm")
            put("m4u", "video/vnd.mpegurl")
            put("m4v", "video/x-m4v")
            put("mov", "video/quicktime")
            put("mp2", "audio/x-mpeg")
            put("mp3", "audio/x-mpeg")
            put("mp4", "video/mp4")
            put("mpc", "application/vnd.mpohun.certificate")
            put("mpe", "video/mpeg")
            put("mpeg", "video/mpeg")
            put("mpg", "video/mpeg")
            put("mpg4", "video/mp4")
            put("mpga", "audio/mpeg")
            put("msg", "application/vnd.ms-outlook")
            put("ogg", "audio/ogg")
            put("pdf", "application/pdf")
            put("png", "image/png")
            put("pps", "application/vnd.ms-powerpoint")
            put("prop", "text/plain")
            put("rar", "application/x-rar-compressed")
            put("rc", "text/plain")
            put("rmvb", "audio/x-pn-realaudio")
            put("rtf", "application/rtf")
            put("sh", "text/plain")
            put("tar", "application/x-tar")
            put("tgz", "application/x-compressed")
            put("txt", "text/plain")
            put("wav", "audio/x-wav")
            put("wma", "audio/x-ms-wma")
            put("wmv", "audio/x-ms-wmv")
            put("wps", "application/vnd.ms-works")
            put("xml", "text/plain")
            put("z", "application/x-compress")
            put("zip", "application/zip")
            put("", "*/*")
        }
    }

    /**
     * Returns null only when nothing exists at filePath. Otherwise it always returns an intent,
     * even when no MIME type is found.
     */
    fun getIntent(filePath: String, application: Application): Intent? {
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        /* 取得扩展名 */
        val extension = file.name.getFileFormatByUrl()

        val mimeType = typeMap[extension] ?: "*/*"

        /* 设置intent的file与mimeType */
        val intent = Intent()
        // This flag is needed when the intent is started from a non-Activity context, such as the
        // Application passed in here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 设置intent flag
        intent.action = Intent.ACTION_VIEW

        // 适配 Android 7.0 以后的私有文件读写
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Lets the app that receives the intent read the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match a FileProvider declared by the app under packageName plus
            // ".open_file_provider". getUriForFile throws IllegalArgumentException if the file
            // lies outside the paths that provider is configured to share.
            val uri: Uri = FileProvider.getUriForFile(
                application,
                application.packageName + ".open_file_provider",
                file
            )
            intent.setDataAndType(uri, mimeType)
        } else {
            // Before Android 7.0 a raw file URI can be handed to other apps directly, so no
            // provider or grant flag is used.
            intent.setDataAndType(Uri.fromFile(file), mimeType)
        }
        // The caller must start this intent; nothing is launched here.
        return intent
    }
}
