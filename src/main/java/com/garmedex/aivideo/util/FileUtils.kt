package com.garmedex.aivideo.util

import com.garmedex.common.commonvm.imageUploadBody
import com.garmedex.common.net.CommonService
import java.io.File

/** Small text files kept in the app's cache (e.g. the CRM city list). */
object FileUtils {

    /** The file's text, or null when it does not exist or cannot be read. */
    @JvmStatic
    fun getString(path: String): String? = try {
        File(path).takeIf { it.isFile }?.readText()
    } catch (e: Exception) {
        null
    }

    /** Writes [content] to [path], creating the parent folders; false when it cannot be written. */
    @JvmStatic
    fun writeTxtFile(content: String, path: String): Boolean = try {
        File(path).apply { parentFile?.mkdirs() }.writeText(content)
        true
    } catch (e: Exception) {
        false
    }

    /** Deletes the file (or folder) at [path]; false when nothing was deleted. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && File(path).deleteRecursively()

    /**
     * Uploads a local image the way the cover upload does and gives its remote url; "" when the
     * file is missing or the upload fails.
     */
    suspend fun uploadImage(path: String): String {
        val image = File(path)
        if (!image.exists()) return ""
        return try {
            CommonService.create().uploadImage(imageUploadBody(image)).data?.url ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
