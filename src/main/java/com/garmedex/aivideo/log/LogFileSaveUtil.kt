/*
 * Manages app-private log files under filesDir/log. It appends timestamped lines to them and
 * empties a file once it grows past 5 MB. The paths are lazy and read MyApp's application, so the
 * Application must exist before first use.
 */
package com.garmedex.aivideo.log

import com.garmedex.aivideo.MyApp
import com.garmedex.common.utils.FileUtils

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogFileSaveUtil {

    private val log_dir_path: String by lazy { MyApp.getApplication().filesDir.toString() + "/log" }

    val video_log_path: String by lazy { "$log_dir_path/video.txt" }
    val fhl_log_path: String by lazy { "$log_dir_path/fhl_log.txt" }
    val crash_log_path: String by lazy { "$log_dir_path/crash_log.txt" }
    val film_log_path: String by lazy { "$log_dir_path/filmlog.txt" }

    /**
     * 将数据以追加形式写到指定路径下的的文件中
     */
    fun writeLog(path: String, text: String?) {
        // A new formatter on each call means concurrent writers never share a SimpleDateFormat,
        // which is not thread-safe.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Each entry is the local timestamp, a space, the text and CRLF; a null text is written as
        // the word "null".
        val finalContent = date.format(Date().time) + " " + text + "\r\n" //换行
        try {

            // Only the log directory is created, so any path outside it needs an existing parent
            // folder.
            val dir = File(log_dir_path)
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The second argument opens the file in append mode, and use closes the stream even
            // when write throws.
            val fos = FileOutputStream(path, true)
            fos.use { it.write(finalContent.toByteArray()) }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun cleanLog(path: String) {
        val file = File(path)
        val length = FileUtils.getFileSize(file)
        // For example, 6291456 bytes / 1024 / 1024 = 6.0 > 5, so the file is cleared; a file of
        // exactly 5 MB is kept.
        val length1 = length * 1.0 / 1024 / 1024 > 5
        if (length1) {
            // Passing false opens the file in overwrite mode and truncates it; unlike writeLog,
            // IOExceptions here reach the caller.
            val fileWriter = FileWriter(file, false)
            fileWriter.write("")
            fileWriter.flush()
            fileWriter.close()
        }

    }
}
