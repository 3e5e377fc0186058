/*
 * Builds the material list for one case draft. findCaseCacheById loads the cached storyboards for
 * the current user on viewModelScope and maps each draft entry to its original file path. It keeps
 * only files that exist on disk, turns each into a HistoryMaterialBean with duration, video flag
 * and storyboard id, and passes the list to the callback. The shared listPaths is cleared at the
 * start of every call, so a path found in several storyboards of one case is added once.
 */
package com.garmedex.template.video_select

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.roomExecute
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.bean.HistoryMaterialBean
import com.garmedex.template.case_edit.CaseEditRepository
import com.pelnedex.business.utils.PropertiesUtil
import com.meicam.sdk.NvsStreamingContext
import com.tencent.mmkv.MMKV
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HistoryMaterialListViewModel @Inject constructor(
    private val repository: CaseEditRepository,
    val app: Application
) : BaseViewModel(app) {


    /**
     * Paths already added during the current lookup; because it is reset on each call, paths are
     * deduplicated across all storyboards of one case but not across separate calls.
     */
    private val listPaths: MutableList<String> = mutableListOf()

    /**
     * 根据caseId获取草稿箱数据
     */
    fun findCaseCacheById(id: String, callBack: (List<HistoryMaterialBean>?) -> Unit) {
        viewModelScope.launch {
            listPaths.clear()
            val cacheList: Flow<AftResult<CaseStoryboardCache?>> = roomExecute {
                repository.findCaseCacheById(id, Global.user_id ?: "")
            }
            // The callback runs for each collected result. Null means the query failed or no cache
            // exists, while an empty list means a cache exists but none of its files are on disk.
            cacheList.collect { result ->
                result.onSuccess {
                    if (it != null) {
                        val _list: MutableList<HistoryMaterialBean> = mutableListOf()
                        it.storyboardList.forEach { caseItemCache ->
                            caseItemCache.draftList?.forEachIndexed { index, s ->
                                val realPath = getOriginalPath(caseItemCache.storyboardId, s, index)
                                val file = File(realPath)
                                if (file.exists()) {
                                    // 避免同一个视频出现两次
                                    if (!listPaths.contains(realPath)) {
                                        listPaths.add(realPath)
                                        val _duration = getDuration(realPath)
                                        val isVideo = getIsVideo(realPath)
                                        val bean = HistoryMaterialBean(realPath, _duration, isVideo)
                                        bean.storyboardId = caseItemCache.storyboardId
                                        _list.add(bean)
                                    }
                                }
                            }

                        }
                        callBack(_list)
                    } else {
                        callBack(null)
                    }
                }
                result.onFailure {
                    callBack(null)
                }
            }
        }
    }


    /**
     * 根据视频路径获取视频时长
     */
    private fun getDuration(path: String): Long {
        val sourceVideo = NvsStreamingContext.getInstance().getAVFileInfo(path) ?: return 0
        // Only file type 0 counts as video. Other types report 0, and for video the SDK duration
        // is divided by 1000, so 4,500,000 becomes 4,500.
        return if (sourceVideo.aVFileType == 0) {
            sourceVideo.duration / 1000
        } else {
            0
        }
    }

    /**
     * 根据视频路径判断视频是否是视频
     */
    private fun getIsVideo(path: String): Boolean {
        val sourceVideo = NvsStreamingContext.getInstance().getAVFileInfo(path) ?: return false
        return sourceVideo.aVFileType == 0
    }


    /**
     * Prefers the path stored in the default MMKV under original_cache_<storyboardId>_<index>. If
     * that is absent or empty, it takes the cache file name up to its first dot ("clip.01.mp4"
     * gives "clip") and asks PropertiesUtil for that name's path, falling back to the cache path
     * if this throws.
     */
    private fun getOriginalPath(storyboardId: String, cachePath: String, index: Int): String {
        val key = "original_cache_${storyboardId}_${index}"
        val kv = MMKV.defaultMMKV()
        val originPath = kv?.decodeString(key)
        if (originPath.isNullOrEmpty()) {
            //未找到转换的原始文件
            try {
                val file = File(cachePath)
                val fileName = file.name
                val name = fileName.split(".")[0]
                return PropertiesUtil.getVideoPath(name)
            } catch (e: Exception) {
                return cachePath
            }
        }
        return originPath
    }

}
