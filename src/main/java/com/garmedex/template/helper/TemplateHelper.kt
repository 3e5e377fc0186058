/*
 * Keeps a base id for each video in the template MMKV module, keyed by the ReportVideo_ prefix
 * plus the video path. It also copies finished videos into the compile save folder. saveToGallery
 * starts a coroutine that copies the file on the IO dispatcher through copySdcardFile. It then
 * checks that both files exist and have equal lengths, deletes a partial copy, and asks the system
 * to scan the file only when the copy is complete.
 */
package com.garmedex.template.helper

import com.garmedex.common.utils.MMKVHelper
import com.galrarel.meishe.base.utils.FileUtils
import com.galrarel.meishe.logic.utils.PathUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TemplateHelper {

    private const val PREFIX = "ReportVideo_"
    private const val BUSINESS_MODULE = "template"

    /**
     * The same path always maps to the same key, so saving again overwrites the earlier base id.
     */
    fun saveReportVideoBaseId(videoPath: String, baseId: String) {
        MMKVHelper.putValue(BUSINESS_MODULE, PREFIX + videoPath, baseId)
    }

    fun getReportVideoBaseId(videoPath: String): String? {
        return MMKVHelper.getString(BUSINESS_MODULE, PREFIX + videoPath, null)
    }

    fun removeReportVideoBaseId(videoPath: String) {
        MMKVHelper.removeItem(BUSINESS_MODULE, PREFIX + videoPath)
    }

    fun saveToGallery(
        sourceVideoPath: String,
        videoId: String,
    ) {

        // GlobalScope ties the copy to no lifecycle, so this function returns before the copy
        // finishes, and the copy keeps running after the caller is gone.
        GlobalScope.launch {
            // An empty videoId is replaced by a random UUID, and the millisecond timestamp gives
            // repeated saves of one id different names, such as Aft_material_abc_1700000000000.
            val compileVideoSavePath = PathUtils.getCompileVideoSavePath(
                PathUtils.getVideoSaveName("Aft_material_${if (videoId.isEmpty()) UUID.randomUUID().toString() else videoId}_${System.currentTimeMillis()}")
            )

            val copied = withContext(Dispatchers.IO) {
                copySdcardFile(sourceVideoPath, compileVideoSavePath)
                val source = File(sourceVideoPath)
                val target = File(compileVideoSavePath)
                // Equal length is the only completeness check; the file contents are not compared.
                val complete = source.isFile && target.isFile && target.length() == source.length()
                if (!complete) target.delete()
                complete
            }
            // copySdcardFile throws no errors, so the scan runs only when the copied file is
            // complete.
            if (copied) FileUtils.notifySystemToScan(compileVideoSavePath)
        }
    }

    /**
     * Copies in 1024-byte chunks. Any exception is printed and swallowed, so callers must check
     * the target file themselves, as saveToGallery does.
     */
    fun copySdcardFile(fromFile: String?, toFile: String?) {
        var fosfrom: FileInputStream? = null
        var fosto: FileOutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int
            // read returns -1 at the end of the stream, which ends the loop.
            while (fosfrom.read(bt).also { c = it } > 0) {
                fosto.write(bt, 0, c) //将内容写到新文件当中
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Each stream is closed in its own try block, so a failed close on the input still
            // lets the output close.
            try {
                fosfrom?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fosto?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
