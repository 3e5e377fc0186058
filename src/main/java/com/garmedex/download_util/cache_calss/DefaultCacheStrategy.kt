/*
 * A WorkManager worker that records one downloaded file for a directory and then reconciles that
 * directory's stored record list with the files actually on disk. createWork reads the download
 * parameters from the input data, stops early with success if any is blank, and otherwise runs
 * FileDataBase.saveFileData and then checkDirectoryFileInfo on an IO thread.
 * checkDirectoryFileInfo inserts a record for each plain file that has none, drops records whose
 * savePath matches no file, and passes the summed record sizes to
 * FileDataBase.checkFileSizeAndDelete. Subdirectories are only measured and logged, never
 * recorded.
 */
package com.garmedex.download_util.cache_calss

import android.content.Context
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.garmedex.download_util.utils.FileDataBase
import com.garmedex.download_util.utils.FileUtil
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 *   默认缓存策略
 **/
class DefaultCacheStrategy(val context: Context, val workerParams: WorkerParameters) : RxWorker(context, workerParams) {
    override fun createWork(): Single<Result> {
        // 获取传递的数据
        val url = workerParams.inputData.getString("downloadUrl")
        val saveDirectory = workerParams.inputData.getString("filePath")
        val md5 = workerParams.inputData.getString("md5")
        val fileName = workerParams.inputData.getString("fileName")
        // When the input has no downloadTime, the time at which the worker runs is used instead.
        val downloadTime = workerParams.inputData.getLong("downloadTime", System.currentTimeMillis())

        val directory = FileUtil.getDirectoryPath(saveDirectory)
        val notifyMessage = "下载文件夹=="
        Log.e("xx", notifyMessage + directory)
        // Any missing or blank value ends the work here; returning success rather than failure
        // means WorkManager treats the work as done and does not retry it.
        if (directory.isNullOrBlank() || url.isNullOrBlank() || saveDirectory.isNullOrBlank() || md5.isNullOrBlank() || fileName.isNullOrBlank()) {
            Log.e("xx", "下载缓存参数错误！")
            Log.e("xx", "下载缓存参数错误！")
            Log.e("xx", "下载缓存参数错误！")
            Log.e("xx", "下载缓存参数错误！")
            Log.e("xx", "下载缓存参数错误！")
            Log.e("xx", "下载缓存参数错误！")
            return Single.just(Result.success())
        }

        // 创建一个Observable发射器，处理所有耗时操作
        return Observable.create<Boolean> { emitter ->
            // 在IO线程执行文件操作
            FileDataBase.saveFileData(directory, saveDirectory, url, md5, fileName, downloadTime)
            // 检查文件夹下的文件
            checkDirectoryFileInfo(directory)
            // 发射完成信号
            emitter.onNext(true)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .map {
                Log.e("xx", "结束缓存策略")
                return@map Result.success()
            }
    }

    private fun checkDirectoryFileInfo(mDirectoryPath: String) {
        val directory = File(mDirectoryPath)
        val current = System.currentTimeMillis()
        // Looked up by the directory path, the same key the encode call below writes to; null when
        // nothing is stored.
        var fileBean = FileDataBase.getFileSaveListData(mDirectoryPath)
        // File.listFiles returns null when the path is not a directory or cannot be read, which
        // the isNullOrEmpty checks treat as no files.
        val listFiles = directory.listFiles()


        // No stored list but files on disk: every plain file gets a new record built from the file
        // itself.
        if (fileBean == null && !listFiles.isNullOrEmpty()) {
            val notifyMessage = "有文件，但是数据没存，执行插入"
            Log.e("xx", notifyMessage)

            listFiles.forEach { file ->
                if (!file.isDirectory) { // 文件
                    addFileToDatabase(file, mDirectoryPath)
                } else {
                    val size: Double = FileUtil.getFileOrFilesSize(file.path, 4)
                    val notifyMessage = "缓存策略文件夹未做处理！大小=="
                    Log.e("xx", notifyMessage + size)
                }
            }

        } else {
            val mutableList = fileBean?.list
            // Both records and files exist. A file counts as recorded only when some record's
            // savePath equals its full path, so a moved or renamed file gets a new record.
            if (!mutableList.isNullOrEmpty() && !listFiles.isNullOrEmpty()) {
                val notifyMessage = "有文件，也有数据，执行对比"
                Log.e("xx", notifyMessage)
                val listFilesMd5 = mutableListOf<String?>()

                listFiles.forEach {
                    if (!it.isDirectory) { // 文件
                        // Despite its name, this collects full file paths; the delete pass below
                        // keeps only records whose savePath is in it.
                        listFilesMd5.add(it.path)
                        var hasMd5 = false
                        fileBean?.list?.forEach { info ->
                            if (info.savePath == it.path) {
                                hasMd5 = true
                            }
                        }

                        if (!hasMd5) {
                            val notifyMessage = "此文件没有记录数据，执行插入=="
                            Log.e("xx", notifyMessage + it.name)
                            addFileToDatabase(it, mDirectoryPath)
                        }
                    } else {
                        val size: Double = FileUtil.getFileOrFilesSize(it.path, 4)
                        val notifyMessage = "缓存策略文件夹未做处理！大小=="
                        Log.e("xx", notifyMessage + size)
                    }
                }

                // Re-read so records inserted above are kept when the list is written back.
                fileBean = FileDataBase.getFileSaveListData(mDirectoryPath) ?: fileBean
                // Falls back to the list read at the start if the re-read returns nothing.
                val needDeleteData = fileBean?.list ?: mutableList
                // Walking backwards keeps removeAt from shifting entries not yet visited. With
                // records a, b, c and only b missing, index 2 keeps c, index 1 removes b, index 0
                // keeps a.
                for (index in (needDeleteData.size - 1) downTo 0) {
                    if (!listFilesMd5.contains(needDeleteData[index].savePath)) {
                        val notifyMessage = "此记录数据没有文件，执行删除=="
                        Log.e("xx", notifyMessage + needDeleteData[index].savePath)
                        // This only edits the in-memory list. It is persisted by the encode call
                        // after this loop.
                        needDeleteData.removeAt(index)
                    }
                }
                // Persists the inserts picked up by the re-read together with the removals in one
                // write.
                FileDataBase.mmkv?.encode(mDirectoryPath, fileBean)
            } else if (!mutableList.isNullOrEmpty() && listFiles.isNullOrEmpty()) {
                // Records exist but the directory has no files or cannot be listed, so all stored
                // data for it is deleted.
                FileDataBase.deleteAllData(mDirectoryPath)
            }
        }

        // Sums the size of each record held in fileBean, or 0 when fileBean is null.
        val sizeInternal = fileBean?.list?.sumOf { it.size } ?: 0L
        // 检查文件大小，按需删除
        FileDataBase.checkFileSizeAndDelete(sizeInternal, mDirectoryPath)
    }

    /**
     * 将文件信息添加到数据库
     */
    private fun addFileToDatabase(file: File, mDirectoryPath: String) {
        // lastModified returns 0 for a missing file rather than throwing; only an exception such
        // as SecurityException falls back to the current time.
        val updateTime = try {
            file.lastModified()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }

        // The file's own path goes in the position where createWork passes the save directory,
        // with a fixed url string and a null md5.
        FileDataBase.saveFileData(
            mDirectoryPath,
            file.path, "未知",
            null, file.name, updateTime
        )
    }
}
