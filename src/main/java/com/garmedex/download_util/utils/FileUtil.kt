/*
 * Measures file and directory sizes in bytes and formats them as B, KB, MB or GB, using 1024 as
 * the step between units. A path is measured as a single file or walked recursively as a
 * directory. Read failures count as zero bytes instead of propagating.
 */
package com.garmedex.download_util.utils

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileUtil {
    val TAG = "ICacheStrategy"

    const val SIZETYPE_B = 1// 获取文件大小单位为B的double值
    const val SIZETYPE_KB = 2// 获取文件大小单位为KB的double值
    const val SIZETYPE_MB = 3// 获取文件大小单位为MB的double值
    const val SIZETYPE_GB = 4// 获取文件大小单位为GB的double值


    /**
     * Returns the path itself for an existing directory and its parent otherwise, so a path that
     * does not exist yet is treated as a file.
     */
    fun getDirectoryPath(path: String?): String? {
        if (path.isNullOrBlank()) return null
        val toFile = File(path)
        return if (toFile.isDirectory) {
            path
        } else {
            toFile.parent
        }
    }

    /**
     * sizeType is one of the SIZETYPE constants; a failed measurement is logged and reported as
     * 0.0.
     */
    fun getFileOrFilesSize(filePath: String, sizeType: Int): Double {
        val file = File(filePath)
        var blockSize: Long = 0
        try {
            if (file.isDirectory) {
                blockSize = getFileSizes(file)
            } else {
                blockSize = getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "获取文件大小失败!")
        }

        return FormetFileSize(blockSize, sizeType)
    }
    /**
     * Measures the same way as getFileOrFilesSize, but chooses the unit from the size itself.
     */
    fun getAutoFileOrFilesSize(filePath: String): String {
        val file = File(filePath)
        var blockSize: Long = 0
        try {
            if (file.isDirectory) {
                blockSize = getFileSizes(file)
            } else {
                blockSize = getFileSize(file)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Log.e(TAG, "获取文件大小失败!")
        }

        return FormetFileSize(blockSize)
    }
    /**
     * 获取指定文件大小(注意这里获取到的是byte)
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        var fileChannel: FileChannel? = null
        try {
            // Missing paths and directories give 0, and so does any exception while opening or
            // sizing. Closing the channel in finally also closes the stream it came from.
            if (file.exists() && !file.isDirectory) {
                val fis: FileInputStream = FileInputStream(file)
                fileChannel = fis.channel
                fileChannel?.let {
                    size = it.size()
                    Log.e(TAG, "获取文件大小file==" + file.path + "-------file.size==" + size)
                }
            }
        } catch (e: Exception) {
            return 0
        } finally {
            try {
                fileChannel?.close()
            } catch (e: Exception) {
            }

        }
        return size
    }

    /**

     * 取得文件夹大小(注意这里获取到的是byte)

     */

    private fun getFileSizes(f: File?): Long {
        var size: Long = 0
        // listFiles returns null for a non-directory or on an I/O error, so those cases add
        // nothing; subdirectories are summed recursively.
        val flist = f?.listFiles()
        if (flist != null && flist.size > 0) {
            val length = flist.size - 1
            for (i in 0..length) {
                if (flist[i].isDirectory) {
                    size += getFileSizes(flist[i])
                } else {
                    size += getFileSize(flist[i])
                }
            }
        }
        return size
    }


    /**

     * 转换文件大小(注意传过来的是byte)

     */


    private fun FormetFileSize(fileS: Long): String {

        var fileSizeString: String

        // Uses the default locale, so the decimal separator may be a comma; the result is meant
        // only for display. Example: 1536 bytes is below 1,048,576, so 1536/1024 = 1.5 is
        // formatted as "1.50KB".
        val df = DecimalFormat("#.00")

        if (fileS == 0L) {

            return "0B"

        }

        if (fileS < 1024) {

            fileSizeString = df.format(fileS.toDouble()) + "B"

        } else if (fileS < 1048576) {

            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"

        } else if (fileS < 1073741824) {

            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"

        } else {

            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"

        }

        return fileSizeString

    }
    /**

     * 转换文件大小，指定转换的类型(注意传过来的是byte)

     */

    fun FormetFileSize(fileS: Long, sizeType: Int): Double {

        var fileSizeLong = 0.0

        // Locale.US forces a dot separator so that Double.valueOf can parse the formatted text
        // back; the round trip rounds to two decimals. Example: 1,572,864 bytes with SIZETYPE_MB
        // gives 1.5.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))

        // A sizeType outside the four constants matches no branch, and 0.0 is returned.
        when (sizeType) {

            SIZETYPE_B -> {
                fileSizeLong = java.lang.Double.valueOf(df.format(fileS.toDouble()))
            }
            SIZETYPE_KB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileS.toDouble() / 1024))

            SIZETYPE_MB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileS.toDouble() / 1048576))

            SIZETYPE_GB -> fileSizeLong = java.lang.Double.valueOf(df.format(fileS.toDouble() / 1073741824))

        }

        return fileSizeLong

    }

}
