/*
 * Keeps a per-directory record of cached downloads in a multi-process MMKV store and uses it to
 * trim a directory back under a size limit. Each directory path is the key of one
 * FileCacheListInfoBean, which holds an entry per saved file. saveFileData adds or refreshes
 * entries, and setUseTime counts uses. checkFileSizeAndDelete first has markNeedDeleteFile and
 * getNeedDeleteFile flag entries for removal, then executeDelete removes the flagged files from
 * disk and from the record. Every method reads the record, edits it in memory and writes the whole
 * list back under the same key.
 */
package com.garmedex.download_util.utils

import android.util.Log
import com.garmedex.download_util.bean.FileCacheInfoBean
import com.garmedex.download_util.bean.FileCacheListInfoBean
import com.garmedex.network.MMKVUtils
import com.arialyy.aria.util.CommonUtil
import com.tencent.mmkv.MMKV
import java.io.File

object FileDataBase {
    /**
     * Created on first access. The property getters and setters below dereference it with !!, so
     * they throw if the instance is null, while the other methods skip their writes instead.
     */
    val mmkv: MMKV? by lazy {
        MMKVUtils.getMultiProcessInstance()
    }
    val expirationTimeKey = "expirationTime"
    val maxSizeKey = "maxSize"
    /**
     * Paths whose use setUseTime reported before any entry existed for them. saveFileData consumes
     * a path from here so the new entry starts with one use. The list is held in memory only and
     * is lost when the process ends.
     */
    val useTimeList = mutableListOf<String>()
    val deleteListKey = "delete"

    /**
     * Age in milliseconds after which a download may be picked for deletion. The getter always
     * reads the store, with a default of 86,400,000 (one day), so the backing field is never what
     * gets returned.
     */
    var expirationTime: Long = 0
        get() {
            return mmkv!!.decodeLong(expirationTimeKey, 24 * 60 * 60 * 1000L)
        }
        set(value) {
            mmkv!!.encode(expirationTimeKey, value)
            field = value
        }

    /**
     * Directory size limit in megabytes, read from the store on each access with a default of
     * 2048; checkFileSizeAndDelete converts it to bytes.
     */
    var maxSize: Int = 0
        get() {
            return mmkv!!.decodeInt(maxSizeKey, 2 * 1024)
        }
        set(value) {
            mmkv!!.encode(maxSizeKey, value)
            field = value
        }


    /**
     * Picks one victim per call. Among entries older than expirationTime and not yet in
     * isMarkList, the lowest useTime wins; on a tie, the smaller nearUseTime (used longest ago)
     * wins. It flags the pick, adds it to isMarkList and recurses with the remaining byte count,
     * until the total is covered or no candidate is left. Example: 300 MB is needed, and A (200
     * MB) and B (150 MB) are both unused, with B older. B is taken and 150 MB remains; then A is
     * taken, leaving -50, and the recursion stops.
     */
    fun getNeedDeleteFile(
        directory: String,
        fileListBean: FileCacheListInfoBean?,
        needDeleteSize: Long,
        isMarkList: MutableList<FileCacheInfoBean>
    ) {
        var useTime = 0
        var nearUseTime: Long = 0
        var fileBean: FileCacheInfoBean? = null
        fileListBean?.list?.forEach { fileCacheInfoBean ->
            val lastDownloadTime =
                System.currentTimeMillis() - fileCacheInfoBean.downloadTime
            if (lastDownloadTime > expirationTime) { //当文件下载时间超过当前设置失效时间
                // The first unmarked candidate becomes the starting pick; the checks below then
                // compare each later candidate against it.
                if (fileBean == null && !isMarkList.contains(fileCacheInfoBean)) {
                    useTime = fileCacheInfoBean.useTime
                    nearUseTime = fileCacheInfoBean.nearUseTime
                    fileBean = fileCacheInfoBean
                }
                Log.e("xx", "当前的标记使用次数为=" + useTime)
                if (fileCacheInfoBean.useTime < useTime && !isMarkList.contains(fileCacheInfoBean)) {
                    useTime = fileCacheInfoBean.useTime
                    nearUseTime = fileCacheInfoBean.nearUseTime
                    fileBean = fileCacheInfoBean
                } else if (fileCacheInfoBean.useTime == useTime && nearUseTime > fileCacheInfoBean.nearUseTime && !isMarkList.contains(
                        fileCacheInfoBean
                    )
                ) {
                    useTime = fileCacheInfoBean.useTime
                    nearUseTime = fileCacheInfoBean.nearUseTime
                    fileBean = fileCacheInfoBean
                }
            }
        }
        // No expired, unmarked entry remains, so the remaining size cannot be covered and this
        // level writes nothing.
        if (fileBean == null) {
            return
        }
        fileBean?.let {
            Log.e(
                "xx",
                "标记删除一个文件=" + it.savePath + " 大小=" + it.size / 1024 / 1024 + "mb 需要删除的总大小==" + (needDeleteSize / 1024 / 1024) + "mb"
            )

            it.needDelete = true
            isMarkList.add(it)
            val lessSize = needDeleteSize - it.size;
            if (lessSize > 0) {
                Log.e(
                    "xx",
                    "仍让需要标记删除= 大小=" + lessSize / 1024 / 1024 + "mb"
                )
                getNeedDeleteFile(directory, fileListBean, lessSize, isMarkList)
            } else {
                Log.e(
                    "xx",
                    "lessSize=" + lessSize
                )
            }
        }
        // Persists the needDelete flags; every recursion level writes the same shared list object.
        mmkv?.encode(directory, fileListBean)//数据记录保存
    }

    /**
     * Only flags entries here; the files themselves are removed later by executeDelete.
     */
    fun markNeedDeleteFile(directory: String, needDeleteSize: Long) {
        val fileListBean = mmkv?.decodeParcelable(
            directory,
            FileCacheListInfoBean::class.java
        )
        if (fileListBean?.list.isNullOrEmpty()) {//空数据
            return
        }
        //最久未使用并且下载最久的为最需要删除的文件数据
        getNeedDeleteFile(directory, fileListBean, needDeleteSize, mutableListOf())


    }

    fun getFileSaveListData(directory: String): FileCacheListInfoBean? {
        val list = mmkv?.decodeParcelable(
            directory,
            FileCacheListInfoBean::class.java
        )
        return list
    }

    fun deleteAllData(directory: String) {
        mmkv?.encode(directory, FileCacheListInfoBean(mutableListOf()))
    }

    /**
     * Synchronized so that two saves cannot both read the same record and then overwrite each
     * other's additions.
     */
    @Synchronized
    fun saveFileData(
        directory: String,
        filePath: String,
        downloadUrl: String,
        md5: String?,
        fileName: String,
        downloadTime: Long
    ) {
        val fileList = getFileSaveListData(directory)
        val size = FileUtil.getFileSize(File(filePath))

        // A use recorded before this entry existed is counted once, and the pending path is
        // removed so a later save does not count it again.
        val useTime = if (useTimeList.contains(filePath)) {
            useTimeList.remove(filePath)
            1
        } else {
            0
        }
        //对数据结果进行更新
        var isHaveData = false
        fileList?.list?.forEach {
            // Entries are matched by save path. A re-download to the same path overwrites its
            // metadata but keeps adding to useTime and leaves nearUseTime untouched.
            if (it.savePath == filePath) {//找到本地对应数据
                it.downloadTime = downloadTime
                it.url = downloadUrl
                it.name = fileName
                it.size = size
                it.useTime = it.useTime + useTime  //记录使用次数
                isHaveData = true
            }
        }
        if (isHaveData) mmkv?.encode(directory, fileList)
        if (!isHaveData) { //当本地数据不存在时添加新数据
            // downloadTime fills two constructor positions, so a new entry starts with its
            // download moment as its other timestamp as well.
            val newFile =
                FileCacheInfoBean(
                    md5,
                    downloadUrl,
                    filePath,
                    fileName,
                    downloadTime,
                    downloadTime,
                    useTime, size = size
                )
            if (fileList == null) {
                val list = mutableListOf<FileCacheInfoBean>()
                list.add(newFile)
                val fileInfoList = FileCacheListInfoBean(list)
                //更新数据
                mmkv?.encode(directory, fileInfoList)
            } else {
                fileList.list.add(newFile)
                mmkv?.encode(directory, fileList)
            }
        }


    }

    /**
     * Returns true only when both arguments are non-blank, the path is an existing regular file,
     * and its computed MD5 equals md5 exactly; a difference in letter case therefore counts as a
     * mismatch.
     */
    fun isDownloaded(md5: String?, filePath: String?): Boolean {
        if (md5.isNullOrBlank() || filePath.isNullOrBlank()) return false
        val mFile = File(filePath)
        if (!mFile.exists() || mFile.isDirectory) return false
        val mFileMd5 = CommonUtil.getFileMD5(mFile)
        return mFileMd5 == md5
    }

    /**
     * Deletes every flagged file from disk, then drops from the record only the entries whose
     * File.delete() returned true. An entry whose file could not be deleted keeps needDelete and
     * is tried again on the next call.
     */
    fun executeDelete(mDirectoryPath: String) {
        val fileList = getFileSaveListData(mDirectoryPath)
        val deleteList = mutableListOf<String>()
        fileList?.list?.forEach {
            if (it.needDelete) {
                it?.savePath?.let { savePath ->
                    Log.e("xx", "准备执行删除--->" + it.savePath)

                    if (File(savePath).delete()) {
                        Log.e("xx", "执行删除成功--->" + it.savePath)
                        deleteList.add(savePath)
                    }

                }
            }
        }
        deleteList.forEach {
            Log.e("xx", "数据库删除开始--->" + it)
        }
        fileList?.list?.apply {
            var index = this.size - 1
            // Walks backwards so that removing an element does not shift the indexes still to be
            // visited.
            while (index >= 0) {
                if (deleteList.contains(this[index].savePath)) {
                    val bool = this.remove(this[index])
                    Log.e("xx", "数据库删除是否成功--->" + bool)
                }
                index--
            }
        }
        deleteList.forEach {
            Log.e("xx", "执行删除的list--->" + it)
        }
        mmkv?.encode(mDirectoryPath, fileList)
    }


    /**
     * sizeLong is the directory size in bytes. Example: maxSize 2048 gives a limit of
     * 2,147,483,648 bytes, so a 2.5 GB directory asks for about 512 MB to be marked. executeDelete
     * runs even when the directory is under the limit, so flags left by earlier calls are still
     * acted on.
     */
    fun checkFileSizeAndDelete(sizeLong: Long, mDirectoryPath: String) {
        val size = maxSize * 1024L * 1024L
        if (sizeLong > size) {//文件夹超出存储限制,标记删除
            Log.e(
                "xx",
                "当前路径是" + mDirectoryPath + "文件夹大小==" + (sizeLong / 1024 / 1024) + "mb --- 文件夹过大了，需要清理" + "  最大为" + maxSize + "mb"
            )
            markNeedDeleteFile(mDirectoryPath, sizeLong - size)
        }
        //一起删除
        executeDelete(mDirectoryPath)

    }

    /**
     * Counts one use of a file and stamps the time of that use. When the directory's record has no
     * entry for the path yet, the path is queued in useTimeList for saveFileData to pick up.
     */
    fun setUseTime(filePath: String?) {
        if (filePath.isNullOrBlank()) return

        // Entries are looked up under the file's parent path, so this matches only if saveFileData
        // was given that same string as its directory.
        val mDirectoryPath = FileUtil.getDirectoryPath(filePath)
        if (mDirectoryPath.isNullOrBlank()) return
        //更新数据
        val listBean = getFileSaveListData(mDirectoryPath)
        var isSetUseTime = false
        listBean?.list?.forEach { fileCacheInfo ->
            if (fileCacheInfo.savePath == filePath) {
                isSetUseTime = true
                fileCacheInfo.useTime = fileCacheInfo.useTime + 1
                fileCacheInfo.nearUseTime = System.currentTimeMillis()
            }
        }
        if (isSetUseTime) mmkv?.encode(mDirectoryPath, listBean)
        else useTimeList.add(filePath)

    }

}
