/*
 * Manages tail-mark files copied into the app's private caseTails folder. It keeps a parcelled
 * CaseTailEditBeanList in MMKV, under the folder path as key, in step with that folder.
 * copyNewTail copies files in and records them. loadFileList matches the folder against the stored
 * list, builds beans for unrecorded files from the device media list, drops stale entries and
 * saves. deleteItem removes both the file and its entry.
 */
package com.garmedex.template.case_tail

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import com.garmedex.common.CommonApplication
import com.garmedex.network.MMKVUtils
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.utils.MediaUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * @param mmkv 缓存
 * @param markPath 用于标记最近一次使用过尾标的存储key
 * @param tailDirectoryPath 项目中的尾标路径
 */
class CaseTailEditRepository {
    val mmkv by lazy{MMKVUtils.getMultiProcessInstance()}
    val markPath = "markPath"
    /**
     * This is both the destination folder and the MMKV key for the stored list.
     */
    val tailDirectoryPath = CommonApplication.instance.filesDir.path + File.separator + "caseTails"
    /**
     * Filled by the first getMediaList call that finds it empty, then reused by later calls.
     */
    val cacheMediaList = mutableListOf<MediaData>()

    /**
     * 根据文件路径复制文件
     * @param src 源文件file
     * @param destPathWithFileName 复制到的新的目标文件路径
     * @return boolean true-->复制成功；false-->复制失败
     */
    fun copyFile(src: File?, destPathWithFileName: String?): Boolean {
        var copyIsFinish = false
        if (src != null && destPathWithFileName != null) {
            val des = File(destPathWithFileName)
            // An existing destination counts as success without copying anything.
            if (des.exists()) return true
            try {
                des.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            var fi: FileInputStream? = null
            var fo: FileOutputStream? = null
            try {
                fi = FileInputStream(src)
                fo = FileOutputStream(des)
                val `in` = fi.channel //得到对应的文件通道
                val out = fo.channel //得到对应的文件通道
                `in`.transferTo(0, `in`.size(), out) //连接两个通道，并且从in通道读取，然后写入out通道
                copyIsFinish = true
                try {
                    `in`.close()
                    out.close()
                } catch (e: IOException) {
                }
            } catch (fe: FileNotFoundException) {
                fe.printStackTrace()
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            } finally {
                try {
                    fi?.close()
                } catch (e: IOException) {
                }
                try {
                    fo?.close()
                } catch (e: IOException) {
                }
                // On failure, the empty or partial file made by createNewFile is removed so the
                // exists check above won't treat it as a finished copy later.
                if (!copyIsFinish) des.delete()
            }
        }
        return copyIsFinish
    }

    /**
     * 遍历文件列表
     * 先从mmkv中获取缓存资料；如果没有，则创建对应bean；如果有则直接通过
     * 其中key是文件的路径
     */
    suspend fun loadFileList(): List<CaseTailEditBean> {
        return withContext(Dispatchers.IO) {
            val list = mutableListOf<CaseTailEditBean>()
            val file = File(tailDirectoryPath)
            // Null until something has been saved, and created below only when a new bean must be
            // added.
            var dataBaseBean: CaseTailEditBeanList? =
                mmkv?.decodeParcelable(tailDirectoryPath, CaseTailEditBeanList::class.java)

            val liveFileList = mutableListOf<String>()
            // If the folder is missing, listFiles gives null, so the scan finds nothing and every
            // stored entry is pruned below.
            file.listFiles()?.forEach { mFile ->
                val bean = dataBaseBean?.list?.get(mFile.absolutePath)

                //尝试从数据库查找是否有对应资料
                if (bean != null) {
                    liveFileList.add(mFile.absolutePath)
                    list.add(bean)
                } else {
                    // A file with no stored entry is matched only by file name against the cached
                    // media list. Files with no match are left out of both the result and the
                    // store.
                    val data = getMediaList().find {
                        val targetFileName = File(it.path).name
                        targetFileName == mFile.name
                    }

                    if (data != null) {
                        Log.e("xx", "未找到数据库资料，创建新的信息" + mFile.absolutePath)
                        // Both path and newCopyPath point at the copied file, and addTime is the
                        // scan time.
                        val newBean = CaseTailEditBean(
                            mFile.path,
                            data.duration,
                            data.thumbPath,
                            mFile.path,
                            addTime = System.currentTimeMillis()
                        )
                        if (dataBaseBean == null)
                            dataBaseBean = CaseTailEditBeanList()
                        dataBaseBean!!.list[mFile.path] = newBean
                        liveFileList.add(mFile.path)
                        list.add(newBean)
                    }
                }
            }

            //数据库中是否存在已经删除的资料，进行校验
            val iterator = dataBaseBean?.list?.entries?.iterator()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!liveFileList.contains(item.key)) {
                        Log.e("xx", "未找到对应文件，执行删除==" + item.key)
                        iterator.remove()
                    }
                }
            }
            mmkv?.encode(tailDirectoryPath, dataBaseBean)
            list
        }
    }

    suspend fun getMediaList(): List<MediaData> {
        // Suspends until MediaUtils calls back. The first result fills cacheMediaList, and later
        // calls resume at once with that cache. An empty result leaves the cache empty, so the
        // next call queries again.
        return suspendCancellableCoroutine {
            if (cacheMediaList.isEmpty()) {
                MediaUtils.getMediaList(1, object : MediaUtils.MediaCallback {
                    override fun onResult(dataList: MutableList<MediaData>?) {
                        cacheMediaList.clear()
                        cacheMediaList.addAll(dataList!!)
                        it.resume(dataList)
                    }
                })
            } else {
                it.resume(cacheMediaList)
            }
        }
    }

    /**
     * 获取视频的缩略图
     * @param localPath 视频的路径
     * @return Bitmap 返回获取到的Bitmap
     */
    @Throws(IOException::class)
    fun getLocalVideoBitmap(localPath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        // 获取视频的缩略图
        val retriever = MediaMetadataRetriever()
        try {
            // A null or invalid path throws IllegalArgumentException here, which is caught so that
            // null is returned.
            retriever.setDataSource(localPath)
            bitmap = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }

    /**
     * 将所编辑的尾标复制到尾标项目列表中
     */
    fun copyNewTail(list: ArrayList<CaseTailEditBean>) {
        // Each successful copy adds to this list, and the whole list is saved once after the loop.
        var dataBaseBean = mmkv?.decodeParcelable(tailDirectoryPath, CaseTailEditBeanList::class.java)
        val tailDirectory = File(tailDirectoryPath)
        //目录不存在，先创建一个本地文件夹
        if (!tailDirectory.exists()) {
            // If the folder cannot be created, nothing is copied and the store is left as it was.
            val createDirectory = tailDirectory.mkdirs()
            if (!createDirectory) {
                Log.e("xx", "复制失败，文件夹无法创建==" + tailDirectoryPath)
                return
            }
        }
        list.forEach { bean ->
            val path = bean.path
            path?.let {
                val mFile = File(path)

                //组装复制后的新的文件路径
                val newPath =
                    tailDirectoryPath + File.separator + mFile.name
                Log.e("xx", "新路径地址为==" + newPath)

                if (newPath.isBlank()) {
                    Log.e("xx", "复制失败，路径错误==" + it)
                    return@forEach
                }

                try {
                    val startTime = System.currentTimeMillis()
                    val copyIsSuccess = copyFile(mFile, newPath)
                    if (copyIsSuccess) {
                        Log.e("xx", "复制成功，path==" + copyIsSuccess + "耗时：" + (System.currentTimeMillis() - startTime))
                        // The caller's bean is changed in place and keyed by the new path, which
                        // is the key loadFileList looks up.
                        bean.newCopyPath = newPath
                        if (dataBaseBean == null)
                            dataBaseBean = CaseTailEditBeanList()
                        dataBaseBean!!.list[newPath] = bean
                    }
                } catch (e: Exception) {
                    Log.e("xx", "复制失败=" + e.localizedMessage)
                }
            }
        }
        mmkv?.encode(tailDirectoryPath, dataBaseBean)
    }

    /**
     * 删除对应项目
     */
    fun deleteItem(deleteCaseTailsBeanCache: CaseTailEditBean?): Boolean {
        // A null bean, a null or blank newCopyPath, or a missing file all return false without
        // touching the store.
        return deleteCaseTailsBeanCache?.newCopyPath?.let {
            if (it.isBlank()) return false
            val file = File(it)
            if (!file.exists()) return false
            val mDeleteIsSuccess = file.delete()
            // The stored entry is removed only after the file is really gone.
            if (mDeleteIsSuccess) {
                val dataBaseBean =
                    mmkv?.decodeParcelable(tailDirectoryPath, CaseTailEditBeanList::class.java)
                dataBaseBean?.list?.remove(it)
                mmkv?.encode(tailDirectoryPath, dataBaseBean)
            }
            return mDeleteIsSuccess
        } ?: return false
    }

    /**
     * 标记上次选中过的尾标路径
     */
    fun markLastUseTail(path: String?) {
        mmkv?.encode(markPath, path)
    }

    fun getMarkLastUseTail(): String? {
        return mmkv?.decodeString(markPath)
    }
}
