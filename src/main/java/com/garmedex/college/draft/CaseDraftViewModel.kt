/*
 * Loads the current user's case storyboard drafts from the repository into draftLiveData, and
 * deletes a draft together with its per-storyboard MMKV keys, draft and voice files, database row
 * and template timeline cache. Each database call runs through roomExecute inside viewModelScope,
 * and its result is read in collect with onSuccess and onFailure. getSuccessTempIds fills tempIds
 * from the successCaseDraft properties file. It must run before findDraftByUser(true), or the
 * filter keeps nothing. getCacheFile rebuilds the shared files list before it invokes its
 * callback.
 */
package com.garmedex.college.draft

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.MyVideoInfoSimple
import com.garmedex.common.global.AppInfo
import com.garmedex.common.global.Global
import com.garmedex.common.net.roomExecute
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.SharedPreUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import com.galrarel.meishe.logic.manager.PreferencesManager
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.utils.AftDraftOperator
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileReader
import java.util.Properties
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray

class CaseDraftViewModel @Inject constructor(
    private val repository: CaseDraftRepository,
    val app: Application
) : BaseViewModel(app) {
    /**
     * Holds the draft list for observers; it is set to null when the query fails, so observers
     * must accept null.
     */
    val draftLiveData: MutableLiveData<List<CaseStoryboardCache>> =
        MutableLiveData<List<CaseStoryboardCache>>()

    /**
     * 获取用户的草稿 isFitter为true时只保留发布成功的草稿(moduleId在tempIds中)
     */
    fun findDraftByUser( isFitter: Boolean? = false) {
        viewModelScope.launch {
            roomExecute {
                repository.findDraftByUser(Global.user_id ?: "")
            }.collect {
                it.onSuccess { data ->
                    if (isFitter == true) {
                        draftLiveData.value = run {
                            val result = ArrayList<CaseStoryboardCache>()
                            // Order is kept and only drafts whose moduleId is in tempIds survive;
                            // with an empty tempIds the posted list is empty.
                            data?.forEach { it ->
                                if (tempIds.contains(it.moduleId)) {
                                    result.add(it)
                                }
                            }
                            result
                        }
                    } else {
                        // The loop walks the original data while removing from this copy, so the
                        // list being iterated is never changed.
                        val deepEditData: ArrayList<CaseStoryboardCache> = ArrayList<CaseStoryboardCache>().apply {
                            addAll(data?: mutableListOf())
                            data?.forEach {
                                var enableDeepEdit = false
                                if (!it.projectId.isNullOrEmpty()) {
                                    // Any draft whose project reports deep edit is dropped from
                                    // the list and its cache deleted. For example, data [A(deep),
                                    // B] posts [B].
                                    enableDeepEdit = AftTimelineFromNewDraftManager.getEnableDeepEdit(it.projectId!!)
                                }
                                if (enableDeepEdit) {
                                    // Passing true keeps the local project draft but still removes
                                    // the database row and caches. The deletion runs in its own
                                    // coroutine, so it can finish after the list is posted.
                                    deleteCaseCache(it,true)
                                    remove(it)
                                }
                            }
                        }
                        draftLiveData.value = deepEditData
                    }
                }
                it.onFailure {
                    draftLiveData.value = null
                }
            }
        }
    }

    /**
     * 删除草稿的本地缓存文件、MMKV缓存及数据库记录
     */
    fun deleteCaseCache(caseStoryboardCache: CaseStoryboardCache,notNeedTodeleteLocalDraft: Boolean = false) {
        viewModelScope.launch {
            roomExecute {
                // For a draft at position p, the voice, material and cut keys are cleared for both
                // p and p+1. A draftList of size 2 therefore clears positions 0, 1 and 2, while
                // the original cache key is cleared only for 0 and 1.
                caseStoryboardCache.storyboardList.forEach { childBean ->
                    childBean.draftList?.forEachIndexed { position, pathName ->
                        val voiceCacheKey = getVoiceCacheKey(childBean.storyboardId, position)
                        removeVoiceCache(voiceCacheKey)
                        val nextVoiceCacheKey = getVoiceCacheKey(childBean.storyboardId, position+1)
                        removeVoiceCache(nextVoiceCacheKey)
                        removeStoryMaterialIdKey(childBean.storyboardId, position)
                        removeStoryMaterialIdKey(childBean.storyboardId, position+1)
                        removeVideoCutCacheKey(childBean.storyboardId, position)
                        removeVideoCutCacheKey(childBean.storyboardId, position+1)
                        val originalCacheKey = getOriginalCacheKey(childBean.storyboardId, position)
                        MMKV.defaultMMKV()?.remove(originalCacheKey)
                        val file = File(pathName)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
                // The database row is removed only after every storyboard's files and keys have
                // been handled in the loop above.
                repository.deleteCaseCache(caseStoryboardCache)
                Log.i("TAG", "deleteCaseCache:  caseStoryboardCache.projectId:"+caseStoryboardCache.projectId)
                // When the flag is true, as in findDraftByUser's deep-edit path, the project draft
                // under projectId is left in place.
                if(!notNeedTodeleteLocalDraft){
                    caseStoryboardCache.projectId?.let { AftDraftOperator.deleteLocalDraft(it) }
                }
                caseStoryboardCache.moduleId?.let { AftTimeLineUtil.deleteLocalOldTemplateDraft(it) }
                // Looks up the template UUID stored for this moduleId. A null or empty result
                // skips the timeline cleanup below.
                val aeTemplateUUID = PropertiesUtil.getValue("moduleId=privateEffectUuid",
                    caseStoryboardCache.moduleId)
                //删除模板对应的timeline缓存及文件
                if (!TextUtils.isEmpty(aeTemplateUUID)) {
                    // The cache path is <cacheDir>/template/<uuid>, so timeline.name equals the
                    // UUID passed to deleteTimelineCache.
                    val timeline= File(app.cacheDir.path + "/template/" + aeTemplateUUID)
                    Log.i("TAG", "deleteCaseCache: ${caseStoryboardCache.userId + timeline.name}")
                    AftTimeLineUtil.deleteTimelineCache(caseStoryboardCache.userId, timeline.name)
                    timeline.delete()
                }
            }.collect { }

        }
    }

    /**
     * For example, itemId "s1" at position 0 gives "original_cache_s1_0"; a null itemId is
     * concatenated as "null".
     */
    private  fun getOriginalCacheKey(itemId: String?, draftPosition: Int): String {
        return "original_cache_"+itemId+"_"+draftPosition
    }

    /**
     * 删除草稿配音的缓存
     */
    private fun removeVoiceCache(voiceCacheKey: String) {
        // The stored value is a JSON array of AudioClipInfo. Each clip's file is deleted, and the
        // key is removed even when the value is empty or missing.
        val mmkvCacheString = MMKV.defaultMMKV()?.decodeString(voiceCacheKey)
        if (!mmkvCacheString.isNullOrEmpty()) {
            val gson = Gson()
            val voiceClipList: MutableList<AudioClipInfo> =
                gson.fromJson<Array<AudioClipInfo>>(mmkvCacheString, Array<AudioClipInfo>::class.java).toMutableList()
            voiceClipList.forEach { audioClipInfo ->
                val voiceFile = File(audioClipInfo.path)
                if (voiceFile.exists()) {
                    voiceFile.delete()
                }
            }
        }
        MMKV.defaultMMKV()?.remove(voiceCacheKey)
    }

    private fun getVoiceCacheKey( itemId: String, draftPosition: Int): String {
        // For example, storyboard "s1" at position 2 gives "voice_cache_s1_2".
        return "voice_cache_" + itemId + "_" + draftPosition
    }

    /**
     * 删除素材Id
     */
    private fun  removeStoryMaterialIdKey( itemId: String, draftPosition: Int) {
        // The key includes the user id, so each user's material ids are kept apart; a null user_id
        // is concatenated as "null".
        val storyMaterialIdKey = "storyboard_draft_cloud_material_" + Global.user_id + "_" + itemId + "_" + draftPosition
        MMKV.defaultMMKV()?.remove(storyMaterialIdKey)
    }

    /**
     * 删除视频裁剪参数
     */
    private fun  removeVideoCutCacheKey( itemId: String, draftPosition: Int) {
        val cutCacheKey  = "video_cut_cache_" + Global.user_id + "_" + itemId + "_" + draftPosition
        MMKV.defaultMMKV()?.remove(cutCacheKey)
    }

    /**
     * 获取缓存的草稿视频
     */

    fun  getCacheFile(id: String, callBack: () -> Unit) {
        // callBack runs only when the lookup succeeds with a non-null record; on failure, or when
        // no record is found, it is never invoked.
        viewModelScope.launch {
            roomExecute {
                repository.findCaseCacheById(id, Global.user_id ?: "")
            }.collect {
                it.onSuccess { data ->
                    data?.let{
                    getStoryboardCache(it)
                    callBack()
                }
            }
            }
        }

    }

    /**
     * Filled by getStoryboardCache and meant to be read inside getCacheFile's callback, after the
     * rebuild has finished.
     */
    val files = mutableListOf<String>()


    private fun getStoryboardCache(bean: CaseStoryboardCache) {

        // Clearing first prevents paths from a previously loaded draft from mixing with this one.
        files.clear()

        bean.storyboardList.forEach {
            val selectIndex = getCacheSelectIndex(it.storyboardId)
            val draftList = it.draftList
            // Storyboards whose selected index is past the end of draftList are skipped. For
            // example, size 2 with index 2 adds nothing.
            if (draftList == null || draftList.size <= selectIndex) {
                return@forEach
            }
            val file = File(draftList[selectIndex])
            if (file.exists()) {
                files.add(file.absolutePath)
            }
        }
    }

    private  fun getCacheSelectIndex(storyboardId: String) : Int{
        val mKV = MMKVUtils.defaultMMKV()
        // With no stored selection, the first draft (index 0) is used.
        val selectIndex: Int = mKV?.decodeInt(Global.user_id+"_"+storyboardId+"_CacheSelectIndex", 0) ?: 0
        return selectIndex
    }


    /**
     * Appended by getSuccessTempIds and read by the isFitter filter in findDraftByUser.
     */
    val tempIds = mutableListOf<String>()
    fun getSuccessTempIds(){
        try {
            // The isFirst flag is cleared immediately, so this import from the saved video list
            // happens only once.
            if(SharedPreUtil.getBoolean(app, "isFirst", true)){
                SharedPreUtil.putBoolean(app, "isFirst", false)
                val myVideoUUIDList = PreferencesManager.get().myVideoUUIDList
                // A missing or empty stored list is parsed as an empty JSON array, so the loop
                // below is skipped.
                val uuidList = JSONArray(if (myVideoUUIDList.isNullOrEmpty()) "[]" else myVideoUUIDList)
                val mGson = Gson()
                val size = uuidList.length()
                if (size > 0) {
                    for (i in 0 until size) {
                        val uuid = uuidList[i]
                        var myInfoStr = PreferencesManager.get().getString(uuid.toString())
                        if(!myInfoStr.isNullOrEmpty()){
                            // Only records with a non-empty id and a non-null
                            // publishData.foreign_key are written, as the key foreign_key with the
                            // value "success".
                            val myVideoInfoSimple =  mGson.fromJson<MyVideoInfoSimple>(myInfoStr, MyVideoInfoSimple::class.java)
                            val id = myVideoInfoSimple.id
                            if(!id.isNullOrEmpty()){
                                val tempId = myVideoInfoSimple?.publishData?.foreign_key
                                if (tempId != null) {
                                    val map = HashMap<String, String>()
                                    map.put(tempId, "success")
                                    PropertiesUtil.saveValues("successCaseDraft",map)
                                }
                            }
                        }

                    }
                }
            }
            // Every key in the successCaseDraft properties file, whether written above or earlier,
            // becomes a tempId; the values are ignored.
            val properties = Properties()
            val file = File(AppInfo.cachePathText, "successCaseDraft")
            val reader = FileReader(file)
            properties.load(reader)
            val keys = properties.keys
            keys.forEach {
                tempIds.add(it as String)
            }
            reader.close()
        } catch (e: Exception) {
            // Any failure, such as a missing successCaseDraft file, is only printed, and tempIds
            // keeps whatever was added before it.
            e.printStackTrace()
        }
    }

    /**
     * Delegates directly to the repository, on the caller's thread.
     */
    fun isAETemplate(moduleId: String): Boolean {
        return  repository.isAETemplate(moduleId)
    }

}
