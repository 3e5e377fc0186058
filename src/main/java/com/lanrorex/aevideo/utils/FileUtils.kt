package com.lanrorex.aevideo.utils

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

object FileUtils {
    private const val TAG = "FileUtils"

    /**
     * Unpacks [zipPath] into [destDir] and returns the template folder: [destDir], or the single
     * folder the archive wraps its files in. Null if the archive can't be read.
     */
    fun unzipFile(zipPath: String, destDir: File): File? {
        val root = destDir.canonicalFile
        try {
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name).canonicalFile
                    // entries may not leave the destination folder
                    if (!target.path.startsWith(root.path + File.separator)) {
                        throw IOException("bad zip entry ${entry.name}")
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "unzipFile: $zipPath", e)
            return null
        }
        val children = root.listFiles()?.filter { !it.name.startsWith(".") && it.name != "__MACOSX" }
        return if (children?.size == 1 && children[0].isDirectory) children[0] else root
    }

    /** True if [dirPath] is a folder afterwards. */
    fun createOrExistsDir(dirPath: String): Boolean {
        val dir = File(dirPath)
        return if (dir.exists()) dir.isDirectory else dir.mkdirs()
    }

    /** Writes [content] to [filePath], replacing the file; creates missing folders. */
    fun writeFileFromString(filePath: String, content: String): Boolean {
        return try {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            file.writeText(content)
            true
        } catch (e: IOException) {
            Log.e(TAG, "writeFileFromString: $filePath", e)
            false
        }
    }

    /** Deletes a file or a folder with its content; true if nothing is left at [filePath]. */
    fun delete(filePath: String): Boolean {
        val file = File(filePath)
        return !file.exists() || file.deleteRecursively()
    }
}
