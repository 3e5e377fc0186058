package com.garmedex.aivideo.util

import com.garmedex.common.net.CommonService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The app's file helpers: image upload to the content centre, and plain text files. */
object FileUtils {

    /**
     * Uploads a local image the way the cover upload does and gives its remote url; "" when the
     * file is missing or the upload fails.
     */
    suspend fun uploadImage(path: String): String {
        val image = File(path)
        if (!image.exists()) return ""
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", image.name, image.asRequestBody("image/*".toMediaTypeOrNull()))
            .addFormDataPart("business_code", "fhl")
            .addFormDataPart("need_compress", "1")
            .addFormDataPart("type", "1")
            .build()
        return try {
            CommonService.create().uploadImage(body).data?.url ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }

    /** The file's text, or null when it can't be read. */
    fun getString(path: String): String? {
        val file = File(path)
        return if (file.exists()) runCatching { file.readText() }.getOrNull() else null
    }

    fun writeTxtFile(content: String, path: String) {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeText(content)
    }
}
