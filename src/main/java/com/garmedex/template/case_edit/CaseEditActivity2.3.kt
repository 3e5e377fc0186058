package com.garmedex.template.case_edit

import android.util.Log
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getStoryboardUnlockState
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.pelnedex.business.bean.newDraft.AftReplaceClipBean
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.cut_video.VideoCutHelper
import com.google.gson.Gson
import com.sdk.common.utils.GsonUtils
import com.tencent.mmkv.MMKV
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaseEditActivity2 : Hilt_CaseEditActivity2() {

    private val TAG = "CaseEditActivity2"

    private var mProjectId: String? = null

    private fun getVideoClipIsMute(projectId: String?, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableMap<String, Boolean> {
        val videoClipIsMuteHashMap = mutableMapOf<String, Boolean>()

        // Only unlocked storyboards (0), or those of type 2 whose unlock state is 1, are
        // considered; all three builders use the same filter.
        for (it in mStoryboardBeans.filter {
            it.is_locked() == 0 || (it.is_locked() == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftClipId = it.footage_id
            val cacheKey = getVoiceCacheKey(it)

            var audioClipInfos: MutableList<AudioClipInfo>? = null
            val cacheAudioString: String? = MMKV.defaultMMKV().decodeString(cacheKey)
            if (!cacheAudioString.isNullOrEmpty()) {
                val gson = Gson()
                val objects = gson.fromJson(cacheAudioString, Array<AudioClipInfo>::class.java)
                audioClipInfos = objects.toMutableList()
            }
            // The cached audio is read before this check, but a storyboard without footage_id gets
            // no entry.
            if (draftClipId == null) continue
            // A clip is marked true whenever cached audio exists for it; a missing, empty or
            // empty-array cache gives false.
            if (audioClipInfos?.isNotEmpty() == true) {
                videoClipIsMuteHashMap[draftClipId] = true
            } else {
                videoClipIsMuteHashMap[draftClipId] = false
            }

        }
        return videoClipIsMuteHashMap
    }


    private fun getAppAudioClipBeans(projectId: String? = mProjectId, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableList<AftAppendAudioClipBean> {

        val appendAudioClipBeans = mutableListOf<AftAppendAudioClipBean>()
        for (it in mStoryboardBeans.filter {
            it.is_locked() == 0 || (it.is_locked() == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftClipId = it.footage_id
            val videoClipInPoint: Long = it.begin_time
            val videoClipOutPoint: Long = it.outponit
            val cacheKey = getVoiceCacheKey(it)
            val trackIndex = it.track_index ?: 0
            var audioClipInfos: MutableList<AudioClipInfo>? = null
            val cacheAudioString: String? = MMKV.defaultMMKV().decodeString(cacheKey)
            if (!cacheAudioString.isNullOrEmpty()) {
                val gson = Gson()
                val objects = gson.fromJson(cacheAudioString, Array<AudioClipInfo>::class.java)
                audioClipInfos = objects.toMutableList()
            }
            if (draftClipId == null) continue

            // 过滤出需要处理的 AudioClipInfo，不与 Video 有交集的就过滤掉了
            audioClipInfos?.forEach {
                val newInTime = it.inTime
                var newOutTime = it.outTIme
                // 过滤掉区间不相交的音轨
                if (newInTime + videoClipInPoint >= videoClipOutPoint) {
                    return@forEach
                }

                // 对音轨长度超出视频始末点的部分进行裁剪
                // 终点不应超过视频的全局出点
                if (newOutTime + videoClipInPoint > videoClipOutPoint) {
                    newOutTime = videoClipOutPoint - videoClipInPoint
                }

                val newId = AftAppendAudioClipBean.generateId(draftClipId)
                // Without a project id no bean is built, so nothing is added for this audio.
                val clipBean = projectId?.let { it1 ->
                    AftAppendAudioClipBean(
                        id = newId,
                        projectId = it1,
                        path = it.path,
                        inPoint = newInTime + videoClipInPoint,
                        outPoint = newOutTime + videoClipInPoint,
                        trimIn = 0L,
                        trimOut = newOutTime - newInTime,
                        track = trackIndex
                    )
                }
                clipBean?.let { it1 -> appendAudioClipBeans.add(it1) }
            }

        }

        for (clipBean in appendAudioClipBeans) {
            Log.i(TAG, "getAppAudioClipBeans clipBean.id: ${clipBean.id}")
        }
        return appendAudioClipBeans
    }

    private fun getReplaceBeans(projectId: String? = mProjectId, mStoryboardBeans: List<AftCaseStoryboardBean>): MutableList<AftReplaceClipBean> {
        val newList = mutableListOf<AftReplaceClipBean>()
        for (it in mStoryboardBeans.filter {
            it.is_locked() == 0 || (it.is_locked() == 2 && it.getStoryboardUnlockState() == 1)
        }) {
            val draftList = it.draftList
            // Only the first selected draft counts; with none selected isDefault is null.
            val selectBean = draftList?.filter { it.isSelected }?.getOrNull(0)
            val cachePath = selectBean?.cachePath
            val isDefault = selectBean?.isDefault

            Log.i(TAG, "getReplaceBeans: storyBean.path:" + cachePath)

            Log.i(TAG, "getReplaceBeans: isDefault:" + isDefault)


            // Skip unless isDefault is explicitly false, so both null and true leave the clip
            // unreplaced.
            if (isDefault != false) continue

            if (cachePath != null) {
                val replaceClipBean = it.footage_id?.let { clipId ->
                    projectId?.let { projectId ->
                        AftReplaceClipBean(
                            projectId, clipId, it.is_locked()
                        )
                    }
                }?.let { replaceClipBean ->
                    replaceClipBean.replacePath = getOriginalCache(it) ?: cachePath
                    replaceClipBean.reverseReplacePath = getOriginReverseCache(replaceClipBean.replacePath)
                    // The trim-in cache only applies to type 0; other types start at 0.
                    replaceClipBean.trimIn = if (replaceClipBean.type == 0) {
                        getTrimInCache(it)
                    } else {
                        null
                    } ?: 0L
                    // By default trimOut holds the trimmed length, and a type 0 cache value
                    // replaces it.
                    replaceClipBean.trimOut = (it.trimOut ?: 0L) - (it.trimIn ?: 0L)
                    if (replaceClipBean.type == 0) {
                        getTrimOutCache(it)?.let { trimOut ->
                            replaceClipBean.trimOut = trimOut
                        }
                    }

                    // Speed is source length over timeline length, e.g. 0..6000 played in a 3000
                    // slot gives 2.0; a zero or negative slot keeps the default speed.
                    if (it.outponit - it.begin_time > 0) {
                        replaceClipBean.speed = ((replaceClipBean.trimOut - replaceClipBean.trimIn).toFloat() / (it.outponit - it.begin_time).toFloat())
                    }
                    Log.i(TAG, "getReplaceBeans: extra replacePath:" + replaceClipBean.replacePath)

                    replaceClipBean.replacePath?.let {
                        replaceClipBean.extraRotation = getRotationByPath(it)
                    }

                    val cutCache = MMKV.defaultMMKV()?.getString(getVideoCutCacheKey(it), null)

                    cutCache?.let { cutJson ->
                        val cacheParams = GsonUtils.fromJson<VideoCutHelper.CacheParams>(cutJson, VideoCutHelper.CacheParams::class.java)

                        Log.d(TAG, "getReplaceBeans before: transform scaleX:" + it.transform.scaleX)
                        Log.d(TAG, "getReplaceBeans before: transform scaleX:" + it.transform.scaleY)
                        Log.d(TAG, "getReplaceBeans before: transform transformX:" + it.transform.transformX)
                        Log.d(TAG, "getReplaceBeans before: transform transformY:" + it.transform.transformY)
                        Log.d(TAG, "getReplaceBeans before: transform rotation:" + it.transform.rotation)

                        // The cut-cache transform is composed with the storyboard transform.
                        replaceClipBean.scaleX = cacheParams.scale * it.transform.scaleX
                        replaceClipBean.scaleY = cacheParams.scale * it.transform.scaleY
                        // Translation is scaled by the composed scale set just above, so scaleX
                        // must be assigned first: scale 2, storyboard scaleX 1.5, translationX 10,
                        // storyboard transformX 5 gives 10 × 3 + 5 = 35.
                        replaceClipBean.transformX = cacheParams.translationX * (replaceClipBean.scaleX ?: 1F) + it.transform.transformX
                        replaceClipBean.transformY = cacheParams.translationY * (replaceClipBean.scaleY ?: 1F) + it.transform.transformY
                        replaceClipBean.rotation = cacheParams.angle + it.transform.rotation

                        Log.d(TAG, "getReplaceBeans after: transform scaleX:" + replaceClipBean.scaleX)
                        Log.d(TAG, "getReplaceBeans after: transform scaleX:" + replaceClipBean.scaleY)
                        Log.d(TAG, "getReplaceBeans after: transform transformX:" + replaceClipBean.transformX)
                        Log.d(TAG, "getReplaceBeans after: transform transformY:" + replaceClipBean.transformY)
                        Log.d(TAG, "getReplaceBeans after: transform rotation:" + replaceClipBean.rotation)
                    }
                    replaceClipBean
                }
                replaceClipBean?.let { itItem ->
                    newList.add(itItem)
                }
            }
        }
        return newList
    }

    /**
     * 取路径中第一个 "_" 之后那一段作为角度，换算成旋转档位：90→1，180→2，270→3，其它→0
     */
    private fun getRotationByPath(replacePath: String): Int {
        var degreeStr = 0
        Log.i(TAG, "getRotationByPath: replacePath:" + replacePath)
        // Only the part between the first and second "_" is parsed. "a_90_b" gives 90, while
        // "a_90.mp4" fails to parse and stays 0.
        try {
            if (replacePath.contains("_")) {
                degreeStr = replacePath.split("_")[1].toInt()
            }
        } catch (e: Exception) {
        }

        Log.i(TAG, "getRotationByPath: rotation:" + degreeStr)

        val needValue = when (degreeStr) {
            90 -> 1
            180 -> 2
            270 -> 3
            else -> 0
        }

        Log.i(TAG, "getRotationByPath: needValue:" + needValue)

        return needValue
    }

}
