/*
 * Zips the app, CV and media-edit log directories reported by AFTLogInstance into one archive at
 * filesDir/temp_xxlog/log.zip. getZipLog builds the archive only when none exists and returns an
 * existing one unchanged, so deleteZipLog must run before fresh logs can be collected. It returns
 * null when no log directory is found or zipping fails.
 */
package com.garmedex.aivideo.util

import android.content.Context
import com.garmedex.common.utils.GsonUtils
import com.garmedex.common.utils.LogUtil
import com.galrarel.meishe.base.utils.ZipUtils
import com.dorrolia.flog.AFTLogInstance
import com.dorrolia.flog.AFTLogType
import java.io.File

/**
 * The constructor is private, and all behaviour lives in the companion object.
 */
class FlogUtil private constructor() {

    companion object {

        private const val TAG = "FlogUtil"

        private const val TEMP_XXLOG_DIR = "temp_xxlog"

        private const val zipFileName = "log.zip"

        fun getZipLog(context: Context): String? {
            val file = this.allLogFile
            // For a filesDir of /data/app/files, this gives /data/app/files/temp_xxlog/, and the
            // archive path becomes /data/app/files/temp_xxlog/log.zip.
            val path = context.filesDir.absolutePath + "/$TEMP_XXLOG_DIR/"
            val zipDir = File(path)
            if (!zipDir.exists()){
                zipDir.mkdirs()
            }
            val zippedPath = path + zipFileName
            val zippedFile = File(zippedPath)
            // An existing archive is returned as it is, even if the logs changed since it was
            // built.
            if (zippedFile.exists()) {
                return zippedPath
            } else {
                if (file.isNotEmpty()) {
                    val isSuc = ZipUtils.zipFiles(file, zippedPath, "log")
                    if (isSuc) {
                        return zippedPath
                    }
                }
            }
            return null
        }

        fun deleteZipLog(context: Context) {
            val path = context.filesDir.absolutePath + "/$TEMP_XXLOG_DIR/" + zipFileName
            FileUtils.deleteFile(path)
        }

        /**
         * The list is rebuilt on every access. A directory counts if it exists and list() is
         * non-null, so an empty directory is still included.
         */
        private val allLogFile: List<String>
            get() {
                val fileList = ArrayList<String>()
                val logDirPath = AFTLogInstance.getInstance().getLogPathByType(AFTLogType.AFT_LOG_TYPE_APP)
                val logDir = File(logDirPath)
                if (logDir.exists() && logDir.isDirectory && logDir.list() != null) {
                    fileList.add(logDirPath)
                }
                val cvLogDir = AFTLogInstance.getInstance().getLogPathByType(AFTLogType.AFT_LOG_TYPE_CV)
                val cvDir = File(cvLogDir)
                if (cvDir.exists() && cvDir.isDirectory && cvDir.list() != null) {
                    fileList.add(cvLogDir)
                }
                val mediaLogDir = AFTLogInstance.getInstance().getLogPathByType(AFTLogType.AFT_LOG_TYPE_MEDIA_EDIT)
                val meDia = File(mediaLogDir)
                if (meDia.exists() && meDia.isDirectory && meDia.list() != null) {
                    fileList.add(mediaLogDir)
                }
                LogUtil.debug(TAG, "filePaths:" + GsonUtils.getGson().toJson(fileList))
                return fileList
            }
    }

}
