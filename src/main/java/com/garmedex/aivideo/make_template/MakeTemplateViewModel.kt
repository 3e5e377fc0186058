/*
 * Builds two LiveData lists of TemplateBean for a template-making screen. One list comes from
 * storyboard cases stored in a Room repository for Global.user_id, and the other from local drafts
 * read through AftDraftOperator. A case whose project allows deep edit is not listed; it goes to
 * deleteCaseCache, which clears its MMKV keys, audio and draft files, the record and related
 * template caches. listCase keeps the cases from the last successful query. The remaining methods
 * fetch remote data and hand it to callbacks, showing a toast on failure.
 */
package com.garmedex.aivideo.make_template

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.create.could.CouldBackUpHelper
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.draft.CaseDraftRepository
import com.garmedex.common.global.Global
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.common.net.roomExecute
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.MMKVUtils
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.bean.MakeTemplateTopData
import com.garmedex.template.net.TemplateService
import com.pelnedex.business.audio.AudioClipInfo
import com.pelnedex.business.bean.newDraft.UserLocalDraftStatus
import com.pelnedex.business.utils.AftDraftOperator
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.io.File
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MakeTemplateViewModel @Inject constructor(private val repository: CaseDraftRepository,val app:Application) : BaseViewModel(app) {
    /**
     * Filled by getTemplateData with TYPE_JIAN_JI items; mListMoBan is filled by findDraftByUser
     * with TYPE_MO_BAN items, or with null on failure.
     */
    val mListJianJI: MutableLiveData<List<TemplateBean>> = MutableLiveData()
    val mListMoBan: MutableLiveData<List<TemplateBean>> = MutableLiveData()

    /**
     * Holds the cases from the latest successful findDraftByUser; deleteCaseCache scans it by
     * moduleId.
     */
    var listCase = mutableListOf<CaseStoryboardCache>()

    fun findDraftByUser() {
        viewModelScope.launch {
            roomExecute {
                repository.findDraftByUser(Global.user_id)
            }.collect {
                it.onSuccess { list ->
                    listCase.clear()
                    list?.let { listCase.addAll(it) }
                    val newList = mutableListOf<TemplateBean>()
                    list?.forEach { caseStoryboardCache ->
                        var showDeepEdit = false
                        // Only a non-empty projectId is checked, so a null or empty one keeps
                        // showDeepEdit false and the case is listed.
                        caseStoryboardCache.projectId?.let {
                            if(it.isNotEmpty()){
                                showDeepEdit = AftTimelineFromNewDraftManager.getEnableDeepEdit(it)
                            }
                        }
                        if (showDeepEdit) {
                            // Deep-edit cases are dropped from the list and deleted with
                            // isNotNeedToDeleteLocalDraft true, so the local draft under projectId
                            // is kept.
                            deleteCaseCache(TemplateBean(caseStoryboardCache.moduleId,TemplateBean.TYPE_MO_BAN),true)
                        } else {
                            val item = TemplateBean(caseStoryboardCache.moduleId,TemplateBean.TYPE_MO_BAN)
                            item.name = caseStoryboardCache.moduleName
                            item.cover = caseStoryboardCache.cover ?: ""
                            item.moduleType = caseStoryboardCache.moduleType
                            // The duration is prefixed with "00.", for example 15 becomes "00.15"
                            // and null becomes "00.0".
                            item.duraion = "00.${caseStoryboardCache.duration ?: "0"}"
                            // getCacheSize launches its own coroutine, so item.size is set after
                            // this loop returns, on the same object that is posted.
                            getCacheSize(caseStoryboardCache, item)
                            newList.add(item)
                        }
                    }
                    mListMoBan.postValue(newList)
                }

                it.onFailure {
                    // Failure posts null rather than an empty list, so observers must accept null.
                    mListMoBan.postValue(null)
                }
            }
        }
    }

    /**
     * Builds TYPE_JIAN_JI items in the callback of getLocalDraftList, which receives the activity
     * only through a WeakReference. An exception caught here shows a toast and leaves mListJianJI
     * unchanged.
     */
    fun getTemplateData(ac: AppCompatActivity, isNeedQueryCloud: Boolean) {
        val listLocalDraft = mutableListOf<TemplateBean>()
        try {
            AftDraftOperator.getLocalDraftList(WeakReference(ac), isNeedQueryCloud = isNeedQueryCloud) { list ->
                var pushBackUp = false
                list.forEach { localDraftBean ->
                    val item = TemplateBean(localDraftBean.projectId, TemplateBean.TYPE_JIAN_JI)
                    item.name = localDraftBean.draftName
                    item.size = localDraftBean.fileSize
                    item.cover = localDraftBean.coverPath
                    item.duraion = localDraftBean.durationStr

                        // Both cloud-existing statuses mark the item as hasUpload; CONTINUE_UPLOAD
                        // marks it interrupted and sets pushBackUp, so a single interrupted draft
                        // is enough to report uploading.
                        when (localDraftBean.userLocalDraftStatus) {
                            UserLocalDraftStatus.EXSITED_CLOUD_SAME_MD5, UserLocalDraftStatus.EXISTED_CLOUD_NOT_SAME_MD5 -> {
                                item.uploadState = TemplateBean.hasUpload
                            }
                            UserLocalDraftStatus.CONTINUE_UPLOAD -> {
                                item.isInterrupt = true
                                pushBackUp = true
                            }
                            else -> {}
                        }
                    // The cloud icon shows only for a same-MD5 match, even though a different-MD5
                    // match also counts as uploaded.
                    item.isShowCouldIcon =
                        localDraftBean.userLocalDraftStatus == UserLocalDraftStatus.EXSITED_CLOUD_SAME_MD5
                    Log.e(
                        "MakeTemplateViewModel",
                        localDraftBean.projectId + "=uploadState:" + localDraftBean.userLocalDraftStatus
                    )
                    listLocalDraft.add(item)
                }
                // Posted once after the loop: true if any draft had CONTINUE_UPLOAD, false
                // otherwise, including for an empty list.
                CouldBackUpHelper.isUploading.postValue(pushBackUp)
                mListJianJI.postValue(listLocalDraft)
            }
        }catch (e:Exception){
            e.printStackTrace()
            ToastUtils.showShort("获取剪辑数据失败")
        }
    }

    /**
     * Adds up the sizes of the files that exist across every storyboard's draftList on the IO
     * dispatcher, then formats the total on Main. For example, files of 1024 and 2048 bytes pass
     * 3072 to formartFileSize. The sum is kept in an Int and widened only for formatting.
     */
    fun getCacheSize(case:CaseStoryboardCache,templateBean: TemplateBean){
        viewModelScope.launch {
            var size = 0
            withContext(Dispatchers.IO){
                case.storyboardList.forEach {
                    it.draftList?.forEach {
                        val file = File(it)
                        if(file.exists()){
                            size += FileUtils.getFileSize(file)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                templateBean.size = FileUtils.formartFileSize(size.toLong())
            }
        }
    }

    /**
     * Removes everything tied to one case: per-draft MMKV keys and files, the Room record, and
     * optionally the local draft. The template draft and timeline caches keyed by moduleId are
     * removed too.
     */
    fun deleteCaseCache(bean:TemplateBean,isNotNeedToDeleteLocalDraft: Boolean = false){
        var caseStoryboardCache:CaseStoryboardCache? = null
        listCase.forEach {
            if(bean.id == it.moduleId){
                caseStoryboardCache = it
            }
        }
        viewModelScope.launch {
            roomExecute {
                // The case is read again from the repository by id and user inside roomExecute, so
                // the deletion acts on the stored record.
                caseStoryboardCache = repository.findCaseCacheById(bean.id,Global.user_id?:"")
                caseStoryboardCache?.let { caseStoryboardCache ->
                    caseStoryboardCache.storyboardList.forEach {
                        // For each draft index, the voice key and the original key are removed
                        // before the file; storyboardId "s1" at index 0 gives "voice_cache_s1_0"
                        // and "original_cache_s1_0".
                        it.draftList?.forEachIndexed { index, s ->
                            removeVoiceCache(getVoiceCacheKey(it.storyboardId, index))
                            MMKV.defaultMMKV()?.remove(getOriginalCacheKey(it.storyboardId, index))
                            val file = File(s)
                            if(file.exists()){
                                file.delete()
                            }
                        }
                    }
                    // The record is deleted only after its files and keys are gone, since their
                    // paths come from it.
                    repository.deleteCaseCache(caseStoryboardCache)
                    Log.i("TAG", "deleteCaseCache:  caseStoryboardCache.projectId:${caseStoryboardCache.projectId}" )
                    Log.i("TAG", "deleteCaseCache:  caseStoryboardCache.moduleId:${caseStoryboardCache.moduleId}" )
                    // With the default flag of false, the local draft under projectId is deleted
                    // as well.
                    if (!isNotNeedToDeleteLocalDraft) {
                        caseStoryboardCache.projectId?.let {
                            AftDraftOperator.deleteLocalDraft(it)
                        }
                    }

                    caseStoryboardCache.moduleId?.let {
                        AftTimeLineUtil.deleteLocalOldTemplateDraft(it)
                    }
                    // A path found for the moduleId names both the timeline cache for the case's
                    // userId and a file under cacheDir/template, and both are deleted.
                    val path = PropertiesUtil.getValue("moduleId=privateEffectUuid", caseStoryboardCache.moduleId)
                    if (!TextUtils.isEmpty(path)) {
                        val file = File(app.cacheDir.path + "/" + "template" + "/" + path)
                        Log.i("TAG", "deleteCaseCache: "+caseStoryboardCache.userId + file.name)
                        AftTimeLineUtil.deleteTimelineCache(caseStoryboardCache.userId, file.name)
                        file.delete()
                    }
                }

            }.collect {

            }
        }
    }

    private fun getOriginalCacheKey(itemId: String, draftPosition: Int): String {
        return "original_cache_" + itemId + "_" + draftPosition
    }

    /**
     * The stored value is parsed as a JSON array of AudioClipInfo, and each existing file at a
     * clip path is deleted. The key is removed whether or not the value was empty.
     */
    private fun removeVoiceCache(voiceCacheKey: String) {
        val voiceCache = MMKV.defaultMMKV()?.decodeString(voiceCacheKey)
        if (!TextUtils.isEmpty(voiceCache)) {
            val listPath = Gson().fromJson<Array<AudioClipInfo>>(
                voiceCache,
                Array<AudioClipInfo>::class.java
            ).toMutableList()
            listPath.forEach {
                val file = File(it.path)
                if(file.exists()){
                    file.delete()
                }
            }
        }
        MMKV.defaultMMKV()?.remove(voiceCacheKey)
    }

    private fun getVoiceCacheKey(itemId: String, draftPosition: Int): String {
        return "voice_cache_" + itemId + "_" + draftPosition
    }

    /**
     * Reads the boolean stored under the moduleId itself as the key; it is false when the key is
     * missing or MMKV is null.
     */
    fun isAETemplate(moduleId:String):Boolean{
        val mmkv = MMKVUtils.defaultMMKV()
        return mmkv?.decodeBool(moduleId,false) ?: false
    }

    /**
     * The callback runs only on success with a non-null list; failure shows a toast and never
     * calls it.
     */
    fun getTopData(callback:((List<MakeTemplateTopData>) -> Unit)){
        viewModelScope.launch {
            execute { TemplateService.create().getMakeTemplateTopData() }.collect {
                it.onFailure {
                    ToastUtils.showShort("获取失败")
                }
                it.onSuccess {list ->
                    list?.let { data -> callback(data) }
                }
            }
        }
    }

    /**
     * Queries by Build.MODEL. A non-null answer is stored in Global, persisted under
     * "phoneIsSupportDaNiu" and passed to callBack; a null answer does nothing, and failure only
     * shows its message as a toast.
     */
    fun checkPhoneIsSupportDaNiu(callBack:(Boolean) -> Unit){
        viewModelScope.launch {
            execute { CommonService.create().checkPhoneIsSupportDaNiu(Build.MODEL) }.collect {
                it.onSuccess { supported ->
                    supported?.let {
                        Global.phoneIsSupportDaNiu = it
                        MMKV.defaultMMKV()?.encode("phoneIsSupportDaNiu", it)
                        callBack(it)
                    }
                }
                it.onFailure {
                    ToastUtils.showShort(it?.message ?: it?.localizedMessage)
                }
            }
        }
    }
}
