/*
 * Keeps each project's video draft as JSON timeline files in a folder under the draft root, and
 * caches one AftTimelineBean per project id in an insertion-ordered map. Most methods go through
 * getAftTimelineBean, which builds the bean's paths on first lookup. It chooses editAftConfig.json
 * or aftconfig.json from a deep-edit flag in MMKV and renames an existing file to match. When a
 * newly downloaded draft differs from the stored original, the user's edits are diffed against
 * that original and replayed onto the download, which then becomes the edit file. Parsed timelines
 * are then changed (replacement clips, default covers, trailer, recorded audio), turned into
 * engine timelines, and saved, compiled, listed, copied, renamed or deleted, with small
 * per-project records in MMKV. Singleton fields such as currentProjectId, currentTemplateId and
 * isNeedToRecoverOldData are shared by all callers, and many methods default to currentProjectId.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.constants.BaseUrlProvider
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.modify.ModifyCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyCompoundCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyStickerBean
import com.pelnedex.business.bean.newDraft.modify.ModifyTimelineBean
import com.pelnedex.business.bean.newDraft.modify.ModifyVideoClipBean
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.interf.IDeepChooseMaterialHandler
import com.sdk.meishesdk.interf.IDeepCompileVideoHandler
import java.io.File
import java.util.Locale
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import com.sdk.common.ResourceUtils
import com.sdk.common.utils.ToastUtils
import com.galrarel.network.constants.Constants
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.sdk.aftvideosdk.AftVideoClip
import com.sdk.meishesdk.bean.Transform
import java.util.UUID
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.newCover.NewVideoCoverEditActivity
import com.pelnedex.business.newSimple.NewSimpleEditorMainActivity
import com.sdk.common.utils.ThreadUtils
import com.sdk.common.utils.TimeUtils
import com.sdk.meishesdk.bean.FontBean
import com.sdk.meishesdk.bean.MediaData
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import android.content.Intent
import com.pelnedex.business.DraftDeepEditActivity
import com.meicam.sdk.NvsStreamingContext
import com.sdk.meishesdk.bean.FontStatus
import com.sdk.meishesdk.effect.EffectManager
import android.text.TextUtils
import com.pelnedex.business.bean.newDraft.AftReplaceClipBean
import com.pelnedex.business.bean.newDraft.AftAppendAudioClipBean
import com.sdk.aftvideosdk.AftAudioClip
import com.sdk.aftvideosdk.AftAudioTrack
import com.sdk.aftvideosdk.speed.AftCustomSpeed
import android.graphics.Bitmap
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.MeicamVideoClip
import java.io.FileOutputStream
import java.io.IOException
import android.app.Activity
import com.galrarel.room.AppDatabase
import com.pelnedex.business.bean.newDraft.LocalDraftBean
import com.pelnedex.business.bean.newDraft.UserCloudDraftBean
import com.pelnedex.business.bean.newDraft.UserLocalDraftStatus
import com.pelnedex.business.constant.EditorConstants
import androidx.fragment.app.FragmentActivity
import com.pelnedex.business.helper.OperationChecker
import com.sdk.aftvideosdk.AftCoverConfigData
import com.pelnedex.business.interf.ICompileVideoCallback
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.CopyObjectRequest
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoResolution
import com.sdk.aftvideosdk.AftVolume
import com.sdk.aftvideosdk.speed.AftChangeSpeed
import com.sdk.meishesdk.EditorEngineExtension
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamStickerCaptionTrack
import java.util.Hashtable
import com.galrarel.network.execute
import com.galrarel.network.bean.AftResult
import com.sdk.aftvideosdk.AftTimelineCompoundCaption
import com.sdk.aftvideosdk.AftTimelineEffect
import com.sdk.aftvideosdk.AftTimelineFilter
import com.sdk.aftvideosdk.AftTimelineSticker
import kotlinx.coroutines.flow.collect

object AftTimelineFromNewDraftManager {
    private const val TAG: String = "AftTimelineFromNewDraftManager"

    /**
     * Default project for most methods in this object. setDraftUrl, startCoverEdit and
     * startSimpleEdit overwrite it. A later call that omits its projectId argument therefore acts
     * on whichever project one of these set last, not necessarily the one the caller has in mind.
     */
    private var currentProjectId: String = ""

    fun getCurrentProjectId(): String {
        return currentProjectId
    }

    fun setCurrentProjectId(currentProjectId: String) {
        this.currentProjectId = currentProjectId
    }

    private var currentCaseId: String? = ""

    fun getCurrentCaseId(): String? {
        return currentCaseId
    }

    fun setCurrentCaseId(currentCaseId: String?) {
        this.currentCaseId = currentCaseId
    }

    private var currentCaseName: String? = ""

    fun getCurrentCaseName(): String? {
        return currentCaseName
    }

    fun setCurrentCaseName(currentCaseName: String?) {
        this.currentCaseName = currentCaseName
    }

    /**
     * Set on every prepareEditDraftJson call, including to the empty default. If it is non-empty
     * when the origin file is first created, isNeedToRecoverOldData is switched on.
     * generateAftTimeline then passes this id to AftTimeLineUtil.recoverSaveDataToAftTimeline.
     */
    private var currentTemplateId: String = ""

    fun getCurrentTemplateId(): String {
        return currentTemplateId
    }

    fun setCurrentTemplateId(currentTemplateId: String) {
        this.currentTemplateId = currentTemplateId
    }

    /**
     * Cache of one bean per project id. getAftTimelineBean fills it lazily. deleteAftTimelineBean,
     * deleteLocalDraft and modifyDraftWithNewProjectId remove entries. A bean also holds in-memory
     * state that is not on disk, such as replacement clips, appended recordings, cover maps and
     * engine timelines. That state is lost when the entry is removed or refreshed.
     */
    private val timelineMap: MutableMap<String, AftTimelineBean> = LinkedHashMap()

    /**
     * Computed once, when the object is first used, from the draft root path at that moment.
     * updateAftTimelineByReplaceClips uses it as the source of placeholder replacements for
     * unlocked clips the user has not filled. It calls copyFileToDefaultPng first so the file can
     * exist.
     */
    internal val defaultPngPath: String =
        DraftManager.getInstance().draftRootPath + File.separator + "default_clip_pic.png"

    /**
     * Task queue for the simple-edit flow. Tags are the project id plus a fixed suffix.
     * startSimpleEdit looks for the download tag to decide whether a download task must be queued
     * before the start task.
     */
    private val simpleEditTask: NewTaskBuilder = NewTaskBuilder()

    //是否需要恢复旧数据，默认是false
    private var isNeedToRecoverOldData: Boolean = false

    fun isNeedToRecoverOldData(): Boolean {
        return isNeedToRecoverOldData
    }

    fun setNeedToRecoverOldData(isNeedToRecoverOldData: Boolean) {
        this.isNeedToRecoverOldData = isNeedToRecoverOldData
    }

    /**
     * Values for the dimen argument of startCompileVideo. compileVideo treats 0 as 720x1280 and
     * every other value as 1080x1920, so any non-zero value behaves like PARAM_DIMEN_1080P.
     */
    const val PARAM_DIMEN_720P: Int = 0

    const val PARAM_DIMEN_1080P: Int = 1

    //合成状态
    const val COMPILE_STATUS_FAIL: Int = -1 //失败

    const val COMPILE_STATUS_BEGIN: Int = 0 //开始

    const val COMPILE_STATUS_PROGRESS: Int = 1 //进行中

    const val COMPILE_STATUS_SUCCESS: Int = 2 //合成成功

    const val COMPILE_STATUS_CANCEL: Int = -3 //取消

    const val COMPILE_HARD_ENCODE_FAIL: Int = -2 //硬编失败

    /**
     * Event tracker supplied by the host. jumpCoverActivity, jumpSimpleActivity and both deep-edit
     * jump methods refuse to open an activity while it is null and show a toast instead. It must
     * be set before any navigation is attempted.
     */
    private var aftTrackLister: AftTrackLister? = null

    fun getAftTrackLister(): AftTrackLister? {
        return aftTrackLister
    }

    fun setAftTrackLister(aftTrackLister: AftTrackLister?) {
        this.aftTrackLister = aftTrackLister
    }

    /**
     * Handler supplied by the host. onCompileVideoPreHandle and onBackPressHandle forward to it
     * and silently do nothing while it is null.
     */
    private var iDeepCompileVideoHandler: IDeepCompileVideoHandler? = null

    fun getIDeepCompileVideoHandler(): IDeepCompileVideoHandler? {
        return iDeepCompileVideoHandler
    }

    fun setIDeepCompileVideoHandler(iDeepCompileVideoHandler: IDeepCompileVideoHandler?) {
        this.iDeepCompileVideoHandler = iDeepCompileVideoHandler
    }

    private var iDeepChooseMaterialHandler: IDeepChooseMaterialHandler? = null

    fun getIDeepChooseMaterialHandler(): IDeepChooseMaterialHandler? {
        return iDeepChooseMaterialHandler
    }

    fun setIDeepChooseMaterialHandler(iDeepChooseMaterialHandler: IDeepChooseMaterialHandler?) {
        this.iDeepChooseMaterialHandler = iDeepChooseMaterialHandler
    }

    /**
     * Callback for named tracking events with a parameter map.
     */
    interface AftTrackLister {
        fun track(eventName: String, params: HashMap<String, Any>)
    }

    /**
     * Chooses the bucket base URL from BaseUrlProvider.currentUrlType. dev and uat share the test
     * bucket; pro, and any other value, get the production bucket. setDraftUrl strips this prefix
     * from a draft URL to get the OSS folder, and addNewStoryBean puts it back to build sample
     * URLs. A draft URL on a different bucket keeps its prefix in the folder.
     */
    fun getOssUrl(): String {
        when (BaseUrlProvider.currentUrlType) {
            "dev",
            "uat" -> return "https://fhl-operation-draft-test.oss-cn-hangzhou.aliyuncs.com"

            "pro" -> return "https://fhl-operation-draft.oss-cn-hangzhou.aliyuncs.com"
        }
        return "https://fhl-operation-draft.oss-cn-hangzhou.aliyuncs.com"
    }

    /**
     * 是否有深度编辑权益
     */
    private var hasDeepEditRight: Boolean = false

    fun getHasDeepEditRight(): Boolean {
        return hasDeepEditRight
    }

    fun setHasDeepEditRight(hasDeepEditRight: Boolean) {
        this.hasDeepEditRight = hasDeepEditRight
    }

    /**
     * 使用projectId 判断工程数据是否都存在
     */
    fun isExistedDraftByProjectId(projectId: String): Boolean {
        val aftTimelineBean: AftTimelineBean? = getAftTimelineBean(projectId)
        if (aftTimelineBean != null) {
            return (FileUtils.isFileExists(aftTimelineBean.draftDir) && FileUtils.isFileExists(
                aftTimelineBean.editDraftPath
            ))
        }
        return false
    }

    /**
     * 根据编辑过程中批量修改，生成用于编辑的草稿
     * 如果编辑草稿文件不存在，则直接复制下载的草稿文件
     */
    private fun generateNewEditPathByEditJson(projectId: String = currentProjectId): Boolean {
        // In deep-edit mode the edit file is aftconfig.json and belongs to the deep editor. No
        // merge is done and success is reported, so prepareEditDraftJson still replaces the origin
        // with the download.
        if (getEnableDeepEdit(projectId)) {
            return true
        }
        val aftTimelineBean: AftTimelineBean? =
            getAftTimelineBean(projectId)
        if (aftTimelineBean != null) {
            // With no edit file there are no user edits to keep. The download is copied as the new
            // edit file and the merge is skipped.
            if (!FileUtils.isFileExists(aftTimelineBean.editDraftPath)) {
                Log.i(
                    TAG,
                    "generateNewEditPath: copy :" + aftTimelineBean.editDraftPath
                )
                FileUtils.copy(aftTimelineBean.downloadDraftPath, aftTimelineBean.editDraftPath)
                return true
            }
            //此时的editJson是编辑过程中已经批量修改过的数据
            val editJson: String? = FileIOUtils.readFile2String(aftTimelineBean.editDraftPath)
            // Three snapshots take part: edit holds the user's changes, origin is the download
            // those changes were based on, and the newly downloaded draft receives them. If the
            // edit or origin JSON does not parse, getModifyDatas returns early. The download is
            // then written back unchanged as the edit file.
            val editModel =
                AftGsonContext.getInstance().fromJson(editJson, AftTimeLine::class.java)
            //此时的timelineJson是原始（原工程）的草稿数据
            val timelineJson: String? =
                FileIOUtils.readFile2String(aftTimelineBean.originDraftPath)
            val timeModel =
                AftGsonContext.getInstance().fromJson(timelineJson, AftTimeLine::class.java)
            //此时的newJson是线上下载的json，根据(editModel, timeModel)所有差异性需要应用到当前json上
            val newJson: String? =
                FileIOUtils.readFile2String(aftTimelineBean.downloadDraftPath)
            val newModel =
                AftGsonContext.getInstance().fromJson(newJson, AftTimeLine::class.java)

            Log.i(
                TAG,
                "generateNewEditPath: modify :" + aftTimelineBean.editDraftPath
            )

            //比对差异数据
            val modifyTimelineBean: ModifyTimelineBean = ModifyTimelineBean(projectId)
            // Each list collects one entry per changed item, matched by id. An entry holds only
            // the fields that differ between edit and origin. The rest stay null, and the apply
            // step reads null as unchanged.
            val modifyCaptionList: MutableList<ModifyCaptionBean> = ArrayList<ModifyCaptionBean>()
            val modifyStickerList: MutableList<ModifyStickerBean> = ArrayList<ModifyStickerBean>()
            val modifyClipList: MutableList<ModifyVideoClipBean> = ArrayList<ModifyVideoClipBean>()
            val modifyCompoundCaptionList: MutableList<ModifyCompoundCaptionBean> =
                ArrayList<ModifyCompoundCaptionBean>()
            // Example: the origin has caption c1 reading A, the user changed it to B, and the new
            // download still has c1 as A. The diff records text B for c1, and
            // modifyEditTimelineDatas writes B into the download's c1. A changed caption whose id
            // is no longer in the download is dropped, because both steps match by id.
            getModifyDatas(
                editModel,
                timeModel,
                modifyTimelineBean,
                modifyClipList,
                modifyCaptionList,
                modifyStickerList,
                modifyCompoundCaptionList
            )
            //应用差异数据到新模版上
            modifyEditTimelineDatas(
                newModel,
                modifyTimelineBean,
                modifyClipList,
                modifyCaptionList,
                modifyStickerList,
                modifyCompoundCaptionList
            )
            //保存并覆盖editJson到本地
            aftTimelineBean.draftDir?.let {
                // The merged download is serialised relative to the draft folder and overwrites
                // the edit file. If draftDir is null nothing is written, but true is still
                // returned and the caller then replaces the origin with the download.
                val newContent: String? = newModel.parseToJson(
                    EditorEngine.getInstance().streamingContext,
                    it
                )
                Log.i(
                    TAG,
                    "generateNewEditPath: newContent:" + newContent
                )
                FileIOUtils.writeFileFromString(aftTimelineBean.editDraftPath, newContent)
            }
        }

        return true
    }


    /**
     * 修改编辑轨道的数据
     */
    private fun modifyEditTimelineDatas(
        newEditAftTimeline: AftTimeLine?,
        modifyTimelineBean: ModifyTimelineBean?,
        modifyVideoClipBeans: List<ModifyVideoClipBean>,
        modifyCaptionBeans: List<ModifyCaptionBean>,
        modifyStickerBeans: List<ModifyStickerBean>,
        modifyCompoundCaptionBeans: List<ModifyCompoundCaptionBean>,

        ) {
        //修改videoclip
        newEditAftTimeline?.videoTracks?.forEach {
            // Applies the collected differences to the new download timeline by id. For each clip,
            // caption, sticker and compound caption, every matching bean overwrites only the
            // fields it holds non-null, so values the user never touched keep the download's
            // version. Video clips are matched on all tracks here, although the diff only compared
            // clips on the same track index.
            it.videoClips.forEach { videoClip ->
                modifyVideoClipBeans.filter { it.id == videoClip.id }.forEach { modifyVideoClipBeans->
                    modifyVideoClipBeans.filterPackageId?.let { videoClip.clipFilter.packageId =it  }
                    modifyVideoClipBeans.filterIntensity?.let{ videoClip.clipFilter.intensity = it  }
                    modifyVideoClipBeans.leftVolume?.let { videoClip.volume.leftVolume =it  }
                    modifyVideoClipBeans.rightVolume?.let { videoClip.volume.rightVolume = it }
                    modifyVideoClipBeans.brightness?.let { videoClip.adjustData.brightness = it }
                    modifyVideoClipBeans.contrast?.let { videoClip.adjustData.contrast = it }
                    modifyVideoClipBeans.temperature?.let { videoClip.adjustData.temperature = it }
                    modifyVideoClipBeans.tint?.let { videoClip.adjustData.tint = it }
                    modifyVideoClipBeans.saturation?.let { videoClip.adjustData.saturation = it }
                    modifyVideoClipBeans.degree?.let { videoClip.adjustData.degree = it }

                }

            }
        }
        //修改caption
        newEditAftTimeline?.timelineCaptions?.forEach{caption->
            modifyCaptionBeans.filter { it.id == caption.id }.forEach {
                // Captions take text, in and out points, rotation, translation and scale. Stickers
                // below take the same set except text, and compound captions take item texts
                // instead.
                it.text?.let { caption.text= (it)  }
                it.inPoint?.let { caption.inPoint= (it) }
                it.outPoint?.let { caption.outPoint= (it) }
                it.rotation?.let { caption.transform.rotation = it }
                it.translationX?.let { caption.transform.transformX = it }
                it.translationY?.let { caption.transform.transformY = it }
                it.scaleX?.let { caption.transform.scaleX = it }
                it.scaleY?.let { caption.transform.scaleY = it }
            }
        }
        newEditAftTimeline?.timelineStickers?.forEach {sticker->
            modifyStickerBeans.filter { it.id == sticker.id }.forEach {
                it.inPoint?.let { sticker.inPoint = it }
                it.outPoint?.let { sticker.outPoint = it}
                it.rotation?.let { sticker.transform.rotation = it }
                it.translationX?.let { sticker.transform.transformX = it }
                it.translationY?.let { sticker.transform.transformY = it }
                it.scaleX?.let { sticker.transform.scaleX = it }
                it.scaleY?.let { sticker.transform.scaleY = it }
            }
        }
        newEditAftTimeline?.timelineCompoundCaptions?.forEach {compoundCaption->
            modifyCompoundCaptionBeans.filter { it.id == compoundCaption.id }.forEach {
                // textMap keys are item positions inside the compound caption. A position past the
                // end of the downloaded caption's item list is ignored. For example, a change
                // recorded for item 2 is dropped when the download now has only items 0 and 1.
                it.textMap.forEach { entry ->
                    if(compoundCaption.compoundCaptionItems.size>entry.key){
                        compoundCaption.compoundCaptionItems.get(entry.key).text = entry.value
                    }
                }
                it.inPoint?.let { compoundCaption.inPoint = it }
                it.outPoint?.let { compoundCaption.outPoint = it }
                it.rotation?.let { compoundCaption.transform.rotation = it }
                it.translationX?.let { compoundCaption.transform.transformX = it }
                it.translationY?.let { compoundCaption.transform.transformY = it }
                it.scaleX?.let { compoundCaption.transform.scaleX = it }
                it.scaleY?.let { compoundCaption.transform.scaleY = it }
            }
        }

    }

    /**
     * 获取修改的数据
     */
    private fun getModifyDatas(
        editAftTimeLine: AftTimeLine?, originAftTimeline: AftTimeLine?,
        modifyTimelineBean: ModifyTimelineBean?,
        modifyVideoClipBeans: MutableList<ModifyVideoClipBean>,
        modifyCaptionBeans: MutableList<ModifyCaptionBean>,
        modifyStickerBeans: MutableList<ModifyStickerBean>,
        modifyCompoundCaptionBeans: MutableList<ModifyCompoundCaptionBean>,
    ) {
        // If either timeline is null, every list stays empty and the caller applies nothing.
        // Otherwise each helper appends to its own list from the same two read-only timelines, so
        // the order of the calls below does not change the result.
        editAftTimeLine?: return
        originAftTimeline?: return
        val editTimeline = editAftTimeLine
        //获取modifyCaption
        getModifyCaptionBeans(editTimeline, originAftTimeline, modifyCaptionBeans)
        getModifyStickerBeans(editTimeline, originAftTimeline, modifyStickerBeans)
        getModifyCompoundBeans(editTimeline, originAftTimeline, modifyCompoundCaptionBeans)
        getModifyVideoClipBeans(editTimeline, originAftTimeline, modifyVideoClipBeans)
        getModifyTimelineBean(editTimeline, originAftTimeline, modifyTimelineBean)

    }

    private fun getModifyTimelineBean(
        editTimeline: AftTimeLine,
        originAftTimeline: AftTimeLine,
        modifyTimelineBean: ModifyTimelineBean?
    ) {
    }

    /**
     * 获取修改的video
     */
    private fun getModifyVideoClipBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyVideoClipBeans: MutableList<ModifyVideoClipBean>
    ) {
        // An edit clip is compared with the origin clip of the same id on the track with the same
        // index. A clip on a track index the origin lacks, or whose id is not on that origin
        // track, produces no entry. Each differing filter, volume or adjust field is copied from
        // the edit clip, and the bean is kept only if updateModify then reports it as modified.
        editTimeline?.videoTracks?.forEachIndexed { selfIndex, videoTrack ->
            videoTrack.videoClips.forEach { editVideoClip ->
                var modifyVideoClipBean = editVideoClip.id?.let { ModifyVideoClipBean(it) }
                originAftTimeline?.videoTracks?.let {
                    if (it.size > selfIndex) {
                        val originVideoTrack = it.get(selfIndex)
                        //寻找origin中对应的
                        val originVideoClip = editVideoClip.id?.let { originVideoTrack.findVideoClip(it) }
                        originVideoClip?.let { originVideoClip ->
                            //对比每个数据的变化
                            if (originVideoClip.clipFilter.packageId != editVideoClip.clipFilter.packageId) {
                                modifyVideoClipBean?.filterPackageId = editVideoClip.clipFilter.packageId
                            }
                            if (originVideoClip.clipFilter.intensity != editVideoClip.clipFilter.intensity) {
                                modifyVideoClipBean?.filterIntensity = editVideoClip.clipFilter.intensity
                            }
                            if (originVideoClip.volume.leftVolume != editVideoClip.volume.leftVolume) {
                                modifyVideoClipBean?.leftVolume = editVideoClip.volume.leftVolume
                            }
                            if (originVideoClip.volume.rightVolume != editVideoClip.volume.rightVolume) {
                                modifyVideoClipBean?.rightVolume = editVideoClip.volume.rightVolume
                            }
                            if (originVideoClip.adjustData.brightness != editVideoClip.adjustData.brightness) {
                                modifyVideoClipBean?.brightness = editVideoClip.adjustData.brightness
                            }
                            if (originVideoClip.adjustData.contrast != editVideoClip.adjustData.contrast) {
                                modifyVideoClipBean?.contrast = editVideoClip.adjustData.contrast
                            }
                            if (originVideoClip.adjustData.saturation != editVideoClip.adjustData.saturation) {
                                modifyVideoClipBean?.saturation = editVideoClip.adjustData.saturation
                            }
                            if (originVideoClip.adjustData.temperature != editVideoClip.adjustData.temperature) {
                                modifyVideoClipBean?.temperature = editVideoClip.adjustData.temperature
                            }
                            if (originVideoClip.adjustData.tint != editVideoClip.adjustData.tint) {
                                modifyVideoClipBean?.tint = editVideoClip.adjustData.tint
                            }
                            if (originVideoClip.adjustData.degree != editVideoClip.adjustData.degree) {
                                modifyVideoClipBean?.degree = editVideoClip.adjustData.degree
                            }
                            modifyVideoClipBean?.updateModify()
                            if (modifyVideoClipBean != null && modifyVideoClipBean.isModify) {
                                modifyVideoClipBeans.add(modifyVideoClipBean)
                            }
                        }
                    }
                }

            }

        }

    }

    fun setCase(caseId: String?, caseName: String?) {
        this.currentCaseId = caseId
        this.currentCaseName = caseName
    }

    /**
     * File names inside each project's draft folder. originAftConfig.json is the copy of the
     * download that the edits were based on. editAftConfig.json is the working copy, replaced in
     * deep-edit mode by aftconfig.json. downloadAftConfig.json is the latest fetched draft, and
     * cover.json holds the cover configuration.
     */
    private const val originDraftJsonName = "originAftConfig.json"

    private const val editDraftJsonName = "editAftConfig.json"

    private const val customConfigJsonName = "aftconfig.json"

    private const val downloadDraftJsonName = "downloadAftConfig.json"

    private const val coverDraftJsonName = "cover.json"

    /**
     *  准备编辑用的草稿json
     *  未下载草稿时返回false
     */
    fun prepareEditDraftJson(projectId: String = currentProjectId, templateId: String = "", mustReplace: Boolean = false): Boolean {
        // Only the downloaded file is required, and without it a toast is shown and false
        // returned. On the first run both origin and edit are copied from the download. On later
        // runs the MD5s of download and origin are compared. If they differ, the edit file is
        // rebuilt by merging the user's edits onto the download.
        getAftTimelineBean(projectId)?.let {
            if (!FileUtils.isFileExists(it.downloadDraftPath)) {
                ToastUtils.showShort("请先下载草稿")
                return false
            }
            currentTemplateId = templateId
            if (!FileUtils.isFileExists(it.originDraftPath)) {
                FileUtils.copy(it.downloadDraftPath, it.originDraftPath)
                FileUtils.copy(it.downloadDraftPath, it.editDraftPath)
                // Recovery of old saved data is switched on only on this first-time path, where no
                // origin exists yet. A later call for the same project with a template id does not
                // switch it on again.
                if (currentTemplateId.isNotEmpty()) {
                    isNeedToRecoverOldData = true
                }
            } else {
                val downloadJsonMd5 = FileUtils.getFileMD5ToString(it.downloadDraftPath)
                val originJsonMd5 = FileUtils.getFileMD5ToString(it.originDraftPath)
                Log.i(TAG, "prepareEditDraftJson: downloadMd5:${downloadJsonMd5}")
                Log.i(TAG, "prepareEditDraftJson: originMd5:${originJsonMd5}")
                if (!downloadJsonMd5.equals(originJsonMd5)) {
                    // 下载的草稿json变了，生成新的edit json
                    val getNewEditPathSuccess = generateNewEditPathByEditJson(projectId)
                    Log.i(TAG, "prepareEditDraftJson: getNewEditPathSuccess:${getNewEditPathSuccess}")
                    if (getNewEditPathSuccess) {
                        // After the merge the download becomes the new origin. The MD5s then
                        // match, so the same merge does not run again on the next call, and the
                        // next diff is taken against the draft the edits now rest on.
                        FileUtils.copy(it.downloadDraftPath, it.originDraftPath)
                    }
                }
            }
            return true
        }
        return true
    }

    fun getEditDraftPath(projectId: String): String {
        val bean = getAftTimelineBean(projectId)
        // A null bean or null path becomes the text "null" through toString, not an empty string.
        // getDraftDir and getDownloadDraftPath below behave the same way, and getDraftName does
        // too when no name is set.
        return bean?.editDraftPath.toString()
    }

    fun getDraftDir(projectId: String = currentProjectId): String {
        val bean = getAftTimelineBean(projectId)
        return bean?.draftDir.toString()
    }

    fun getDraftName(projectId: String): String {
        val bean = getAftTimelineBean(projectId)
        // A display name stored the old way in MMKV wins once. It is copied onto the bean and the
        // key is removed, so later calls return the bean's name. The log line reads the key again
        // to show it was cleared.
        if (getShowNameForDraftOldWay(projectId).isNotEmpty()) {
            bean?.draftName = getShowNameForDraftOldWay(projectId)
            removeShowNameForDraftOldWay(projectId)
            val removeName = getShowNameForDraftOldWay(projectId)
            Log.i(TAG, "getDraftName: removeName:${removeName}")
        }
        return bean?.draftName.toString()
    }

    fun getDownloadDraftPath(projectId: String): String {
        val bean = getAftTimelineBean(projectId)
        return bean?.downloadDraftPath.toString()
    }

    fun setDraftUrl(projectId: String, jsonUrl: String, md5: String) {
        val bean = getAftTimelineBean(projectId)
        // The OSS folder comes from the JSON URL with the bucket prefix and separator removed, and
        // with a trailing /aftconfig.json or /editAftConfig.json removed. For example,
        // prefix/a/b/aftconfig.json becomes a/b. addNewStoryBean builds sample URLs from this
        // folder later, so setDraftUrl must run before storyboards are updated.
        currentProjectId = projectId
        bean?.draftUrl = jsonUrl
        Log.i(TAG, "setDraftUrl: ossUrl:${getOssUrl()}")
        val ossProjectDir = bean?.let {
            timelineMap.get(projectId)?.draftUrl?.replace(getOssUrl() + File.separator, "")?.replace(File.separator + customConfigJsonName, "")?.replace(File.separator + editDraftJsonName, "")?.trim()
        }
        bean?.ossPathDir = ossProjectDir
        if (bean?.ossPathDir == null) {
            Log.i(TAG, "setDraftUrl isDownloadAllTimelineResources: ossProjectDir: oss null")
        } else {
            Log.i(TAG, "setDraftUrl: bean.ossPathDir:${bean?.ossPathDir}")
        }
    }

    /**
     * Returns the cached bean. When there is none, or realUpdate is true, it recomputes every path
     * under the draft root plus the project id and creates the folder. A null projectId gives
     * null. The edit file name follows the deep-edit flag read now, so after setIsEnableDeepEdit a
     * refresh switches the file in place.
     */
    fun getAftTimelineBean(projectId: String?, realUpdate: Boolean = false, isOmDraftDir: Boolean = false): AftTimelineBean? {
        projectId?.let {
            var bean: AftTimelineBean? = timelineMap[projectId]
            if (bean == null || realUpdate) {
                if (bean == null)
                    bean = AftTimelineBean(projectId)

                bean.draftDir = DraftManager.getInstance().draftRootPath + File.separator + projectId
                FileUtils.createOrExistsDir(bean.draftDir)
                bean!!.originDraftPath = bean.draftDir + File.separator + originDraftJsonName//最初版草稿json
                bean.editDraftPath = bean.draftDir + File.separator + editDraftJsonName//修改临时使用的
                // 深度编辑使用aftconfig.json，否则使用editAftConfig.json，已有的文件按需改名
                if (getEnableDeepEdit(it)) {
                    val newEditDraftPath = bean.draftDir + File.separator + customConfigJsonName
                    // When a project turns deep, an existing editAftConfig.json is renamed to
                    // aftconfig.json so the user's edits carry over. If aftconfig.json already
                    // exists the rename is skipped, and aftconfig.json is the file used.
                    if (FileUtils.isFileExists(bean.editDraftPath)) {
                        if (!FileUtils.isFileExists(newEditDraftPath)) {
                            FileUtils.rename(bean.editDraftPath, customConfigJsonName)
                        }
                    }
                    bean.editDraftPath = bean.draftDir + File.separator + customConfigJsonName
                } else {
                    // The reverse rename for simple mode: an aftconfig.json is renamed back only
                    // when no editAftConfig.json exists. An existing editAftConfig.json is never
                    // overwritten.
                    val tempEditDraftPath = bean.draftDir + File.separator + customConfigJsonName
                    if (!FileUtils.isFileExists(bean.editDraftPath)) {
                        if (FileUtils.isFileExists(tempEditDraftPath)) {
                            FileUtils.rename(tempEditDraftPath, editDraftJsonName)
                        }
                    }
                }
                bean.downloadDraftPath = bean.draftDir + File.separator + downloadDraftJsonName//用于和任务的json新旧对比
                //清空临时替换的素材
                bean.replaceClipBeans.clear()
                bean.appendAudioClipBeans.clear()
                bean.coverDraftConfigPath = bean.draftDir + File.separator + coverDraftJsonName
                // A plain cache miss reads the edit file only if no timeline is loaded; realUpdate
                // always reads it again. If the edit file is missing, a timeline loaded earlier is
                // kept rather than cleared.
                if (bean.editAftTimeLine == null || realUpdate) {
                    if (FileUtils.isFileExists(bean.editDraftPath)) {
                        val editData = FileIOUtils.readFile2String(bean.editDraftPath)
                        bean.editAftTimeLine = AftGsonContext.getInstance().fromJson<AftTimeLine>(editData, AftTimeLine::class.java)
                    }
                }

                // The name is taken from the timeline's projectName only when the bean has none. A
                // name set by setDraftName or getDraftName therefore survives refreshes.
                if (bean.draftName.isNullOrEmpty()) {
                    bean.draftName = bean.editAftTimeLine?.projectName
                }
                Log.d(TAG, "getAftTimelineBean: bean.draftDir:${bean.draftDir}")
                Log.d(TAG, "getAftTimelineBean: bean.originDraftPath:${bean.originDraftPath}")
                Log.d(TAG, "getAftTimelineBean: bean.editDraftPath:${bean.editDraftPath}")
                Log.d(TAG, "getAftTimelineBean: bean.downloadDraftPath:${bean.downloadDraftPath}")
                timelineMap[projectId] = bean
            }
            return bean
        }
        return null
    }

    fun deleteAftTimelineBean(projectId: String?) {
        // Only forgets the cached bean. Files on disk and MMKV records stay, and the next lookup
        // rebuilds the bean from disk.
        timelineMap.remove(projectId)
    }

    fun copyFileToDefaultPng() {
        // The existence check is made on defaultPngPath in the draft root, so the asset copy runs
        // on each call until a file with that name exists there.
        if (!FileUtils.isFileExists(defaultPngPath)) {
            val pngPath = "defaultPng"
            ResourceUtils.copyFileFromAssets(pngPath, DraftManager.getInstance().draftRootPath)
        }
    }

    fun getDefaultPngPath(): String {
        return defaultPngPath
    }

    fun setTailPath(projectId: String = currentProjectId, tailPath: String?) {
        val bean = getAftTimelineBean(projectId)
        // Read later by updateAftTimelineTail to add, replace or remove the trailer, and by
        // dealClipName to label the last clip. A null or empty path means no trailer.
        bean?.clipTailPath = tailPath
        Log.i(TAG, "setClipTail: tailPath:${tailPath}")
    }

    private fun getModifyCompoundBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyCompoundCaptionBeans: MutableList<ModifyCompoundCaptionBean>,
    ) {
        // Compound captions are matched by id. Item texts are compared by position, and a text
        // goes into textMap under its index only if it differs and is not null. The edit caption
        // is expected to have at least as many items as the origin caption, since the origin's
        // indexes are used on it.
        editTimeline?.timelineCompoundCaptions?.forEach { editCompoundCaptionClip ->
            val originCompoundCaptionClip = originAftTimeline?.findCompoundCaptionClip(editCompoundCaptionClip.id)
            val modifyBean = ModifyCompoundCaptionBean(id = editCompoundCaptionClip.id)
            originCompoundCaptionClip?.let {
                it.compoundCaptionItems.forEachIndexed { index, compoundCaptionItem ->
                    val editText = editCompoundCaptionClip.compoundCaptionItems[index].text
                    if (compoundCaptionItem.text != editText && editText != null) {
                        modifyBean.textMap.put(index, editText)
                    }
                }
                if (it.inPoint != editCompoundCaptionClip.inPoint) modifyBean.inPoint = editCompoundCaptionClip.inPoint
                if (it.outPoint != editCompoundCaptionClip.outPoint) modifyBean.outPoint = editCompoundCaptionClip.outPoint
                if (it.transform.scaleX != editCompoundCaptionClip.transform.scaleX) modifyBean.scaleX = editCompoundCaptionClip.transform.scaleX
                if (it.transform.scaleY != editCompoundCaptionClip.transform.scaleY) modifyBean.scaleY = editCompoundCaptionClip.transform.scaleY
                if (it.transform.transformX != editCompoundCaptionClip.transform.transformX) modifyBean.translationX = editCompoundCaptionClip.transform.transformX
                if (it.transform.transformY != editCompoundCaptionClip.transform.transformY) modifyBean.translationY = editCompoundCaptionClip.transform.transformY
                if (it.transform.rotation != editCompoundCaptionClip.transform.rotation) modifyBean.rotation = editCompoundCaptionClip.transform.rotation
                modifyBean.updateModify()
                if (modifyBean.isModify) modifyCompoundCaptionBeans.add(modifyBean)
            }
        }
    }

    private fun getModifyStickerBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyStickerBeans: MutableList<ModifyStickerBean>,
    ) {
        // Same comparison as for captions, without text. A sticker the origin lacks produces no
        // entry, and an entry is kept only when updateModify marks it changed.
        editTimeline?.timelineStickers?.forEach { editSticker ->
            val originSticker = originAftTimeline?.findStickerClip(editSticker.id)
            val modifyBean = ModifyStickerBean(id = editSticker.id)
            originSticker?.let {
                if (it.inPoint != editSticker.inPoint) modifyBean.inPoint = editSticker.inPoint
                if (it.outPoint != editSticker.outPoint) modifyBean.outPoint = editSticker.outPoint
                if (it.transform.scaleX != editSticker.transform.scaleX) modifyBean.scaleX = editSticker.transform.scaleX
                if (it.transform.scaleY != editSticker.transform.scaleY) modifyBean.scaleY = editSticker.transform.scaleY
                if (it.transform.transformX != editSticker.transform.transformX) modifyBean.translationX = editSticker.transform.transformX
                if (it.transform.transformY != editSticker.transform.transformY) modifyBean.translationY = editSticker.transform.transformY
                if (it.transform.rotation != editSticker.transform.rotation) modifyBean.rotation = editSticker.transform.rotation
                modifyBean.updateModify()
                if (modifyBean.isModify) modifyStickerBeans.add(modifyBean)
            }
        }
    }

    private fun getModifyCaptionBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyCaptionBeans: MutableList<ModifyCaptionBean>,
    ) {
        // A bean is built for every edit caption but kept only when the origin has the same id and
        // at least one of text, timing or transform differs.
        editTimeline?.timelineCaptions?.forEach { editCaption ->
            val originCaption = originAftTimeline?.findCaptionClip(editCaption.id)
            val modifyBean = ModifyCaptionBean(id = editCaption.id)
            originCaption?.let {
                if (it.text != editCaption.text) modifyBean.text = editCaption.text
                if (it.inPoint != editCaption.inPoint) modifyBean.inPoint = editCaption.inPoint
                if (it.outPoint != editCaption.outPoint) modifyBean.outPoint = editCaption.outPoint
                if (it.transform.scaleX != editCaption.transform.scaleX) modifyBean.scaleX = editCaption.transform.scaleX
                if (it.transform.scaleY != editCaption.transform.scaleY) modifyBean.scaleY = editCaption.transform.scaleY
                if (it.transform.transformX != editCaption.transform.transformX) modifyBean.translationX = editCaption.transform.transformX
                if (it.transform.transformY != editCaption.transform.transformY) modifyBean.translationY = editCaption.transform.transformY
                if (it.transform.rotation != editCaption.transform.rotation) modifyBean.rotation = editCaption.transform.rotation
                modifyBean.updateModify()
                if (modifyBean.isModify) modifyCaptionBeans.add(modifyBean)
            }
        }
    }

    fun updateStoryBeanList(
        projectId: String,
        originStoryBeans: List<AftCaseStoryboardBean>,
    ): List<AftCaseStoryboardBean> {
        // Rebuilds the storyboard list from the downloaded draft. Input entries of type 0 are
        // copied first. Then each visible clip of every track gets one entry, either the input
        // entry with the same footage_id or a new one. Entries are numbered from 1 into sort by
        // begin_time, but the returned list keeps insertion order. The bean's clip cover map is
        // rebuilt from the result.
        val newStoryBeans = mutableListOf<AftCaseStoryboardBean>()
        val bean = getAftTimelineBean(projectId)
        if (bean != null) {
            if (FileUtils.isFileExists(bean.downloadDraftPath)) {
                originStoryBeans.filter { it.type == 0 }.forEach {
                    newStoryBeans.add(it)
                }
                val editContent = FileIOUtils.readFile2String(bean.downloadDraftPath)
                val downloadAftTimeLine = AftGsonContext
                    .getInstance()
                    .fromJson(editContent, AftTimeLine::class.java)
                // If the download cannot be parsed, the whole input list is appended after the
                // type-0 entries already copied, and the result is returned at once. The clip
                // cover map is not rebuilt on this path.
                if (downloadAftTimeLine == null) {
                    newStoryBeans.addAll(originStoryBeans)
                    return newStoryBeans
                }
                val notShowIds = getNotShowClipIds(downloadAftTimeLine)
                for (storyBean in originStoryBeans) {
                    Log.i(TAG, "updateStoryBeanList: originStoryBeans sort:" + storyBean.sort)
                }
                Log.i(TAG, "updateStoryBeanList: originStoryBeans size:" + originStoryBeans.size)
                for ((trackIndex, track) in downloadAftTimeLine.videoTracks!!.withIndex()) {
                    // Clips are walked in inPoint order, which is the order new entries are added
                    // in before sorting.
                    val sortedClips = track.videoClips.sortedBy { it.inPoint }
                    for (index in sortedClips.indices) {
                        val videoClip: AftVideoClip = sortedClips[index]
                        // The trailer is the last clip of the first track
                        if (downloadAftTimeLine.hasTrailer && trackIndex == 0 && track.videoClips.size - 1 == index) {
                            continue
                        }
                        val draftClipId = videoClip.id
                        // A grouped clip that getNotShowClipIds chose to hide is skipped. A clip
                        // with group number 0 never is, even if its id appears in the set.
                        if (notShowIds.isNotEmpty() &&
                            notShowIds.contains(draftClipId)
                            && videoClip.groupNumber != 0
                        ) {
                            continue
                        }
                        // Locked clips (isLocked() returns 1) never get a storyboard entry. Their
                        // input entries are dropped unless they are of type 0.
                        if (videoClip.isLocked() != null && videoClip.isLocked() == 1) {
                            continue
                        }
                        Log.i(
                            TAG,
                            "updateStoryBeanList: ========================================:"
                        )
                        Log.i(TAG, "updateStoryBeanList: draftClipId:" + draftClipId)
                        Log.i(TAG, "updateStoryBeanList: inPoint:" + videoClip.inPoint)
                        Log.i(TAG, "updateStoryBeanList: videoClip.track_index:$trackIndex")
                        val findOriginStoryBeans = originStoryBeans
                            .filter { it.footage_id == draftClipId }
                        // Only the first input entry with this footage_id is updated. It is the
                        // same object as in the caller's list, so the caller sees the changes made
                        // by modifyCaseStoryboardBean.
                        if (findOriginStoryBeans.isNotEmpty()) {
                            val findOriginStoryBean = findOriginStoryBeans[0]
                            modifyCaseStoryboardBean(findOriginStoryBean, videoClip, trackIndex)
                            newStoryBeans.add(findOriginStoryBean)

                        } else {
                            //自己新增的
                            Log.i(TAG, "addStoryBeanList: ")
                            // A clip with no matching input entry gets a new entry filled entirely
                            // from the clip and the bean's folders.
                            val newStoryBean = AftCaseStoryboardBean(1)
                            addNewStoryBean(newStoryBean, bean, videoClip, trackIndex)
                            newStoryBeans.add(newStoryBean)
                        }
                    }
                }
                // Sorting copies the list, but both lists hold the same objects. Setting sort here
                // updates the entries in newStoryBeans, which stays in insertion order.
                val sortedStoryBeans = newStoryBeans.sortedBy { it.begin_time }
                for ((index, storyBean) in sortedStoryBeans.withIndex()) {
                    storyBean.sort = index + 1
                    Log.i(
                        TAG,
                        ("updateStoryBeanList: newStoryBeans sort:" + storyBean.sort +
                                " trackIndex:" + storyBean.track_index + " inPoint:" + storyBean.begin_time)
                    )
                }
                Log.i(TAG, "updateStoryBeanList: newStoryBeans size:" + newStoryBeans.size)
            } else {
                newStoryBeans.addAll(originStoryBeans)
            }
            // The cover map is rebuilt as footage_id to cover for every entry that has both.
            // updateAftTimelineCovers later gives the default picture only to clips missing from
            // this map.
            bean.videoClipCovers.clear()
            for (storyBean in newStoryBeans) {
                if (storyBean.cover != null && storyBean.footage_id != null) {
                    bean.videoClipCovers[storyBean.footage_id!!] = storyBean.cover!!
                    Log.i(TAG, "updateStoryBeanList: draftId:" + storyBean.footage_id + "cover:" + storyBean.cover)
                }
            }
        }
        return newStoryBeans
    }

    /**
     * 添加新的clip
     */
    private fun addNewStoryBean(
        newStoryBean: AftCaseStoryboardBean,
        bean: AftTimelineBean,
        videoClip: AftVideoClip,
        trackIndex: Int,
    ) {
        // The id is the current time in milliseconds as text, and sampleUUID is a random UUID
        // string.
        newStoryBean.id = System.currentTimeMillis().toString()
        // cover points at the clip's source path inside the local draft folder. sampleUrl points
        // at the same relative path under the bucket and the OSS folder that setDraftUrl set.
        newStoryBean.cover =
            bean.draftDir + File.separator + videoClip.sourceFileInfo.path
        Log.i(TAG, "updateStoryBeanList: newStoryBean.cover:" + newStoryBean.cover)
        newStoryBean.sampleUrl = getOssUrl() + File.separator +
                bean.ossPathDir + File.separator + videoClip.sourceFileInfo.path
        Log.i(TAG, "updateStoryBeanList: newStoryBean.sampleUrl:" + newStoryBean.sampleUrl)
        newStoryBean.sampleUUID = UUID.randomUUID().toString()
        newStoryBean.is_locked = videoClip.isLocked()
        newStoryBean.storyboard_fill_tag = videoClip.groupNumber
        // storyboard_type is 1 when the source path contains Constants.PARAMS_OSS_IMAGE and 2
        // otherwise.
        newStoryBean.storyboard_type =
            if (videoClip.sourceFileInfo.path.contains(Constants.PARAMS_OSS_IMAGE)) 1 else 2
        newStoryBean.track_index = trackIndex
        newStoryBean.begin_time = videoClip.inPoint
        newStoryBean.outponit = videoClip.outPoint
        newStoryBean.footage_id = videoClip.id
        newStoryBean.trimIn = videoClip.trimIn
        newStoryBean.trimOut = videoClip.trimOut
        newStoryBean.duration = newStoryBean.getDuration() / 1000.0
        newStoryBean.isVideoReverse = videoClip.isVideoReverse
        newStoryBean.hasKeyframe = videoClip.hasKeyFrames()
        newStoryBean.transform = videoClip.getOriginTransform()
        newStoryBean.originSpeed = videoClip.getOriginSpeed()
    }

    fun AftVideoClip.getOriginSpeed(): Double {
        // Speed is source length over timeline length. A clip trimmed 0 to 4,000,000 and placed
        // from 1,000,000 to 3,000,000 gives 4,000,000 / 2,000,000 = 2.0. The 1.0 factor makes the
        // division a Double one, so equal in and out points give infinity or NaN instead of
        // throwing.
        return 1.0 * (trimOut - trimIn) / (outPoint - inPoint)
    }

    fun AftVideoClip.hasKeyFrames(): Boolean {
        // A single keyframe at time -1 counts as no keyframes. So [atTime=-1] gives false,
        // [atTime=0] gives true, and a null or empty list gives false.
        return !(keyFrames == null
                || keyFrames!!.isEmpty()
                || keyFrames!!.size == 1 && keyFrames!![0].atTime == -1L)
    }

    /**
     * Copies the clip's transform values into a new Transform.
     */
    fun AftVideoClip.getOriginTransform():Transform {
        // The copy is a new object, so later changes to the storyboard entry's transform do not
        // reach the clip. The clip's transform must not be null, as it is dereferenced with !!.
        val realTransform = Transform()
        realTransform.transformX = transform!!.transformX
        realTransform.transformY = transform!!.transformY
        realTransform.rotation = transform!!.rotation
        realTransform.scaleX = transform!!.scaleX
        realTransform.scaleY = transform!!.scaleY
        return realTransform
    }

    /**
     * 修改已存在的clip 的相应属性
     */
    private fun modifyCaseStoryboardBean(
        findOriginStoryBean: AftCaseStoryboardBean,
        videoClip: AftVideoClip,
        trackIndex: Int,
    ): AftCaseStoryboardBean {
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.trim_In :" + findOriginStoryBean.trimIn
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.trim_In :" + videoClip.trimIn
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.trim_out :" + findOriginStoryBean.trimOut
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.trim_out :" + videoClip.trimOut
        )
        //长度比较并判断要不要更新
        val clipTrimLength = (videoClip.trimOut - videoClip.trimIn)

        // Trims are taken from the clip only when the trimmed length changed, and null trims on
        // the entry count as 0. For example, an entry with trims 0 to 2,000,000 and a clip with
        // trims 500,000 to 2,500,000 have the same length, so the entry keeps 0 to 2,000,000.
        if (clipTrimLength != (findOriginStoryBean.trimOut ?: 0L) - (findOriginStoryBean.trimIn ?: 0L)) {
            findOriginStoryBean.trimIn = videoClip.trimIn
            findOriginStoryBean.trimOut = videoClip.trimOut
        }
        if (findOriginStoryBean.draftList != null) {
            // Draft list items whose uuid equals this clip's id are removed.
            findOriginStoryBean.draftList!!.removeIf { it.uuid == videoClip.id }
        }
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean:id:" + findOriginStoryBean.id
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.is_locked:" + findOriginStoryBean.is_locked
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.isLocked:" + videoClip.isLocked()
        )
        // Lock state, group number, begin time, track index, out point and reverse flag are always
        // copied from the clip, unlike the trims above.
        findOriginStoryBean.is_locked = videoClip.isLocked()
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_fill_tag:" + findOriginStoryBean.storyboard_fill_tag
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.storyboard_fill_tag:" + videoClip.groupNumber
        )
        findOriginStoryBean.storyboard_fill_tag = videoClip.groupNumber
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_type:" + findOriginStoryBean.storyboard_type
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.begin_time:" + findOriginStoryBean.begin_time
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.inPoint:" + videoClip.inPoint
        )
        findOriginStoryBean.begin_time = videoClip.inPoint
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_time:" + findOriginStoryBean.storyboard_time
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.durationMs:" + findOriginStoryBean.durationMs
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.duration:" + (videoClip.outPoint - videoClip.inPoint) / 1000
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.track_index:" + findOriginStoryBean.track_index
        )
        findOriginStoryBean.track_index = trackIndex
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.track_index:$trackIndex"
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.outPoint:" + findOriginStoryBean.outponit
        )
        findOriginStoryBean.outponit = videoClip.outPoint
        findOriginStoryBean.isVideoReverse = videoClip.isVideoReverse
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: videoClip.outPoint:" + videoClip.outPoint
        )
        Log.i(
            TAG,
            "updateStoryBeanList modifyCaseStoryboardBean: findOriginStoryBean.storyboard_md5:" + findOriginStoryBean.storyboard_md5
        )
        // Duration, keyframe flag, transform copy and speed are worked out again from the updated
        // entry and the clip.
        findOriginStoryBean.duration = findOriginStoryBean.getDuration() / 1000.0
        findOriginStoryBean.hasKeyframe = videoClip.hasKeyFrames()
        findOriginStoryBean.transform = videoClip.getOriginTransform()
        findOriginStoryBean.originSpeed = videoClip.getOriginSpeed()
        return findOriginStoryBean
    }

    /**
     * 筛选出不需要编辑的clipId集合
     */
    private fun getNotShowClipIds(editAftTimeLine: AftTimeLine): Set<String> {
        // For every group number from 1 to the highest found, all member ids are hidden except the
        // clip with the longest trimmed length, so each group shows one representative. For
        // example, group 2 with clip a trimmed to 3,000,000 and clip b to 5,000,000 hides a and
        // keeps b. On equal lengths maxByOrNull keeps the first clip found in track order.
        val notShowClipIds = mutableSetOf<String>()
        //拿到所有track里面所有clip的最大groupNumber
        var maxGroupNumber = 0
        for (track in editAftTimeLine.videoTracks) {
            for (clip in track.videoClips) {
                clip.groupNumber?.let {
                    if (it > maxGroupNumber) maxGroupNumber = it
                }
            }
        }
        // When no clip has a positive group number, nothing is hidden and an empty set is
        // returned.
        if (maxGroupNumber > 0) {
            // 根据groupNumber存入lister
            val groupNumberListMap = mutableMapOf<Int, MutableList<AftVideoClip>>()
            for (i in 1..maxGroupNumber) {
                groupNumberListMap[i] = mutableListOf()
                for (track in editAftTimeLine.videoTracks) {
                    for (clip in track.videoClips) {
                        clip.groupNumber?.let {
                            if (i == it) {
                                groupNumberListMap[i]?.add(clip)
                            }
                        }
                    }
                }
            }
            // 取最长的value
            for ((key, value) in groupNumberListMap) {
                value.forEach {
                    it.id?.let(notShowClipIds::add)
                }
                val maxLengthClip = value.maxByOrNull {
                    it.trimOut - it.trimIn
                }
                // A group number with no members leaves maxLengthClip null, and nothing is removed
                // for it.
                notShowClipIds.remove(maxLengthClip?.id)
                Log.i(TAG, "getNotShowClipIds: remove value:${maxLengthClip?.id}")
            }
        }
        for (value in notShowClipIds) {
            Log.i(TAG, "getNotShowClipIds: value:$value")
        }
        return notShowClipIds
    }

    /**
     * 开始封面编辑
     */
    fun startCoverEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        isNeedToGenerateEditTimeline: Boolean = false,
        requestCode: Int
    ) {
        // Sets currentProjectId, then runs coverEditTimeline in the activity's lifecycle scope, so
        // the work ends with the activity. If the weak reference is already cleared, nothing is
        // launched.
        currentProjectId = projectId
        getAftTimelineBean(projectId)?.apply {
            activity?.get()?.lifecycleScope?.launch(
            ) { coverEditTimeline(this@apply, activity, isNeedToGenerateEditTimeline, projectId, requestCode) }
        }
    }

    /**
     * 启动下载其他资源，透传的进度回调
     */
    fun startDownloadAllNeedResources(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String,
        newProjectId: String = "",
        jsonUrl: String?,
        progressCallback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        // An empty or null URL is reported as DOWNLOAD_DRAFT_FAIL with progress -1 before any
        // state changes.
        if (jsonUrl.isNullOrEmpty()) {
            val msg = "下载模板地址为空"
            ToastUtils.showShort(msg)
            progressCallback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL, msg, -1)
            return
        }
        // 设置模板地址
        setDraftUrl(projectId, jsonUrl, "")
        val aftTimelineBean = getAftTimelineBean(projectId, true)
        aftTimelineBean ?: return
        // 有新的projectId时修改Timeline的projectId
        if (newProjectId.isNotEmpty()) {
            aftTimelineBean.modifyNewProjectId(newProjectId)
            setDownloadingProjectMap(projectId, newProjectId)
        } else {
            setDownloadingProjectMap(projectId, projectId)
        }
        // 开始下载逻辑
        progressCallback.invoke(UserDraftOperationStatus.DOWNLOAD_DRAFT_START, "", 0)
        ThreadUtils.getIoPool()
        // 优先下载Json文件
        AftTimelineDownloadResourceManager.startDownloadJson(
            jsonUrl,
            aftTimelineBean.getCurrentEditPath(),
            DraftDownloadCallback(
                aftTimelineBean,
                newProjectId,
                projectId,
                progressCallback,
                jsonUrl,
                activity
            )
        )
    }

    /**
     * 下载全部字体
     */
    fun downloadAllFont(
        activity: WeakReference<AppCompatActivity>?,
        isNeedToUpdate: Boolean = false,
        callback: (List<FontBean>) -> Unit
    ) {
        // Runs the other downloadAllFont overload in the activity's lifecycle scope and casts its
        // result to List<FontBean> before passing it on.
        activity?.get()?.lifecycleScope?.launch { downloadAllFont(isNeedToUpdate) { callback(it as List<FontBean>) } }
    }

    //region 模板预览，封面预览，资源预下载，简单编辑流程  开始

    /**
     * 预下载简单编辑的资源
     */
    fun preDownloadResourcesForSimpleEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        // Clears every queued simple-edit task, including a start task already queued, then queues
        // a download task tagged with the project id plus simple_download and calls executeOrSkip.
        simpleEditTask.removeAllTask()
        Log.i(TAG, "preDownloadResourcesForSimpleEdit: simpleEditTask.size:${simpleEditTask.getTaskIdList().size}")
        val tagDownload = "${projectId}simple_download"
        simpleEditTask.addTask(
            DownloadSimpleDraftTask(
                tagDownload,
                activity,
                projectId,
                callback
            )
        )
        simpleEditTask.executeOrSkip()
    }

    fun disableSimpleEdit() {
        // Empties the simple-edit queue only when it holds task ids.
        if (simpleEditTask.getTaskIdList().isNotEmpty()) {
            simpleEditTask.removeAllTask()
        }
    }

    fun startSimpleEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (UserDraftOperationStatus, msg: String, progress: Int) -> Unit
    ) {
        currentProjectId = projectId
        val tagSimple = "${projectId}start_simple"
        // When no download task with this project's tag is in the queue,
        // preDownloadResourcesForSimpleEdit clears the queue and adds one. The start task added
        // next then sits behind a download task for the same project.
        if (!simpleEditTask.getTaskIdList().contains("${projectId}simple_download")) {
            Log.i(TAG, "startSimpleEdit: preDownloadResourcesForSimpleEdit")
            preDownloadResourcesForSimpleEdit(activity, projectId, callback)
        }
        Log.i(TAG, "startSimpleEdit: startSimpleEditDraftTask")
        simpleEditTask.addTask(
            StartSimpleEditDraftTask(
                tagSimple,
                activity,
                projectId,
                callback
            )
        )
        simpleEditTask.executeOrSkip()
    }

    /**
     * 预效果封面，将封面解析并放入StickerClipCovers
     */
    fun preEffectCover(
        projectId: String = currentProjectId
    ) {
        val aftTimelineBean = getAftTimelineBean(projectId)
        // Each downloaded sticker resource maps its timelineKey to its cover path. getStickerCover
        // later finds covers by this key, using the packageId it is given.
        aftTimelineBean?.downloadClipBeans?.filter {
            it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_STICKER_TAG
        }?.forEach {
            aftTimelineBean.stickerClipCovers[it.timelineKey] = it.coverPath
        }
    }

    internal fun jumpCoverActivity(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId,
        responseId: Int
    ) {
        // Like the other jump methods, it returns with a toast while no tracker is set, and does
        // nothing once the activity is gone.
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.let { activity ->
            NewVideoCoverEditActivity.launch(activity, projectId, responseId)
        }
    }

    /**
     * 开始跳转到深度编辑
     */
    fun startDeepEdit(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        mediaDatas: ArrayList<MediaData>? = null,
        mustEnableEnter: Boolean = false,
        needToSaveInit: Boolean = false
    ) {
        // Checks run in this order: the deep-edit right (skipped when mustEnableEnter), the
        // project's deep-edit flag, then edit file against new media. Entry needs either an
        // existing edit file with no media, or no file with some media. The streaming context is
        // initialised only after these checks.
        if (!mustEnableEnter) {
            if (!hasDeepEditRight) {
                ToastUtils.showShort("暂时不能跳转到深度编辑，请先进行简易编辑")
                return
            }
        }
        if (!getEnableDeepEdit(projectId)) {
            ToastUtils.showShort("暂时不能跳转到深度编辑，请先进行简易编辑")
            return
        }
        val aftTimelineBean = getAftTimelineBean(projectId)
        // 草稿路径不存在，并且没有新的素材
        if (
            !FileUtils.isFileExists(aftTimelineBean?.editDraftPath) &&
            (mediaDatas.isNullOrEmpty())
        ) {
            ToastUtils.showShort("当前草稿不存在，不能进入深度编辑")
            return
        }
        // 草稿已存在，又传入了新的素材
        if (FileUtils.isFileExists(aftTimelineBean?.editDraftPath) && !mediaDatas.isNullOrEmpty()) {
            ToastUtils.showShort("当前草稿projectId的草稿已存在，不需要重新创建")
            return
        }
        // 初始化编辑引擎
        EditorEngine.getInstance().initStreamContext()
        if (!mediaDatas.isNullOrEmpty()) {
            // Every media path must exist; one missing file stops the jump.
            if (mediaDatas.any { !FileUtils.isFileExists(it.path) }) {
                ToastUtils.showShort("需要确认所有素材存在")
                return
            }
            // 以日期加自增尾缀作为草稿名
            val currentProjectIdTail = TimeUtils.millis2String(
                System.currentTimeMillis(),
                TimeUtils.getSafeDateFormat("MMdd")
            )
            aftTimelineBean?.draftName = currentProjectIdTail + getNewTailIndex(currentProjectIdTail)
            activity?.let {
                jumpDeepActivityWithNewMaterial(activity, projectId, mediaDatas)
            }
        } else {
            activity?.let {
                jumpDeepActivityWithExistedDraft(activity, projectId, needToSaveInit)
            }
        }
    }

    /**
     * 获取N-日期 自增的尾缀
     * @return 自增的尾缀 -1，-2，-3，以此类推
     */
    private fun getNewTailIndex(key: String): String {
        // The counter for each key starts at 0 and goes up by one on every call. The first call
        // gives an empty suffix and later calls give -1, -2 and so on.
        val intNumber = MMKV.defaultMMKV()?.decodeInt("tailIndex-$key", 0)
        intNumber?.let {
            MMKV.defaultMMKV()?.encode("tailIndex-$key", intNumber + 1)
        }
        return if (intNumber == 0) "" else "-$intNumber"
    }

    fun jumpSimpleActivity(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId
    ) {
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.let {
            NewSimpleEditorMainActivity.launch(it, projectId)
        }
    }

    //endregion 模板预览，封面预览，资源预下载，简单编辑流程  结束

    private fun jumpDeepActivityWithExistedDraft(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String,
        needToSaveInit: Boolean
    ) {
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.apply {
            // Starts DraftDeepEditActivity for a result, with from_page 102, the project id and
            // needToSaveInit as passed.
            val intent = Intent(this, DraftDeepEditActivity::class.java)
            intent.apply {
                putExtra("draft_project_id", projectId)
                putExtra("from_page", 102)
                putExtra("need_to_save_init", needToSaveInit)
            }
            startActivityForResult(intent, 1232)
        }
    }

    fun jumpDeepActivityWithNewMaterial(
        activityWeakReference: WeakReference<AppCompatActivity>,
        projectId: String = currentProjectId,
        mediaDatas: ArrayList<MediaData>
    ) {
        if (aftTrackLister == null) {
            ToastUtils.showShort("需要添加抓包点")
            return
        }
        activityWeakReference.get()?.apply {
            // Same activity and request code as the existing-draft jump, but with from_page 101,
            // the media list under bundle.data and need_to_save_init always true.
            val intent = Intent(this, DraftDeepEditActivity::class.java)
            intent.apply {
                putExtra("draft_project_id", projectId)
                putExtra("from_page", 101)
                putParcelableArrayListExtra("bundle.data", mediaDatas)
                putExtra("need_to_save_init", true)
            }
            startActivityForResult(intent, 1232)
        }
    }

    fun AftTimelineBean.registAllResource() {
        // Only the animation-in tag also requires isDownload. Entries with the other listed tags
        // are taken whatever their isDownload value, and the file check below skips those not on
        // disk. Each package is installed with EffectManager under its timelineKey so the draft
        // can refer to it by that key.
        val downloadResources = downloadClipBeans.filter {
            (it.isDownload && it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_IN_TAG) ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_OUT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_ANIMATION_COMB_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_STICKER_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_COMPOUND_CAPTION_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_RICHWORD_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_IN_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_OUT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_CAPTION_ANIMATION_COMB_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_TRANSITION_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_EFFECT_TAG ||
                    it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_FILTER_TAG
        }
        downloadResources.forEach {
            // The asset type comes from getAssetTypeByDownloadTag, which has one code for each tag
            // in the filter above.
            val assetType = getAssetTypeByDownloadTag(it.tag)
            Log.i("AftTimelineFromNewDraftManager", "registAllResource tag: ${it.tag}")
            Log.i("AftTimelineFromNewDraftManager", "registAllResource timelineKey: ${it.timelineKey}")
            if (FileUtils.isFileExists(it.downloadPath)) {
                val effectCacheInfo = EffectManager.getInstance().installCommonPackageSimple(
                    assetType, it.downloadPath, it.timelineKey
                )
                effectCacheInfo?.apply {
                    Log.i("AftTimelineFromNewDraftManager", "registAllResource: success")
                }
            }
        }
        //已下载的字体
        val fontResources = downloadClipBeans.filter {
            it.isDownload && it.tag == AftTimelineDownloadResourceManager.DOWNLOAD_FONT_TAG
        }
        fontResources.forEach {
            Log.i("AftTimelineFromNewDraftManager", "registAllResource tag: ${it.tag}")
            Log.i("AftTimelineFromNewDraftManager", "registAllResource timelineKey: ${it.timelineKey}")
            // Downloaded fonts are registered by file path. Entries in sFontBeanList whose path
            // equals this resource's download URL are marked REGISTED and get the name the
            // streaming context returned.
            val registedFontPath =
                NvsStreamingContext.getInstance().registerFontByFilePath(it.downloadPath)
            Log.i("AftTimelineFromNewDraftManager", "registAllResource: it.downloadUrl:" + it.downloadUrl)
            AftTimelineDownloadResourceManager.sFontBeanList.filter { it2 ->
                val filters = it2.path == it.downloadUrl
                filters
            }.forEach {
                it.status = FontStatus.REGISTED.value
                it.registedName = registedFontPath
                Log.i("AftTimelineFromNewDraftManager", "registAllResource: filter modify:" + it.cover)
            }
        }
    }

    // asset type passed to EffectManager.installCommonPackageSimple, 0 when the tag is unknown
    fun getAssetTypeByDownloadTag(tag: String): Int {
        // Covers exactly the twelve tags that registAllResource selects, one fixed code per tag.
        with(AftTimelineDownloadResourceManager) {
            if (tag == DOWNLOAD_ANIMATION_IN_TAG) {
                return 27
            }
            if (tag == DOWNLOAD_ANIMATION_OUT_TAG) {
                return 28
            }
            if (tag == DOWNLOAD_ANIMATION_COMB_TAG) {
                return 29
            }
            if (tag == DOWNLOAD_FILTER_TAG) {
                return 2
            }
            if (tag == DOWNLOAD_EFFECT_TAG) {
                return 36
            }
            if (tag == DOWNLOAD_STICKER_TAG) {
                return 4
            }
            if (tag == DOWNLOAD_COMPOUND_CAPTION_TAG) {
                return 16
            }
            if (tag == DOWNLOAD_CAPTION_RICHWORD_TAG) {
                return 30
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_IN_TAG) {
                return 32
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_OUT_TAG) {
                return 33
            }
            if (tag == DOWNLOAD_CAPTION_ANIMATION_COMB_TAG) {
                return 34
            }
            if (tag == DOWNLOAD_TRANSITION_TAG) {
                return 5
            }
            return 0
        }
    }

    fun AftTimelineBean.generateAftTimeline(
        isNeedToUpdateByOtherResources: Boolean = true
    ) {
        // Reloads edit, origin and download timelines from disk and turns their relative paths
        // into absolute ones under the current edit folder. Unless told not to, it then applies
        // replacement clips, default covers, the trailer and recorded audio, and finally recovers
        // old saved data. The trailer runs after replacement, so a trailer appended here is never
        // treated as a replaceable clip.
        val editAftJson = FileIOUtils.readFile2String(getCurrentEditPath())
        editAftTimeLine = AftGsonContext.getInstance().fromJson(
            editAftJson, AftTimeLine::class.java
        )
        // Origin and download stay as they were if their files are missing. With a null download,
        // replacement reset and audio cleaning below find no source clips or ids.
        if (FileUtils.isFileExists(originDraftPath)) {
            val originDraftJson = FileIOUtils.readFile2String(originDraftPath)
            originAftTimeline =
                AftGsonContext.getInstance().fromJson(originDraftJson, AftTimeLine::class.java)
        }
        if (FileUtils.isFileExists(downloadDraftPath)) {
            val downloadDraftJson = FileIOUtils.readFile2String(downloadDraftPath)
            downloadAftTimeline =
                AftGsonContext.getInstance().fromJson(downloadDraftJson, AftTimeLine::class.java)
        }
        getCurrentEditDir()?.let { editAftTimeLine?.toAbsolute(it) }
        getCurrentEditDir()?.let { originAftTimeline?.toAbsolute(it) }
        getCurrentEditDir()?.let { downloadAftTimeline?.toAbsolute(it) }
        if (isNeedToUpdateByOtherResources) {
            updateAftTimelineByReplaceClips()
            updateAftTimelineCovers()
            updateAftTimelineTail()
            updateAftTimelineAppendAudioClips()
            updateAftVideoClipIsMute()
            // Recovery runs only while isNeedToRecoverOldData is set, and uses currentTemplateId
            // rather than anything stored on the bean.
            if (isNeedToRecoverOldData)
                editAftTimeLine?.let {
                    AftTimeLineUtil.recoverSaveDataToAftTimeline(
                        it, currentTemplateId
                    ) {
                        Log.i("AftTimelineFromNewDraftManager", "recoverSaveDataToAftTimeline success")
                    }
                }
        }
        //设置一个draftName
        if (draftName.isNullOrEmpty()) {
            draftName = editAftTimeLine?.projectName
        }
    }

    private fun AftTimelineBean.updateAftTimelineTail() {
        // On the edit timeline, a trailer path replaces an existing trailer in place or appends a
        // new one. With no path, an existing trailer, taken as the main track's clip with the
        // latest inPoint, is removed. The origin timeline only ever has the trailer appended,
        // never replaced or removed.
        editAftTimeLine?.apply {
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: clipTailPath:${this@updateAftTimelineTail.clipTailPath}")
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: hasTrailer:${hasTrailer}")
            if (!this@updateAftTimelineTail.clipTailPath.isNullOrEmpty()) {
                if (hasTrailer) {
                    this@updateAftTimelineTail.clipTailPath?.let { replaceVideoClipToMainTrack(it) }
                } else
                    this@updateAftTimelineTail.clipTailPath?.let { appendVideoClipToMainTrack(it) }
            } else {
                if (hasTrailer) {
                    removeLastVideoClipInMainTrack()
                }
            }
        }
        originAftTimeline?.apply {
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: clipTailPath:${this@updateAftTimelineTail.clipTailPath}")
            Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineTail: hasTrailer:${hasTrailer}")
            if (!this@updateAftTimelineTail.clipTailPath.isNullOrEmpty()) {
                this@updateAftTimelineTail.clipTailPath?.let { appendVideoClipToMainTrack(it) }
            }
        }
    }

    // clips without a cover get the default picture
    private fun AftTimelineBean.updateAftTimelineCovers() {
        // Keys are clip ids, and a null id is stored under the empty string. Covers already in the
        // map are never overwritten, and only clips on the edit timeline are checked.
        editAftTimeLine?.apply {
            videoTracks?.let {
                for (videoTrack in it) {
                    for (videoClip in videoTrack.videoClips) {
                        val draftSrcId = videoClip.id ?: ""
                        val coverUrl = this@updateAftTimelineCovers.videoClipCovers
                        if (coverUrl.isEmpty() || coverUrl.filterKeys {
                                it == draftSrcId
                            }.none()) {
                            coverUrl[draftSrcId] = "assets:/default_clip_pic.png"
                        }
                    }
                }
            }
        }
    }

    private fun AftTimelineBean.updateAftTimelineByReplaceClips() {
        //更新editAftTimeLine
        this.editAftTimeLine?.videoTracks?.forEachIndexed { videoTrackIndex, aftVideoTrack ->
            val videoClipList = aftVideoTrack.videoClips
            // Each track's own clip list is sorted by inPoint. The index checks below then follow
            // time order, and the clip order in the timeline changes in place.
            if (videoClipList.count() > 1) {
                videoClipList.sortBy { it.inPoint }
            }

            // Only clips with lock state 0 or 2 take part. Clips in any other state keep all their
            // data.
            val videoClips = aftVideoTrack.videoClips.filter {
                if (it.isLocked() == 0 ||
                    it.isLocked() == 2) {
                    true
                } else {
                    false
                }
            }

            // The index counts only the filtered clips, so the skipped trailer is the last clip of
            // track 0 with state 0 or 2, which need not be the track's last clip.
            videoClips.forEachIndexed videoClipForEach@{ videoClipIndex, aftVideoClip ->
                //片尾的的素材无需更新
                if (this.editAftTimeLine?.hasTrailer == true && videoTrackIndex == 0 &&
                    videoClipIndex == videoClips.count() - 1
                ) {
                    return@videoClipForEach
                }

                val clipId = aftVideoClip.id ?: ""

                // A clip with state 0 and no replacement gets a placeholder pointing at the
                // default picture, covering the clip's trimmed length from 0. For example, trims
                // 1,000,000 to 3,000,000 give a placeholder of 0 to 2,000,000. Clips with state 2
                // get no placeholder.
                if (aftVideoClip.isLocked() == 0) {
                    if (this.replaceClipBeans.none { aftReplaceClipBean ->
                            aftReplaceClipBean.draftClipId == clipId
                        }) {
                        val newAftReplaceClipBean = AftReplaceClipBean(
                            this.projectId,
                            clipId,
                            aftVideoClip.isLocked(),
                        ).also { newAftReplaceClipBean ->
                            newAftReplaceClipBean.trimIn = 0L
                            newAftReplaceClipBean.trimOut = aftVideoClip.trimOut - aftVideoClip.trimIn

                            copyFileToDefaultPng()
                            newAftReplaceClipBean.replacePath = defaultPngPath
                        }
                        this.replaceClipBeans.add(newAftReplaceClipBean)
                        Log.d("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: replaceClipBeans default path:${newAftReplaceClipBean.replacePath}")
                    }
                }

                val aftReplaceClipBeans = ArrayList<AftReplaceClipBean>()
                this.replaceClipBeans.forEach {
                    if (clipId == it.draftClipId) {
                        aftReplaceClipBeans.add(it)
                    }
                }

                // The clip is first reset from the download timeline (trims, forward and reversed
                // sources, sizes, durations, speed and transform). The user's replacement, if any,
                // is then laid over it. Only the first replacement with this clip id is used.
                if (aftVideoClip.isLocked() == 0 ||
                    aftVideoClip.isLocked() == 2
                ) {
                    val downloadClip =
                        aftVideoClip.id?.let { it1 ->
                            this.downloadAftTimeline?.findVideoClip(
                                it1
                            )
                        }
                    if (downloadClip != null) {
                        aftVideoClip.trimIn = downloadClip.trimIn
                        aftVideoClip.trimOut = downloadClip.trimOut
                        aftVideoClip.sourceFileInfo.path = downloadClip.sourceFileInfo.path
                        aftVideoClip.isConvertSuccess = downloadClip.isConvertSuccess
                        aftVideoClip.sourceFileInfo.width = downloadClip.sourceFileInfo.width
                        aftVideoClip.sourceFileInfo.height = downloadClip.sourceFileInfo.height
                        aftVideoClip.sourceFileInfo.duration =
                            (downloadClip.sourceFileInfo.duration)
                        aftVideoClip.reverseSourceFileInfo.path =
                            downloadClip.reverseSourceFileInfo.path
                        aftVideoClip.reverseSourceFileInfo.width =
                            downloadClip.reverseSourceFileInfo.width
                        aftVideoClip.reverseSourceFileInfo.height =
                            downloadClip.reverseSourceFileInfo.height
                        aftVideoClip.reverseSourceFileInfo.duration =
                            (downloadClip.reverseSourceFileInfo.duration)
                        aftVideoClip.changeSpeed.getCustomSpeed().setSpeed(
                            downloadClip.changeSpeed.getCustomSpeed().getSpeed())
                        aftVideoClip.transform.rotation = downloadClip.transform.rotation
                        aftVideoClip.transform.transformX = downloadClip.transform.transformX
                        aftVideoClip.transform.transformY = downloadClip.transform.transformY
                        aftVideoClip.transform.scaleX = downloadClip.transform.scaleX
                        aftVideoClip.transform.scaleY = downloadClip.transform.scaleY
                    }

                    val replaceClipBean = aftReplaceClipBeans.firstOrNull()
                    replaceClipBean?.let {
                        // For a forward clip the reversed source is cleared and isConvertSuccess
                        // set to false. For a reversed clip the reversed source is the reversed
                        // replacement if given, otherwise the forward replacement, and
                        // isConvertSuccess is true.
                        if (!aftVideoClip.isVideoReverse) {
                            aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                            aftVideoClip.reverseSourceFileInfo.path = ""
                            aftVideoClip.isConvertSuccess = false
                            aftVideoClip.trimIn = it.trimIn
                            aftVideoClip.trimOut = it.trimOut
                        } else {
                            aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                            if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                                aftVideoClip.reverseSourceFileInfo.path =
                                    "${it.reverseReplacePath}"
                            } else {
                                aftVideoClip.reverseSourceFileInfo.path = "${it.replacePath}"
                            }

                            aftVideoClip.isConvertSuccess = true
                            aftVideoClip.trimIn = it.trimIn
                            aftVideoClip.trimOut = it.trimOut

                            // Only when a reversed replacement exists, the forward trims are
                            // mirrored onto it. trimIn becomes the file length minus trimOut, and
                            // the length is kept. A 10,000,000 file with trims 2,000,000 to
                            // 5,000,000 gives reversed trims 5,000,000 to 8,000,000. If the file
                            // info cannot be read, the forward trims stay.
                            if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                                // map the trim range onto the reversed file
                                val nvsAVFileInfo =
                                    EditorEngine.getInstance().streamingContext.getAVFileInfo(
                                        aftVideoClip.reverseSourceFileInfo.path
                                    )
                                if (nvsAVFileInfo != null) {
                                    val oriFileDuration = nvsAVFileInfo.duration
                                    aftVideoClip.trimIn = oriFileDuration - it.trimOut
                                    // When trimOut exceeds the file length, for example 12,000,000
                                    // on a 10,000,000 file, trimIn is clamped to 0. trimOut then
                                    // still adds the full trimmed length.
                                    if (aftVideoClip.trimIn < 0) {
                                        aftVideoClip.trimIn = 0L
                                    }
                                    aftVideoClip.trimOut = aftVideoClip.trimIn + (it.trimOut - it.trimIn)
                                }
                            }
                        }

                        // Speed, rotation, translation and scale from the replacement apply only
                        // when set. extraRotation is always copied, null included.
                        it.speed?.let { speed ->
                            aftVideoClip.changeSpeed.getCustomSpeed().setSpeed(speed.toDouble())
                        }
                        it.rotation?.let { rotation -> aftVideoClip.transform.rotation = rotation }
                        it.transformX?.let { transformX -> aftVideoClip.transform.transformX = transformX }
                        it.transformY?.let { transformY -> aftVideoClip.transform.transformY = transformY }
                        aftVideoClip.extraRotation = it.extraRotation
                        it.scaleX?.let { scaleX -> aftVideoClip.transform.scaleX = scaleX }
                        it.scaleY?.let { scaleY -> aftVideoClip.transform.scaleY = scaleY }
                    }
                }
            }
        }

        Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: ===============>")
        this.editAftTimeLine?.videoTracks?.forEach {
            it.videoClips.forEach { videoClip ->
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip filePath:${videoClip.sourceFileInfo.path} reverseFilePath: ${videoClip.reverseSourceFileInfo.path}")
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip isLock:${videoClip.isLocked()} trimIn:${videoClip.trimIn} trimOut:${videoClip.trimOut}")
            }
        }
        Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: ===============<")

        //更新originAftTimeline
        this.originAftTimeline?.videoTracks?.forEachIndexed { _, aftVideoTrack ->
            val videoClipList = aftVideoTrack.videoClips
            // The origin timeline gets the same download reset and replacement. Clips without a
            // replacement get no placeholder, and the trailer is not skipped.
            if (videoClipList.count() > 1) {
                videoClipList.sortBy { it.inPoint }
            }

            val videoClips = aftVideoTrack.videoClips.filter {
                if (it.isLocked() == 0 ||
                    it.isLocked() == 2) {
                    true
                } else {
                    false
                }
            }

            videoClips.forEachIndexed { _, aftVideoClip ->
                val clipId = aftVideoClip.id ?: ""

                val downloadClip =
                    aftVideoClip.id?.let { it1 ->
                        this.downloadAftTimeline?.findVideoClip(
                            it1
                        )
                    }
                if (downloadClip != null) {
                    aftVideoClip.trimIn = downloadClip.trimIn
                    aftVideoClip.trimOut = downloadClip.trimOut
                    aftVideoClip.sourceFileInfo.path = downloadClip.sourceFileInfo.path
                    aftVideoClip.isConvertSuccess = downloadClip.isConvertSuccess
                    aftVideoClip.sourceFileInfo.width = downloadClip.sourceFileInfo.width
                    aftVideoClip.sourceFileInfo.height = downloadClip.sourceFileInfo.height
                    aftVideoClip.sourceFileInfo.duration =
                        (downloadClip.sourceFileInfo.duration)
                    aftVideoClip.reverseSourceFileInfo.path =
                        downloadClip.reverseSourceFileInfo.path
                    aftVideoClip.reverseSourceFileInfo.width =
                        downloadClip.reverseSourceFileInfo.width
                    aftVideoClip.reverseSourceFileInfo.height =
                        downloadClip.reverseSourceFileInfo.height
                    aftVideoClip.reverseSourceFileInfo.duration =
                        (downloadClip.reverseSourceFileInfo.duration)
                    aftVideoClip.changeSpeed.getCustomSpeed().setSpeed(
                        downloadClip.changeSpeed.getCustomSpeed().getSpeed())
                    aftVideoClip.transform.rotation = downloadClip.transform.rotation
                    aftVideoClip.transform.transformX = downloadClip.transform.transformX
                    aftVideoClip.transform.transformY = downloadClip.transform.transformY
                    aftVideoClip.transform.scaleX = downloadClip.transform.scaleX
                    aftVideoClip.transform.scaleY = downloadClip.transform.scaleY
                }

                val aftReplaceClipBeans = ArrayList<AftReplaceClipBean>()
                this.replaceClipBeans.forEach {
                    if (clipId == it.draftClipId) {
                        aftReplaceClipBeans.add(it)
                    }
                }

                val replaceClipBean = aftReplaceClipBeans.firstOrNull()
                replaceClipBean?.let {
                    if (!aftVideoClip.isVideoReverse) {
                        aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                        aftVideoClip.reverseSourceFileInfo.path = ""
                        aftVideoClip.isConvertSuccess = false
                        aftVideoClip.trimIn = it.trimIn
                        aftVideoClip.trimOut = it.trimOut
                    } else {
                        aftVideoClip.sourceFileInfo.path = "${it.replacePath}"
                        if (!TextUtils.isEmpty(it.reverseReplacePath)) {
                            aftVideoClip.reverseSourceFileInfo.path =
                                "${it.reverseReplacePath}"
                        } else {
                            aftVideoClip.reverseSourceFileInfo.path = "${it.replacePath}"
                        }

                        aftVideoClip.isConvertSuccess = true
                        aftVideoClip.trimIn = it.trimIn
                        aftVideoClip.trimOut = it.trimOut

                        // map the trim range onto the reversed file
                        val nvsAVFileInfo =
                            EditorEngine.getInstance().streamingContext.getAVFileInfo(
                                aftVideoClip.reverseSourceFileInfo.path
                            )
                        if (nvsAVFileInfo != null && !TextUtils.isEmpty(it.reverseReplacePath)) {
                            val oriFileDuration = nvsAVFileInfo.duration
                            // Same reversed-file mapping as in the edit pass. It runs only when
                            // reverseReplacePath is set, so forward trims are otherwise kept.
                            aftVideoClip.trimIn = oriFileDuration - it.trimOut
                            if (aftVideoClip.trimIn < 0) {
                                aftVideoClip.trimIn = 0L
                            }
                            aftVideoClip.trimOut = aftVideoClip.trimIn + (it.trimOut - it.trimIn)
                        }
                    }

                    it.speed?.let {
                        aftVideoClip.changeSpeed.getCustomSpeed().setSpeed(it.toDouble())
                    }
                    it.rotation?.let { aftVideoClip.transform.rotation = it }
                    aftVideoClip.extraRotation = it.extraRotation
                    it.transformX?.let { aftVideoClip.transform.transformX = it }
                    it.transformY?.let { aftVideoClip.transform.transformY = it }
                    it.scaleX?.let { aftVideoClip.transform.scaleX = it }
                    it.scaleY?.let { aftVideoClip.transform.scaleY = it }
                }
            }
        }

        this.originAftTimeline?.videoTracks?.forEach {
            it.videoClips.forEach { videoClip ->
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip filePath:${videoClip.sourceFileInfo.path} reverseFilePath: ${videoClip.reverseSourceFileInfo.path}")
                Log.i("AftTimelineFromNewDraftManager", "updateAftTimelineByReplaceClips: clip isLock:${videoClip.isLocked()} trimIn:${videoClip.trimIn} trimOut:${videoClip.trimOut}")
            }
        }
    }


    private fun AftTimelineBean.updateAftVideoClipIsMute() {
        videoClipIsMute.forEach { k, v ->
        }
    }

    private fun AftTimelineBean.updateAftTimelineAppendAudioClips() {
        // Audio clips whose id is not in the download timeline are removed from both edit and
        // origin, and tracks left empty are dropped. Recordings from appendAudioClipBeans are then
        // added again, so repeated runs do not stack copies. With no download timeline the id set
        // is empty and every audio clip is removed.
        val originAudioIds = LinkedHashSet<String>()
        downloadAftTimeline?.audioTracks?.forEachIndexed { _, aftAudioTrack ->
            aftAudioTrack.audioClips.forEach { audioClip->
                originAudioIds.add(audioClip.id)
            }
        }
        val removeTracks = ArrayList<AftAudioTrack>()
        // 编辑轨道音频的清洗
        editAftTimeLine?.audioTracks?.forEach { track->
            val removeAudioClips = ArrayList<AftAudioClip>()
            track.audioClips.forEach {
                if (!originAudioIds.contains(it.id)) {
                    removeAudioClips.add(it)
                }
            }
            track.audioClips.removeAll(removeAudioClips)
            // 清洗后，轨道上没有片段，那么移除轨道
            if (track.audioClips.isEmpty()) {
                removeTracks.add(track)
            }
        }
        // 编辑轨道音频轨道的清洗
        editAftTimeLine?.audioTracks?.removeAll(removeTracks)
        // The same list is reused for the origin pass, so it is emptied first; otherwise edit
        // tracks would also be removed from the origin.
        removeTracks.clear()
        // 原始Timeline 音频轨道的清洗
        originAftTimeline?.audioTracks?.forEach { track->
            val removeAudioClips = ArrayList<AftAudioClip>()
            track.audioClips.forEach {
                if (!originAudioIds.contains(it.id)) {
                    removeAudioClips.add(it)
                }
            }
            track.audioClips.removeAll(removeAudioClips)
            // 清洗后，轨道上没有片段，那么移除轨道
            if (track.audioClips.isEmpty()) {
                removeTracks.add(track)
            }
        }
        originAftTimeline?.audioTracks?.removeAll(removeTracks)

        addAudioClipSecondStrategy()
    }

    // 第二种策略：插入所有音频
    private fun AftTimelineBean.addAudioClipSecondStrategy() {
        // New tracks are numbered after the highest trackIndex left on the edit timeline. With
        // tracks 0 and 1 left, a recording with oppositeTrackIndex 0 goes to track 2 and one with
        // 1 to track 3, and recordings with the same oppositeTrackIndex share a track. The origin
        // pass reuses this numbering.
        var maxEditTrackIndex = -1
        editAftTimeLine?.audioTracks?.let {
            maxEditTrackIndex = it.maxByOrNull { track->track.trackIndex }?.trackIndex?:-1
        }

        /**
         * 新添加的音频轨道编号，会在原始轨道数的基础上，继续累添加
         */
        val originTrackNum = maxEditTrackIndex + 1

        appendAudioClipBeans.forEachIndexed { index, newAppendClip ->
            var currentAudioTrack: AftAudioTrack? = null
            val trackIndex = newAppendClip.oppositeTrackIndex+originTrackNum
            val filterTracks = editAftTimeLine?.audioTracks?.filter { it.trackIndex == trackIndex}
            // An existing track with that index is reused. Otherwise a new track object is made,
            // and it is attached to the timeline only if it ends up holding a clip.
            currentAudioTrack =if(filterTracks!=null && filterTracks.isNotEmpty()) filterTracks[0] else AftAudioTrack(trackIndex)
            val aftAudioClip = currentAudioTrack
            // A recording whose file the streaming context cannot read is skipped, and no track is
            // added for it.
            val audioFileInfo = EditorEngine.getInstance().streamingContext.getAVFileInfo(newAppendClip.path)
            audioFileInfo?.let { fileInfo->
                val newAudioClip = AftAudioClip()
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.sourceFileInfo.duration = fileInfo.duration
                newAudioClip.id = newAppendClip.id
                newAudioClip.inPoint = newAppendClip.inPoint
                newAudioClip.outPoint = newAppendClip.outPoint
                newAudioClip.trimIn = newAudioClip.trimIn
                newAudioClip.trimOut = newAppendClip.trimOut
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.audioType = 1
                newAudioClip.customSpeed = AftCustomSpeed()



                // The owning video clip id is recovered from the recording id by dropping
                // AftAppendAudioClipBean.PREFIX and the last underscore segment. For example,
                // PREFIX followed by clip7_3 gives clip7. The volume saved for that clip is used
                // when it is above 0; otherwise both channels get 1.0.
                var videoClipId = newAudioClip.id.replace(AftAppendAudioClipBean.PREFIX, "")
                val list = videoClipId.split("_")
                if (list.size > 0) {
                    videoClipId = videoClipId.replace(("_" + list[list.size-1]), "")
                }
                val volume = getVideoClipVolumeForLocal(projectId, videoClipId)
                if (volume!=null) {
                    if (volume >0) {
                        newAudioClip.volume.leftVolume=volume
                        newAudioClip.volume.rightVolume=volume
                    } else {
                        newAudioClip.volume.leftVolume=1.0f
                        newAudioClip.volume.rightVolume=1.0f
                    }
                } else {
                    newAudioClip.volume.leftVolume=1.0f
                    newAudioClip.volume.rightVolume=1.0f
                }

                // Labels count from 1 in the order of appendAudioClipBeans, not per track.
                newAudioClip.drawText = "录音" + (index+1)
                aftAudioClip?.audioClips?.add(newAudioClip)
            }

            if (aftAudioClip!!.audioClips.size > 0) {
                if (editAftTimeLine?.audioTracks?.contains(aftAudioClip)!=true) {
                    editAftTimeLine?.audioTracks?.add(aftAudioClip)
                }
            }
        }


        // The origin timeline gets the same recordings on the same track numbers, always at volume
        // 1.0 rather than the saved clip volume.
        appendAudioClipBeans.forEachIndexed { index, newAppendClip ->
            var currentAudioTrack: AftAudioTrack? = null
            val trackIndex = newAppendClip.oppositeTrackIndex+originTrackNum
            val filterTracks = originAftTimeline?.audioTracks?.filter { it.trackIndex == trackIndex}
            currentAudioTrack =if(filterTracks!=null && filterTracks.isNotEmpty()) filterTracks[0] else AftAudioTrack(trackIndex)
            val aftAudioClip = currentAudioTrack
            val audioFileInfo = EditorEngine.getInstance().streamingContext.getAVFileInfo(newAppendClip.path)
            audioFileInfo?.let { fileInfo->
                val newAudioClip = AftAudioClip()
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.sourceFileInfo.duration = fileInfo.duration
                newAudioClip.id = newAppendClip.id
                newAudioClip.inPoint = newAppendClip.inPoint
                newAudioClip.outPoint = newAppendClip.outPoint
                newAudioClip.trimIn = newAudioClip.trimIn
                newAudioClip.trimOut = newAppendClip.trimOut
                newAudioClip.sourceFileInfo.path = newAppendClip.path
                newAudioClip.audioType = 1
                newAudioClip.customSpeed = AftCustomSpeed()



                newAudioClip.volume.leftVolume=1.0f
                newAudioClip.volume.rightVolume=1.0f

                newAudioClip.drawText = "录音" + (index+1)
                aftAudioClip?.audioClips?.add(newAudioClip)
            }
            if (aftAudioClip!!.audioClips.size > 0) {
                // 清洗后、原本的音轨就不在了、需要添加原始轨道
                if (originAftTimeline?.audioTracks?.contains(aftAudioClip)!=true) {
                    originAftTimeline?.audioTracks?.add(aftAudioClip)
                }
            }
        }
    }

    // --- 视频片段 音量的读取和保存
    fun setVideoClipVolumeForLocal(projectId: String, draftClipId: String, volume: Float) {
        // Volumes live in MMKV under a key made of project id and clip id. The audio step reads
        // them back through getVideoClipVolumeForLocal.
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode(("volume projectId:${projectId} draftClipId:${draftClipId}"), volume)
    }

    fun getVideoClipVolumeForLocal(projectId: String, draftClipId: String): Float? {
        val mmkv = MMKV.defaultMMKV()
        // Gives -1.0 when nothing is stored. The audio step treats that like any value not above 0
        // and uses 1.0.
        return mmkv?.decodeFloat(("volume projectId:${projectId} draftClipId:${draftClipId}"), -1.0f)
    }

    fun AftTimelineBean.removeAllVideoClipVolumeForLocal() {
        // Walks the engine edit timeline, so only volumes for clips present there are removed.
        // Without an engine timeline nothing is removed.
        editMediaTimeline?.videoTrackList?.forEach { meicamVideoTrack ->
            meicamVideoTrack.videoClipList.forEach { meicamVideoClip ->
                removeVideoClipVolumeForLocal(projectId, meicamVideoClip.clipId)
            }
        }
    }

    fun removeVideoClipVolumeForLocal(projectId: String, draftClipId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.remove(("volume projectId:${projectId} draftClipId:${draftClipId}"))
    }

    /**
     * 追加音轨的策略：
     * 1.如果音轨不足时新建音轨追加片段
     * 2.当追加的音频与当前音轨上的片段有重叠时，则新建音轨追加片段，否则追加到当前音轨
     * */
    private fun AftTimelineBean.addAudioClipFirstStrategy() {
        val originTrackNum = (editAftTimeLine?.audioTracks?.maxByOrNull { it.trackIndex }?.trackIndex
            ?: -1) + 1//已有音轨
        Log.i(TAG, "updateAftTimelineAppendAudioClips: originTrackNum:$originTrackNum")
        var editTrackNum = originTrackNum//当前操作音轨num

        for (newAppendClip in appendAudioClipBeans) {
            val currentAudioTrack =
                if (editAftTimeLine?.audioTracks?.let { it.size <= editTrackNum } == true) {
                    AftAudioTrack(editTrackNum)
                } else if (editAftTimeLine?.audioTracks?.get(editTrackNum)
                        ?.disableAddClipByInPointOutPointJudge(
                            newAppendClip.inPoint, newAppendClip.outPoint
                        ) == true
                ) {
                    AftAudioTrack(++editTrackNum)
                } else editAftTimeLine?.audioTracks?.get(editTrackNum)
            currentAudioTrack?.let { audioTrack ->
                val streamingContext = EditorEngine.getInstance().streamingContext
                val fileInfo = streamingContext.getAVFileInfo(newAppendClip.path)
                fileInfo?.let {//生成新片段
                    val setAudioTrack = AftAudioClip()
                    setAudioTrack.sourceFileInfo.path = newAppendClip.path
                    setAudioTrack.sourceFileInfo.duration = fileInfo.duration
                    setAudioTrack.id = newAppendClip.id
                    setAudioTrack.inPoint = newAppendClip.inPoint
                    setAudioTrack.outPoint = newAppendClip.outPoint
                    setAudioTrack.trimIn = setAudioTrack.trimIn
                    setAudioTrack.trimOut = newAppendClip.trimOut
                    setAudioTrack.sourceFileInfo.path = newAppendClip.path
                    setAudioTrack.audioType = 1
                    val speed = AftCustomSpeed()
                    setAudioTrack.customSpeed = speed
                    setAudioTrack.volume.leftVolume = 8.0f
                    setAudioTrack.volume.rightVolume = 8.0f
                    audioTrack.audioClips.add(setAudioTrack)
                }
                //添加新轨道
                if (editAftTimeLine?.audioTracks?.contains(audioTrack) == false) {
                    editAftTimeLine?.audioTracks?.add(audioTrack)
                }
            }
        }
    }

    /**
     * 判断时间段是否交叉
     * */
    private fun AftAudioTrack.disableAddClipByInPointOutPointJudge(
        inPoint: Long, outPoint: Long
    ): Boolean {
        // Ranges overlap unless one ends before the other starts, and touching ends count as
        // overlap. An existing clip at 0 to 2,000,000 and a new one at 2,000,000 to 3,000,000 give
        // true; a new one at 2,000,001 to 3,000,000 gives false.
        this.audioClips.forEach {
            if (!(it.inPoint > outPoint || it.outPoint < inPoint)) {
                return true
            }
        }
        return false
    }

    /**
     * 生成所有关键信息
     */
    fun AftTimelineBean.generateMediaTimeline() {
       //编辑专用Timeline
        editMediaTimeline = EditorEngine.getInstance().recoverFromAftTimeline(editAftTimeLine)
        // Both engine timelines are built from the parsed JSON timelines, so generateAftTimeline
        // should have loaded them first. Each is tagged with this draft's folder and project id.
        editMediaTimeline?.draftDir = draftDir
        editMediaTimeline?.projectId = projectId
       //需要保存的Timeline
        originMeicamTimeline = EditorEngine.getInstance().recoverFromAftTimeline(originAftTimeline)
        originMeicamTimeline?.draftDir = draftDir
        originMeicamTimeline?.projectId = projectId
    }

    /**
     * 更新所有替换原片
     * */
    fun updateAllReplaceClip(
        projectId: String = currentProjectId, replaceClipBeans: List<AftReplaceClipBean>
    ) {
        // Replaces the contents of the bean's list, not the list object. Any realUpdate refresh of
        // the bean clears it again.
        getAftTimelineBean(projectId)?.replaceClipBeans?.let {
            it.clear()
            it.addAll(replaceClipBeans)
        }
    }

    /**
     * 更新所有片段静音
     * */
    fun updateAllVideoClipIsMute(
        projectId: String = currentProjectId,
        videoClipIsMute: MutableMap<String, Boolean>
    ) {
        // Copies the entries into the bean's map; the caller's map is not kept.
        getAftTimelineBean(projectId)?.let {
            it.videoClipIsMute.clear()
            it.videoClipIsMute.putAll(videoClipIsMute)
        }
    }

    /**
     * 更新所有重新录音的音频片段
     * */
    fun updateAllAudioRecordAgainClip(
        projectId: String = currentProjectId,
        appendAudioClipBeans: List<AftAppendAudioClipBean>?
    ) {
        // A null argument just clears the recordings.
        getAftTimelineBean(projectId)?.let { bean ->
            bean.appendAudioClipBeans?.clear()
            appendAudioClipBeans?.let {
                bean.appendAudioClipBeans?.addAll(it)
            }
        }
    }

    /**
     * 更新所有片段封面
     * */
    fun updateClipCovers(projectId: String = currentProjectId, clipCovers: MutableMap<String, String>) {
        // Unlike the other update methods this keeps the caller's map itself. Later changes to it,
        // including default covers added by updateAftTimelineCovers, are shared with the caller.
        getAftTimelineBean(projectId)?.let {
            it.videoClipCovers = clipCovers
        }
    }

    fun getMeicamTimeline(projectId: String = currentProjectId): MeicamTimeline? {
        // Null until generateMediaTimeline builds it or setMeicamTimeline sets it.
        return getAftTimelineBean(projectId)?.editMediaTimeline
    }

    fun AftTimelineBean.generateCoverMeicamTimeline(projectId: String = currentProjectId) {
        // Acts on the bean found for projectId, which defaults to currentProjectId. The cover
        // timeline is a copy of the edit engine timeline, so cover editing does not change the
        // edit.
        getAftTimelineBean(projectId)?.let {
            it.editMediaTimeline?.draftDir = it.draftDir
            it.coverMeicamTimeline = EditorEngine.getInstance().copyTimeline(it.editMediaTimeline)
        }
    }

    fun getCoverMeicamTimeline(projectId: String = currentProjectId): MeicamTimeline? {
        return getAftTimelineBean(projectId)?.coverMeicamTimeline
    }

    fun MeicamVideoClip.getClipCover(projectId: String = currentProjectId): String {
        // Gives the text "null" when no cover is mapped for this clip id or the bean lacks a cover
        // map.
        return getAftTimelineBean(projectId)?.videoClipCovers?.get(this.clipId).toString()
    }

    /**
     * 获取多缩略图序列的数据
     */
    fun getMultiThumbnailSequence(timeline: MeicamTimeline): ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> {
        val sequenceDescsArray: ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> =
            ArrayList()
        // Only track 0 is described, one entry per clip, carrying the clip's trims and placement.
        val mainVideoTrack = timeline.getVideoTrack(0)
        val clipCount = mainVideoTrack.clipCount
        for (i in 0 until clipCount) {
            val clip = mainVideoTrack.getVideoClip(i)
            val sequenceDescs = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
            // 片段倒放时使用倒放文件的路径
            if (clip.videoReverse) {
                sequenceDescs.mediaFilePath = clip.reverseFilePath
            } else {
                sequenceDescs.mediaFilePath = clip.filePath
            }
            sequenceDescs.trimIn = clip.trimIn
            sequenceDescs.trimOut = clip.trimOut
            sequenceDescs.inPoint = clip.inPoint
            sequenceDescs.outPoint = clip.outPoint
            sequenceDescs.stillImageHint = false
            sequenceDescsArray.add(sequenceDescs)
        }
        return sequenceDescsArray
    }

    /**
     * 将bitmap保存至指定位置
     *
     * @param bitmap     bitmap
     * @param coverPath 保存地址
     */
    private fun saveBitmap(bitmap: Bitmap?, coverPath: String): Boolean {
        // Deletes any existing file at the path, then writes the bitmap as JPEG at quality 100. It
        // returns true only after the write; a null bitmap, a failed create or an IOException
        // gives false, and the IOException case also shows a toast.
        val result = false
        bitmap?.let {
            val fileCover = File(coverPath)
            if (fileCover.exists()) {
                FileUtils.delete(fileCover)
            }
            var isOk = true
            try {
                isOk = fileCover.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (isOk) {
                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(fileCover)
                    it.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()
                    fileOutputStream.close()
                    return true
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils.showShort("保存失败")
                    return result
                }
            }
        }
        return result
    }

    /**
     * 保存草稿
     */
    fun saveDraft(projectId: String = currentProjectId, bitmap: Bitmap? = null) {
        // Writes the cover to cover.png when a bitmap is given. It then serialises the engine edit
        // timeline, adds lastModifiedTime, duration and projectName, and overwrites the edit file.
        // Nothing is written without an engine timeline or with empty JSON. After a write the
        // project is marked complete, and its origin-to-child mapping is updated by reading the
        // file just written.
        getAftTimelineBean(projectId)?.let {
            //保存Cover
            if (bitmap != null) {
                val coverPath = it.draftDir + File.separator + "cover.png"
                saveBitmap(bitmap, coverPath)
            }
            val path = it.editDraftPath
            val meicamTimeline: MeicamTimeline? = it.editMediaTimeline
            if (meicamTimeline != null) {
                meicamTimeline.draftDir = it.draftDir
                val draftJson: String = meicamTimeline.toDraftJson(true)
                if (TextUtils.isEmpty(draftJson)) {
                    return
                }
                val jsons: Array<String> = arrayOf(draftJson)
                val duration: Long = meicamTimeline.duration
                meicamTimeline.lastModifiedTime = System.currentTimeMillis().toString()
                val lastModifiedTime: String = meicamTimeline.lastModifiedTime
                // getDraftName can use up an old-style MMKV name here, which then becomes the
                // saved projectName.
                jsons[0] = DraftManager.getInstance().addParamToJson3(
                    jsons[0], arrayOf(
                        "lastModifiedTime", "duration", "projectName"
                    ), arrayOf(
                        lastModifiedTime, duration.toString(), getDraftName(projectId)
                    )
                )
                FileIOUtils.writeFileFromString(path, jsons[0])
                setCompleteProjectMap(projectId)
                setChildProjectIdMapping(projectId)
            }
        }
    }

    /**
     * 获取单个本地草稿的展示数据
     * @param projectId String
     * @return LocalDraftBean? 草稿不存在或工程文件不存在时为null
     */
    fun getLocalDraft(projectId: String) : LocalDraftBean? {
        // Refreshes the bean from disk, so replacement and audio state held in memory is cleared.
        // The list item is then built from the edit file: cover, folder size, name, duration in
        // whole seconds with its mm:ss text, and the file's modification time. A missing edit file
        // gives null.
        val timelineBean = getAftTimelineBean(projectId, true) ?: return null
        //获取草稿路径
        val draftDir = timelineBean.draftDir
        val editDraftPath = timelineBean.editDraftPath
        if (!FileUtils.isFileExists(editDraftPath)) {
            return null
        }
        val finalCoverPath = getCoverForDraftForBean(timelineBean)
        Log.i(TAG,"getLocalDraftList: finalCoverPath:${finalCoverPath}")
        val dirSize = com.sdk.aftvideosdk.utils.FileUtils.getDirSize(draftDir)

        timelineBean.editAftTimeLine = (
            AftGsonContext.getInstance().fromJson(
                FileIOUtils.readFile2String(
                    editDraftPath
                ),AftTimeLine::class.java
            )
        )
        val draftName = getDraftName(projectId)
        val duration : Int? = timelineBean.editAftTimeLine?.let { (it.duration / 1000000).toInt() }
        // Dividing by 1,000 gives milliseconds, shown as whole minutes and seconds, so 125,400,000 becomes 125,400
        // ms and shows as "02:05". A missing timeline shows as 0 ms.
        val durationStr = (timelineBean.editAftTimeLine?.let { it.duration / 1000 } ?: 0L).let { String.format(Locale.US, "%02d:%02d", it / 60000, it / 1000 % 60) }
        Log.i(TAG,"getLocalDraftList: projectId:${projectId}")
        Log.i(TAG,"getLocalDraftList: draftName:${draftName}")
        Log.i(TAG,"getLocalDraftList: coverPath:${finalCoverPath}")
        Log.i(TAG,"getLocalDraftList:editAftTimeLine.duration: ${timelineBean.editAftTimeLine?.duration}")
        Log.i(TAG,"getLocalDraftList:editAftTimeLine.durationStr: ${durationStr}")
        Log.i(TAG,"getLocalDraftList: size:${dirSize}")
        val localDraftBean = LocalDraftBean(projectId,draftName,finalCoverPath,dirSize,durationStr)
        duration?.let {
            localDraftBean.duration = it
        }
        localDraftBean.lastModifyTime = File(editDraftPath).lastModified()
        return localDraftBean
    }

    /**
     * 获取草稿列表
     *
     * @param isNotNeedSimple 是否不需要简单草稿，默认true；传true只返回开启过深度编辑的草稿，传false返回全部草稿
     * @return List[LocalDraftBean?] 本地草稿箱中的显示数据结构，包含所有本地草稿箱需要展示的信息
     */
    fun getLocalDraftList(isNotNeedSimple : Boolean = true) : MutableList<LocalDraftBean> {
        // Treats every entry in the draft root as a project id and refreshes a bean for each,
        // which also adds them to the cache. With isNotNeedSimple true only projects flagged for
        // deep edit are listed. Entries without an edit file are skipped, and the result is sorted
        // newest edit file first.
        val localDraftBeans = mutableListOf<LocalDraftBean>()
        val draftDir = File(DraftManager.getInstance().getDraftRootPath())
        //获取草稿根目录下的文件
        val files = draftDir.listFiles()
        files?.forEach {
            val projectId = it.name
            val timelineBean = getAftTimelineBean(projectId, true)
            timelineBean?.let {
                if (isNotNeedSimple && !getEnableDeepEdit(projectId)) {
                    return@forEach
                }
                //获取草稿路径
                val draftDir = timelineBean.draftDir
                val editDraftPath = timelineBean.editDraftPath
                if (!FileUtils.isFileExists(editDraftPath)) {
                    return@forEach
                }
                val finalCoverPath = getCoverForDraftForBean(timelineBean)
                Log.i(TAG,"getLocalDraftList: finalCoverPath:${finalCoverPath}")
                val dirSize = com.sdk.aftvideosdk.utils.FileUtils.getDirSize(draftDir)

                //获取草稿名字,临时使用内部手段来获取
                timelineBean.editAftTimeLine = (
                    AftGsonContext.getInstance().fromJson(
                        FileIOUtils.readFile2String(
                            editDraftPath
                        ),AftTimeLine::class.java
                    )
                )
                val draftName = getDraftName(projectId)
                val duration : Int? = timelineBean.editAftTimeLine?.let { (it.duration / 1000000).toInt() }
                val durationStr = (timelineBean.editAftTimeLine?.let { it.duration / 1000 } ?: 0L).let { String.format(Locale.US, "%02d:%02d", it / 60000, it / 1000 % 60) }
                Log.i(TAG,"getLocalDraftList: projectId:${projectId}")
                Log.i(TAG,"getLocalDraftList: draftName:${draftName}")
                Log.i(TAG,"getLocalDraftList: coverPath:${finalCoverPath}")
                Log.i(TAG,"getLocalDraftList:editAftTimeLine.duration: ${timelineBean.editAftTimeLine?.duration}")
                Log.i(TAG,"getLocalDraftList:editAftTimeLine.durationStr: ${durationStr}")
                Log.i(TAG,"getLocalDraftList: size:${dirSize}")
                val localDraftBean = LocalDraftBean(projectId,draftName,finalCoverPath,dirSize,durationStr)
                duration?.let {
                    localDraftBean.duration = it
                }
                localDraftBean.lastModifyTime = File(editDraftPath).lastModified()
                localDraftBeans += localDraftBean
            }
        }

        localDraftBeans.sortByDescending { it?.lastModifyTime }
        return localDraftBeans
    }

    fun getDraftJsonMd5(timelineBean: AftTimelineBean) : String {
        // MD5 of the current edit file, the same value updateDraftStatus compares with the cloud
        // copy.
        val timelineBeanPath = timelineBean.editDraftPath
        val timelineBeanDraft  = FileUtils.getFileMD5ToString(timelineBeanPath)
        return timelineBeanDraft
    }

    /**
     * 获取某个草稿的封面，目前应当为  defaultCover   --> cover 的逻辑
     * @param projectId String
     * @return String? 封面路径，找不到草稿时为null
     */
    fun getCoverForDraft(projectId: String) : String? {
        getAftTimelineBean(projectId)?.let {
            return getCoverForDraftForBean(it)
        }
        return null
    }

    /**
     * 获取草稿封面，cover.png优先于defaultCover.png，都没有时使用黑色占位图
     */
    fun getCoverForDraftForBean(timelineBean: AftTimelineBean) : String{
        var defaultCoverPath = "assets:/black.png"
        val coverImagePath = timelineBean.draftDir + File.separator + "cover.png"
        val defaultCoverImagePath =
            timelineBean.draftDir + File.separator +"defaultCover.png"
        if (FileUtils.isFileExists(defaultCoverImagePath)) {
            defaultCoverPath = defaultCoverImagePath
        }
        if (FileUtils.isFileExists(coverImagePath)){
            defaultCoverPath = coverImagePath
        }

        return defaultCoverPath
    }

    /**
     * 检查是否已经生成出了合理的工程文件
     * @param timelineBean
     * @return Boolean
     */
    fun checkIsDraftComplete(timelineBean: AftTimelineBean) : Boolean {
        // Complete means the edit file exists and saveDraft has marked the project complete since
        // it was last deleted.
        return FileUtils.isFileExists(timelineBean.editDraftPath) && isCompleteProject(timelineBean.projectId)
    }

    /**
     * 更新用户的本地草稿状态
     * @param localDraftBean LocalDraftBean 需要更新状态的草稿
     * @param userCloudDraftBeanList MutableList<UserCloudDraftBean>?
     */
    fun updateDraftStatus(localDraftBean: LocalDraftBean, userCloudDraftBeanList: MutableList<UserCloudDraftBean>?) {
        Log.i(TAG,"updateDraftStatus: ")
        // Status is chosen in order. NOT_COMPLETE_DRAFT when incomplete; CONTINUE_UPLOAD when an
        // upload target id is recorded. Otherwise the first cloud entry whose draftFileId equals
        // the project id is compared: equal MD5, ignoring quotes on the cloud value and letter
        // case, gives EXSITED_CLOUD_SAME_MD5, else EXISTED_CLOUD_NOT_SAME_MD5. With no cloud entry
        // the status is left unchanged.
        val timelineBean = getAftTimelineBean(localDraftBean.projectId, true) ?: return

        if (!checkIsDraftComplete(timelineBean)) {
            localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.NOT_COMPLETE_DRAFT
            return
        }

        val userCloudDraftBean = userCloudDraftBeanList?.filter { it.draftFileId == localDraftBean.projectId}
        //找到有上传进度的工程
        val uploadingProjectId = getUploadingProjectMap(localDraftBean.projectId)
        if (!TextUtils.isEmpty(uploadingProjectId)) {
            //如果找到了就返回状态为正在同步的工程状态
            localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.CONTINUE_UPLOAD
        } else {
            //如果没找到则进行下一步
            if (userCloudDraftBean.isNullOrEmpty()) {
                //为空的话说明本地草稿还没有上传至服务器,就维持草稿状态即可
            }else {
                val userCloudDraftBeanForProjectId = userCloudDraftBean[0]
                //如果不为空，则需要判断md5是否是相同的
                val localDraftMd5 = FileUtils.getFileMD5ToString(timelineBean.editDraftPath)


                Log.i(TAG,"setDownloadStatus: localMd5:${localDraftMd5}")
                val clouldDraftMd5 = userCloudDraftBeanForProjectId.draftFileMd5.replace("\"","")
                Log.i(TAG,"setDownloadStatus: downloadResourceBean: md5:${localDraftMd5.replace("\"","")}")
                val isTheSame = localDraftMd5.toString().equals(
                    clouldDraftMd5
                    ,true
                )
                Log.i(TAG,"updateDraftStatus: isTheSame:${isTheSame}")
                if (isTheSame) {
                    //如果是相同的则就说明他已经是最新状态，故直接变为已上传至服务器状态即可
                    localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.EXSITED_CLOUD_SAME_MD5
                }else {
                    //不同的话说明本地与云端两份不同
                    localDraftBean.userLocalDraftStatus = UserLocalDraftStatus.EXISTED_CLOUD_NOT_SAME_MD5
                }
            }
        }
    }

    /**
     * 删除本地草稿，从物理上删除所有资源信息
     * @param projectId String
     */
    fun deleteLocalDraft(projectId: String): Boolean {
        // First clears the deep-edit flag. That call refreshes this same bean, which may rename
        // aftconfig.json back before the folder goes. Then operation backups are deleted from the
        // database, the complete and downloading records and saved clip volumes are removed, and
        // the folder and the cache entry are deleted. The result is whether the folder deletion
        // succeeded.
        getAftTimelineBean(projectId, true)?.let {
            //将该工程是否已经开启过深度编辑置为false
            setIsEnableDeepEdit(projectId,false)
            //讲该工程全部的操作集全部删除
            AppDatabase.getInstance(EditorConstants.getContext()).OperatorBackupDao().deleteAllOperatorByProjectId(projectId)
            removeCompleteProjectMap(projectId)
            removeDownloadingProjectMap(projectId)
            it.removeAllVideoClipVolumeForLocal()
            val result = FileUtils.deleteDir(it.draftDir?.let { it1 -> File(it1) })
            timelineMap.remove(projectId)
            return result
        }
        return false
    }

    /**
     * 记录当前的工程是否是一个从简单草稿升级出来的深度草稿
     * @param projectId String 当前工程的id
     * @param isFromSimple Boolean
     */
    fun setIsDeepEditCreateFromSimple(projectId: String = currentProjectId,isFromSimple : Boolean) {
        MMKV.defaultMMKV()?.encode("IsDeepEditCreateFromSimple_$projectId",isFromSimple)
    }

    // 获取当前工程是否是一个从简单草稿升级出来的深度草稿
    fun getDeepEditCreateFromSimple(projectId: String = currentProjectId): Boolean {
        return MMKV.defaultMMKV()?.decodeBool("IsDeepEditCreateFromSimple_$projectId", false) ?: false
    }

    /**
     * 为指定的草稿设置是否开启过深度编辑
     * @param projectId String
     * @param enableDeep Boolean
     */
    fun setIsEnableDeepEdit(projectId: String = currentProjectId,enableDeep: Boolean) {
        // The refresh that follows recomputes the edit path, so the switch between
        // editAftConfig.json and aftconfig.json happens at once.
        MMKV.defaultMMKV()?.encode("IsEnableDeepEdit_$projectId",enableDeep)
        getAftTimelineBean(projectId,true)
    }

    /**
     * 获取该草稿是否开启过深度编辑
     * @param projectId String
     * @return Boolean
     */
    fun getEnableDeepEdit(projectId: String = currentProjectId): Boolean {
        // False when no value is stored or MMKV is unavailable.
        return MMKV.defaultMMKV()?.decodeBool("IsEnableDeepEdit_$projectId") == true
    }

    /**
     * 设置草稿名称
     * @param projectId String
     * @param name String
     */
    fun setDraftName(projectId: String = currentProjectId,name: String){
        // The name is kept in memory on the bean and reaches disk as projectName when saveDraft
        // runs.
        getAftTimelineBean(projectId)?.draftName = name
    }

    /**
     * 拿到之前获取草稿名称的方式，新版展示草稿名称方式已更改为从草稿箱中拿展示名称之后改名也是改展示名称
     * @param projectId String
     * @return String
     */
    private fun getShowNameForDraftOldWay(projectId: String): String {
        // A missing key gives the empty default, which getDraftName treats as no old-style name.
        return MMKV.defaultMMKV()?.decodeString("setShowNameForDraft_$projectId","").toString()
    }

    /**
     * 删除旧方式下保存的草稿展示名称
     * @param projectId String
     */
    private fun removeShowNameForDraftOldWay(projectId: String){
        MMKV.defaultMMKV()?.removeValueForKey("setShowNameForDraft_$projectId")
    }

    /**
     * 设置全编集的meicamTimeline
     * @param meicamTimeline MeicamTimeline
     */
    fun setMeicamTimeline(projectId: String = currentProjectId,meicamTimeline: MeicamTimeline){
        getAftTimelineBean(projectId)?.editMediaTimeline = meicamTimeline
    }

    /**
     * 编译回调方法
     * @param projectId String
     * @param coverPath String
     * @param isUseToPublish Boolean
     * @param requestCode Int
     */
    fun onCompileVideoPreHandle(activity: WeakReference<Activity>,projectId: String = currentProjectId,coverPath: String,isUseToPublish : Boolean,requestCode: Int){
        iDeepCompileVideoHandler?.onPreHandle(activity,projectId, coverPath, isUseToPublish, requestCode)
    }

    /**
     * 用于back手势退出activity弹窗的处理
     * @param activity WeakReference<Activity>
     * @param projectId String
     */
    fun onBackPressHandle(activity: WeakReference<Activity>,projectId: String = currentProjectId){
        iDeepCompileVideoHandler?.onBackPressHandler(activity,projectId)
    }

    /**
     * 停止合成视频
     */
    fun stopCompileVideo(projectId: String) {
        // Needs startCompileVideo to have stored the output path on the bean. realStopCompileVideo
        // deletes that file only if a compile is running.
        val bean = getAftTimelineBean(projectId) ?: return
        if (bean.compileVideoPath == null) {
            ToastUtils.showShort("请设置导出视频地址")
            return
        }
        realStopCompileVideo(bean.compileVideoPath ?: return)
    }

    /**
     * 下载草稿
     */
    fun startDownloadDraft(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String,
        jsonUrl: String,
        isOverrideSelfCloud: Boolean,
        callback: (status: String, draftBean: UserDraftOperationStatus, downloadResultProjectId: String, progress: Int) -> Unit
    ) {
        // The target project id is worked out first: an earlier download's id is reused or a new
        // one created, unless the user's own cloud copy is overwritten. StartDownloadDraftCallback
        // then continues with that id.
        if (activity?.get() == null) {
            return
        }
        getNeedDownloadResultProjectId(activity.get(), projectId, isOverrideSelfCloud, callback = StartDownloadDraftCallback(callback, projectId, activity, jsonUrl))
    }

    /**
     * With isOverrideSelfCloud the given id is used as it is. Otherwise an id recorded by an
     * earlier download of this project is reused. If none is recorded, or the record is skipped,
     * OperationChecker creates a unique id and calls back with it.
     */
    fun getNeedDownloadResultProjectId(activity: FragmentActivity?, projectId: String?, isOverrideSelfCloud: Boolean, isNeedGetDownloadingProjectMap: Boolean = true, callback: (projectId: String?, desc: String?) -> Unit) {
        var needProjectId: String?
        if (isOverrideSelfCloud) {
            callback.invoke(projectId, "")
        } else {
            if (isNeedGetDownloadingProjectMap) {
                needProjectId = getDownloadingProjectMap(projectId)
            } else {
                needProjectId = ""
            }
            if (needProjectId.isNullOrEmpty()) {
                OperationChecker.get().createUniqueProjectId(activity, callback = callback)
            } else {
                callback.invoke(needProjectId, "这是之前下载使用的目标projectId")
            }
        }
    }

    /**
     * MMKV records keyed by project id. downloadingProject_ holds the id a download writes to,
     * completeProjectId_ marks a draft saved at least once, and uploadProject_ holds the id an
     * upload targets. A missing record reads as an empty string or false.
     */
    fun getDownloadingProjectMap(projectId: String?): String? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.getString("downloadingProject_" + projectId, "")
    }

    fun setDownloadingProjectMap(projectId: String?, downloadResultProjectId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("downloadingProject_" + projectId, downloadResultProjectId)
    }

    fun removeDownloadingProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.removeValueForKey("downloadingProject_" + projectId)
    }

    fun setCompleteProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("completeProjectId_" + projectId, true)
    }

    fun isCompleteProject(projectId: String?): Boolean {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.decodeBool("completeProjectId_" + projectId, false) == true
    }

    fun removeCompleteProjectMap(projectId: String?) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.removeValueForKey("completeProjectId_" + projectId)
    }

    fun getNeedUploadResultProjectId(
        activity: FragmentActivity?,
        projectId: String?,
        isOverrideSelfCloud: Boolean = false,
        isNeedGetUploadingProjectMap: Boolean = true,
        callback: (projectId: String?, desc: String?) -> Unit
    ) {
        // Same decision as for downloads, but using the uploading record.
        // unlockDraftWithCreateProjectId passes isNeedGetUploadingProjectMap false, so it always
        // asks for a new unique id.
        if (isOverrideSelfCloud) {
            callback.invoke(projectId, "使用自己的projectId")
        } else {
            var needProjectId: String?
            if (isNeedGetUploadingProjectMap) {
                needProjectId = getUploadingProjectMap(projectId)
            } else {
                needProjectId = ""
            }
            if (needProjectId.isNullOrEmpty()) {
                OperationChecker.get().createUniqueProjectId(activity, callback = callback)
            } else {
                callback.invoke(needProjectId, "这是之前上传使用的目标projectId")
            }
        }
    }

    fun deleteCloudOssDraft(projectId: String) {
    }

    fun getUploadingProjectMap(projectId: String?): String? {
        val mmkv = MMKV.defaultMMKV()
        return mmkv?.getString("uploadProject_" + projectId, "")
    }

    fun setUploadingProjectMap(projectId: String?, uploadResultProjectId: String) {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.encode("uploadProject_" + projectId, uploadResultProjectId)
    }

    fun startUploadDraft2(
        activity: WeakReference<AppCompatActivity>?,
        userId: String,
        projectId: String,
        isOverrideSelfCloud: Boolean = true,
        callback: (status: String, draftBean: UserDraftOperationStatus, downloadResultProjectId: String?, progress: Int) -> Unit
    ) {
        // Works out the upload target id, by default the project's own id, and hands it to
        // StartUploadDraft2Callback together with the user id.
        if (activity?.get() == null) {
            return
        }
        getNeedUploadResultProjectId(
            activity.get(),
            projectId,
            isOverrideSelfCloud,
            callback = StartUploadDraft2Callback(
                callback,
                projectId,
                activity,
                userId
            )
        )
    }

    /**
     * 建议传projectId，不要使用临时的currentProjectId
     */
    fun unlockDraftWithCreateProjectId(
        activity: WeakReference<AppCompatActivity>?,
        projectId: String = currentProjectId,
        callback: (projectId: String?, desc: String?) -> Unit
    ) {
        // 优先保存
        saveDraftWithOriginProjectId(projectId, projectId)
        // The draft has just been saved with itself as originProjectId and a new lastModifiedTime.
        // Because the uploading record is not consulted, a new unique id is always requested.
        activity?.get()?.let {
            getNeedUploadResultProjectId(
                it,
                projectId,
                false,
                false,
                callback = UnlockDraftWithCreateProjectIdCallback(projectId, callback)
            )
        }
    }

    fun getOriginProject(projectId: String): String {
        // Reads originProjectId straight from the edit file rather than the cached timeline. An
        // empty id, a missing file or unparsable JSON give an empty string.
        if (TextUtils.isEmpty(projectId)) {
            return ""
        }

        var bean = getAftTimelineBean(projectId)
        bean ?: return ""
        if (FileUtils.isFileExists(bean.editDraftPath).not()) {
            return ""
        }
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine = AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine ?: return ""
        return newEditAftTimeLine.originProjectId.toString()
    }

    /**
     * @param isMustFromDisk 是否必须从磁盘中读取数据
     */
    fun getChildProjectIdMapping(originProjectId: String, isMustFromDisk: Boolean = false): String {
        // Finds the newest complete deep-edit draft derived from originProjectId. The MMKV record
        // is used unless isMustFromDisk is set. Otherwise every listed draft is parsed, and the
        // one whose originProjectId matches with the greatest numeric lastModifiedTime is stored
        // back and returned. Drafts whose lastModifiedTime is missing or not a number are never
        // chosen.
        if (TextUtils.isEmpty(originProjectId)) {
            return ""
        }
        val realProjectId = realGetChildProjectIdMapping(originProjectId)
        val childProjectId = if (isMustFromDisk) {
            ""
        } else {
            realProjectId
        }
        if (childProjectId.isNullOrEmpty().not()) {
            return childProjectId ?: ""
        }
        // getLocalDraftList refreshes every bean, so this scan also clears replacement and audio
        // state held in memory for all listed drafts.
        val localDraftList = getLocalDraftList(true)
        var applyProjectId: String? = null
        var applyModifyTime: Long? = null
        localDraftList.forEach {
            val projectId = it.projectId
            val bean = getAftTimelineBean(projectId)
            bean ?: return@forEach
            // 草稿必须完整
            if (checkIsDraftComplete(bean).not()) {
                return@forEach
            }
            val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
            val newEditAftTimeLine =
                AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
            val tempOriginProjectId = newEditAftTimeLine.originProjectId
            if (tempOriginProjectId == originProjectId) {
                val tempModifyTime = newEditAftTimeLine.lastModifiedTime?.toLongOrNull()
                // 已经找到比较项
                if (applyModifyTime != null && tempModifyTime != null) {
                    if (applyModifyTime!! < tempModifyTime) {
                        applyProjectId = projectId
                        applyModifyTime = tempModifyTime
                    }
                } else if (applyModifyTime == null && tempModifyTime != null) {
                    // 没找到比较项
                    applyProjectId = projectId
                    applyModifyTime = tempModifyTime
                }
            }
        }
        Log.d("AftTimelineFromNewDraftManager", "getChildProjectIdMapping: applyProjectId:$applyProjectId")
        if (applyProjectId.isNullOrEmpty().not()) {
            setChildProjectIdMapping(applyProjectId!!)
            return applyProjectId!!
        }
        return ""
    }

    fun setChildProjectIdMapping(projectId: String) {
        // Reads the edit file and records projectId with its lastModifiedTime (the current time if
        // absent) under its originProjectId. A draft without an originProjectId is not recorded.
        val bean = getAftTimelineBean(projectId)
        bean ?: return
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine = AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        val originProjectId = newEditAftTimeLine.originProjectId
        val lastModifyTime = newEditAftTimeLine.lastModifiedTime
            ?: System.currentTimeMillis().toString()
        Log.d(
            "AftTimelineFromNewDraftManager",
            "setChildProjectIdMapping: originProjectId:${originProjectId} projectId:${projectId} lastModifyTime:${lastModifyTime}"
        )
        originProjectId ?: return
        realSetChildProjectIdMapping(originProjectId, projectId, lastModifyTime)
    }

    fun removeChildProjectIdMapping(projectId: String) {
        // Removes the record for this draft's origin whichever child it points to, even if that is
        // another draft.
        val originProjectId = getOriginProject(projectId)
        if (originProjectId.isEmpty()) {
            return
        }
        MMKV.defaultMMKV()?.remove("child_projectId_" + originProjectId)
    }

    private fun realGetChildProjectIdMapping(originProjectId: String): String? {
        // The stored value is childId,time. Anything that does not split into exactly two parts
        // reads as no record; for example p2,1234 gives p2.
        val pairValue = MMKV.defaultMMKV()?.getString("child_projectId_" + originProjectId, "")
        Log.i("AftTimelineFromNewDraftManager", "realGetChildProjectIdMapping: pairValue:${pairValue}")
        if (pairValue.isNullOrEmpty()) {
            return null
        }
        val list = pairValue.split(",")
        if (list.size != 2) {
            return null
        } else {
            return list.get(0)
        }
    }

    private fun realSetChildProjectIdMapping(
        originProjectId: String,
        projectId: String,
        lastModifiedTime: String
    ) {
        // Only numeric times are stored. An existing record is replaced only by a strictly newer
        // time: with p1,200 stored, p2 at 150 is ignored and p3 at 300 replaces it. A malformed
        // stored value is always overwritten.
        val newTime = lastModifiedTime.toLongOrNull() ?: return
        val pairValue = MMKV.defaultMMKV()?.getString("child_projectId_" + originProjectId, "")
        var isNeedToUpdateValue = true
        if (pairValue.isNullOrEmpty().not()) {
            val list = pairValue?.split(",")
            if (list?.size == 2) {
                val oldTime = list.get(1).toLongOrNull()
                if (oldTime != null) {
                    isNeedToUpdateValue = newTime > oldTime
                }
            }
        }
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: originProjectId:${originProjectId}")
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: projectId:${projectId}")
        Log.i("AftTimelineFromNewDraftManager", "realSetChildProjectIdMapping: isNeedToUpdateValue:${isNeedToUpdateValue}")
        if (isNeedToUpdateValue) {
            val newPairValue = "${projectId},${lastModifiedTime}"
            MMKV.defaultMMKV()?.putString("child_projectId_" + originProjectId, newPairValue)
        }
    }

    private fun saveDraftWithOriginProjectId(projectId: String, originProjectId: String) {
        // Reads and rewrites the edit file on disk rather than the engine timeline, so engine
        // edits not yet saved are not included. The lookup is a realUpdate refresh.
        var bean = getAftTimelineBean(projectId, true)
        bean ?: return
        val editContent = FileIOUtils.readFile2String(bean.editDraftPath)
        val newEditAftTimeLine =
            AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine.originProjectId = originProjectId
        newEditAftTimeLine.lastModifiedTime = System.currentTimeMillis().toString() // 更新最后编辑时间
        val newEditText = bean.draftDir?.let {
            newEditAftTimeLine.parseToJson(
                EditorEngine.getInstance().streamingContext,
                it
            )
        }
        FileIOUtils.writeFileFromString(bean.editDraftPath, newEditText)
    }

    fun modifyDownloadDraftWithNewProjectId(projectId: String) {
        // Acts only when the bean has a newProjectId, which startDownloadAllNeedResources sets
        // through modifyNewProjectId. That id is written into the JSON at newEditDraftPath and, if
        // the file exists, into the cover config at newCoverDraftPath.
        val bean = getAftTimelineBean(projectId)
        bean ?: return
        Log.v("AftTimelineFromNewDraftManager", "modifyDownloadDraftWithNewProjectId: newProjectId:${bean.newProjectId}")
        if (bean.newProjectId.isNullOrEmpty()) {
            return
        }
        // 修改新草稿文件里面的projectId
        val editContent = FileIOUtils.readFile2String(bean.newEditDraftPath)
        val newEditAftTimeLine =
            AftGsonContext.getInstance().fromJson(editContent, AftTimeLine::class.java)
        newEditAftTimeLine.projectId = bean.newProjectId
        val newEditText = bean.newDraftDir?.let {
            newEditAftTimeLine.parseToJson(
                EditorEngine.getInstance().streamingContext,
                it
            )
        }
        FileIOUtils.writeFileFromString(bean.newEditDraftPath,newEditText)
        // 修改新封面文件里面的projectId
        Log.v("AftTimelineFromNewDraftManager","modifyDownloadDraftWithNewProjectId: newCoverDraftPath:${bean.newCoverDraftPath}")
        if (FileUtils.isFileExists(bean.newCoverDraftPath)) {
            Log.i("AftTimelineFromNewDraftManager","modifyDownloadDraftWithNewProjectId:newCoverDraftPath exit ")
            val coverContent = FileIOUtils.readFile2String(bean.newCoverDraftPath)
            val newCoverConfigData =
                AftGsonContext.getInstance().fromJson(coverContent, AftCoverConfigData::class.java)
            newCoverConfigData.projectId = bean.newProjectId
            val newCoverText = bean.newDraftDir?.let { newCoverConfigData.parseToJson() }
            FileIOUtils.writeFileFromString(bean.newCoverDraftPath,newCoverText)
        }
    }

    /**
     * 复制路径更改草稿 直接替换
     * @param projectId String
     * @param newProjectId String
     */
    internal fun copyUploadDraftWithNewProjectId(projectId: String, newProjectId: String) {
        // Copies the whole draft folder to one named after newProjectId, then writes the new id
        // into the copy's edit, download, origin and cover files. The source draft and its cache
        // entry stay as they are.
        if (projectId == newProjectId) return
        val beforeBean: AftTimelineBean? = getAftTimelineBean(projectId)
        if (!FileUtils.isFileExists(beforeBean?.draftDir)){
            return
        }
        val afterDraftDir = beforeBean?.draftDir?.replace(projectId, newProjectId)
        FileUtils.copy(beforeBean?.draftDir, afterDraftDir)
        // The bean for the new id is built only after the copy. Its edit path is chosen from the
        // files now present and from the new id's own deep-edit flag, which may rename the copied
        // edit file.
        val targetDraftBean = getAftTimelineBean(newProjectId)

        Log.i(
            "AftTimelineFromNewDraftManager", "copyUploadDraftWithNewProjectId: draftDir:" + targetDraftBean?.draftDir)
        Log.i(
            "AftTimelineFromNewDraftManager",
            "copyUploadDraftWithNewProjectId: projectId:" + projectId
        )
        Log.i(
            "AftTimelineFromNewDraftManager",
            "copyUploadDraftWithNewProjectId: newProjectId:" + newProjectId
        )
        // 更改aftTimeline的project的id
        val editJson = FileIOUtils.readFile2String(targetDraftBean?.editDraftPath)
        val editAftTimeline = AftGsonContext.getInstance().fromJson(editJson, AftTimeLine::class.java)
        editAftTimeline.projectId = newProjectId
        FileIOUtils.writeFileFromString(targetDraftBean?.editDraftPath, targetDraftBean?.draftDir?.let {
            editAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
        })
        if (FileUtils.isFileExists(targetDraftBean?.downloadDraftPath)) {
            val downloadJson = FileIOUtils.readFile2String(targetDraftBean?.downloadDraftPath)
            val downloadAftTimeline = AftGsonContext.getInstance().fromJson(downloadJson, AftTimeLine::class.java)
            downloadAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(targetDraftBean?.downloadDraftPath, targetDraftBean?.draftDir?.let {
                downloadAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
            })
        }
        if (FileUtils.isFileExists(targetDraftBean?.originDraftPath)) {
            val originJson = FileIOUtils.readFile2String(targetDraftBean?.originDraftPath)
            val originAftTimeline = AftGsonContext.getInstance().fromJson(originJson, AftTimeLine::class.java)
            originAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(targetDraftBean?.originDraftPath, targetDraftBean?.draftDir?.let {
                originAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
            })
        }

        // 更改封面草稿的projectId
        if (FileUtils.isFileExists(targetDraftBean?.coverDraftConfigPath)){
            val coverJson = FileIOUtils.readFile2String(targetDraftBean?.coverDraftConfigPath)
            val coverAftTimeline = AftGsonContext.getInstance().fromJson(coverJson, AftCoverConfigData::class.java)
            coverAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(targetDraftBean?.coverDraftConfigPath,
                targetDraftBean?.draftDir?.let { coverAftTimeline.parseToJson() }
            )
        }


    }

    /**
     * 修改草稿中的ProjectId
     * @param projectId String
     * @param newProjectId String
     */
    internal fun modifyDraftWithNewProjectId(projectId: String, newProjectId: String){
        // Renames a draft in place. The project id is written into each existing JSON file, then
        // the folder is renamed to newProjectId and the old cache entry removed. The new id gets
        // its bean on its next lookup.
        if (projectId == newProjectId) return
        val beforeBean: AftTimelineBean? = getAftTimelineBean(projectId)
        if (beforeBean == null){
            deleteAftTimelineBean(projectId)
            return
        }
        if (!FileUtils.isFileExists(beforeBean.draftDir)){
            return
        }
        Log.i(
            "AftTimelineFromNewDraftManager", "modifyDraftWithNewProjectId: projectId:" + projectId)
        Log.i(
            "AftTimelineFromNewDraftManager",
            "modifyDraftWithNewProjectId: newProjectId:" + newProjectId
        )
        // 更改aftTimeline的project的id
        val editJson = FileIOUtils.readFile2String(beforeBean.editDraftPath)
        val editAftTimeline = AftGsonContext.getInstance().fromJson(editJson, AftTimeLine::class.java)
        // An unparsable edit file stops the rename before any file is changed.
        if (editAftTimeline == null)return
        editAftTimeline.projectId = newProjectId
        FileIOUtils.writeFileFromString(beforeBean.editDraftPath, beforeBean.draftDir?.let {
            editAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
        })

        if (FileUtils.isFileExists(beforeBean.downloadDraftPath)) {
            val downloadJson = FileIOUtils.readFile2String(beforeBean.downloadDraftPath)
            val downloadAftTimeline = AftGsonContext.getInstance().fromJson(downloadJson, AftTimeLine::class.java)
            downloadAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(beforeBean.downloadDraftPath, beforeBean.draftDir?.let {
                downloadAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
            })
        }

        if (FileUtils.isFileExists(beforeBean.originDraftPath)) {
            val originJson = FileIOUtils.readFile2String(beforeBean.originDraftPath)
            val originAftTimeline = AftGsonContext.getInstance().fromJson(originJson, AftTimeLine::class.java)
            originAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(beforeBean.originDraftPath, beforeBean.draftDir?.let {
                originAftTimeline.parseToJson(EditorEngine.getInstance().streamingContext, it)
            })
        }

        // 更改封面草稿的projectId
        if (FileUtils.isFileExists(beforeBean.coverDraftConfigPath)){
            val coverJson = FileIOUtils.readFile2String(beforeBean.coverDraftConfigPath)
            val coverAftTimeline = AftGsonContext.getInstance().fromJson(coverJson, AftCoverConfigData::class.java)
            coverAftTimeline.projectId = newProjectId
            FileIOUtils.writeFileFromString(beforeBean.coverDraftConfigPath,
                beforeBean.draftDir?.let { coverAftTimeline.parseToJson() }
            )
        }

        Log.i(
            "AftTimelineFromNewDraftManager",
            "modifyDraftWithNewProjectId: draftDir:" + beforeBean.draftDir
        )
        FileUtils.rename(beforeBean.draftDir, newProjectId)
        deleteAftTimelineBean(projectId)
    }

    /**
     * 开始上传
     */
    fun startUploadDraft(
        activity: WeakReference<AppCompatActivity>?,
        userId: String,
        projectId: String,
        callback: (UserDraftOperationStatus, projectId: String, progress: Int) -> Unit,
    ) {
        // Only checks that the edit file exists, then runs startUploadDraftBean in the activity's
        // lifecycle scope.
        val currentTimelineBean = getAftTimelineBean(projectId)
        if (currentTimelineBean != null){
            if (!currentTimelineBean.checkDraftCanUpload()){
                ToastUtils.showLong("当前草稿不完善，不能上传")
                return
            }
        }
        activity?.get()?.lifecycleScope?.launch {
            startUploadDraftBean(currentTimelineBean, userId, callback)
        }
    }

    /**
     * 检查当前草稿是否可以上传，草稿为空时不能上传
     */
    fun AftTimelineBean.checkDraftCanUpload() : Boolean{
        if (!FileUtils.isFileExists(editDraftPath)){
            Log.d("AftTimelineFromNewDraftManager", "checkDraftCanUpload: 当前草稿不存在 ")
            return false
        }
        return true
    }

    /**
     * 开始合成视频
     */
    fun startCompileVideo(
        projectId: String = currentProjectId,
        savePath: String,
        coverPath: String,
        waterMarkContent: String = "",
        srcVideoPath: String = "",
        isHevc: Boolean = false,
        isHardEncode: Boolean,
        dimen: Int = 0,
        mIVideoCompileCallback: ICompileVideoCallback?
    ) {
        // The output and cover paths are stored on the bean before the timeline check, so
        // stopCompileVideo can find the output path. Compiling uses the engine edit timeline built
        // by generateMediaTimeline or set by setMeicamTimeline.
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.compileVideoPath = savePath
        aftTimelineBean?.compileCoverPath = coverPath
        val timeLine = aftTimelineBean?.editMediaTimeline
        if (timeLine == null) {
            ToastUtils.showShort("当前编辑时间线为空")
            return
        }
            timeLine.compileVideo(
                projectId,
                coverPath,
                savePath,
                isHevc,
                isHardEncode,
                dimen,
                mIVideoCompileCallback
            )

    }

    /**
     * 获取贴纸封面图
     * @param packageId String
     */
    fun getStickerCover(packageId: String?) : String{
        // Always looks in the current project's bean. A null or unknown packageId gives an empty
        // string.
        val aftTimelineBean = getAftTimelineBean(currentProjectId)
        aftTimelineBean?.apply {
            val findResult = stickerClipCovers.filter {
                it.key  == packageId
            }
            if (findResult.isEmpty()) return ""
            return findResult[packageId].toString()
        }
        return ""
    }

    /**
     * 判断可替换的片段是否全部已经填充
     * @return Boolean
     */
    fun isFillAllReplaceClip(projectId: String = currentProjectId) : Boolean {
        // An empty replacement list counts as filled; otherwise every entry must report
        // isReplace().
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.apply {
            if (replaceClipBeans.isNotEmpty()){
                 val unFillReplaceClip = replaceClipBeans.any {
                    !it.isReplace()
                }
                if (unFillReplaceClip)return false else return true
            }
        }
        return true
    }

    /**
     * 处理片段名称
     * @param projectId String
     * @param currentIndex Int
     * @param end Boolean
     * @return String
     */
    fun dealClipName(projectId: String = currentProjectId,currentIndex: Int, end : Boolean) : String{
        // Gives the trailer label when end is set and a trailer path exists. Otherwise it gives
        // the storyboard label numbered from 1, so index 0 becomes label 1.
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.apply {
            if (clipTailPath.isNullOrEmpty().not() && end){
                return "片尾"
            }
        }
        var clipName: String = "分镜" + (currentIndex + 1)
        return clipName
    }

    /**
     * 判断片段是否是之前静音过
     * @return Boolean
     */
    fun isSomeClipPreMute(projectId: String = currentProjectId,id: String) : Boolean{
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.apply {
            // 判断是之前是否已经是静音
            if (videoClipIsMute != null && videoClipIsMute!!.containsKey(id) && videoClipIsMute!![id] == true){
                return true
            }
        }
        return false
    }

    /**
     * 原视频草稿：必要时转换本地路径并生成meicamTimeLine，再去除无字幕的字幕轨道
     */
    fun modifySimpleDraft(projectId: String) {
        // Refreshes the bean from disk. If no engine timeline exists yet, it makes the edit JSON
        // paths absolute and builds the engine timelines. Captions with empty text are then
        // removed from the engine edit timeline. A track is dropped only when nothing at all is
        // left on it, so stickers keep their track.
        val bean = getAftTimelineBean(projectId, true)
        if (bean?.editMediaTimeline == null) {
            bean?.getCurrentEditDir()?.let { draftDir ->
                bean.editAftTimeLine?.toAbsolute(draftDir)
            }
            bean?.generateMediaTimeline()
        }

        Log.i(TAG, "modifySimpleDraft: befor")
        bean?.editMediaTimeline?.let {
            Log.i(TAG, "modifySimpleDraft: after")
            //去除无字幕的字幕轨道
            val emptyCaptionTracks = mutableListOf<MeicamStickerCaptionTrack>()
            it.stickerCaptionTrackList.forEach { captionTrack ->
                val emptyCaption = mutableListOf<MeicamCaptionClip>()
                captionTrack.clipInfoList.filterIsInstance<MeicamCaptionClip>().forEach { caption ->
                    if (caption.text.isNullOrEmpty()) {
                        emptyCaption.add(caption)
                    }
                }
                captionTrack.clipInfoList.removeAll(emptyCaption)
                if (captionTrack.clipInfoList.isEmpty()) {
                    emptyCaptionTracks.add(captionTrack)
                }
            }
            it.stickerCaptionTrackList.removeAll(emptyCaptionTracks)
        }

    }

    /**
     * 将本次任务上传到OSS临时路径的资源移动到正式路径
     */
    fun AftTimelineBean.moveOssDraft(bucketName: String, oss: OSS) {
        // Each resource uploaded by this task to a temporary key is copied to its final key in the
        // same bucket, then the temporary object is deleted. Copy comes before delete, so the
        // object always exists under at least one of the two keys.
        uploadClipBeans.filter { it.isCurrentTaskUpload }.forEach {
            val tempUploadOssPath = it.tempUploadOssPath
            if (tempUploadOssPath != null && tempUploadOssPath.isNotEmpty()) {
                val copyObjectRequest =
                    CopyObjectRequest(bucketName, it.tempUploadOssPath, bucketName, it.uploadOssPath)
                val deleteObjectRequest = DeleteObjectRequest(bucketName, it.tempUploadOssPath)
                oss.copyObject(copyObjectRequest)
                oss.deleteObject(deleteObjectRequest)
                Log.i(TAG, "moveDraftOnOss: copy success:${it.tempUploadOssPath}")
            }
        }
        Log.i(TAG, "moveDraftOnOss: copy all success")
    }

    fun aftEnableDeepByPhoneModel(activity: WeakReference<AppCompatActivity>?, callback: (Boolean,String)->Unit) {

        // Runs the suspend overload of the same name in the activity's lifecycle scope.
        activity?.get()?.lifecycleScope?.launch(block = {
            aftEnableDeepByPhoneModel(callback)
        })
    }

    /**
     * 在主轨道末尾追加片尾片段
     */
    private fun AftTimeLine?.appendVideoClipToMainTrack(clipTailPath: String?) {
        Log.i("TAG1", "appendVideoClipToMainTrack: ")
        val timeLine = this
        // Appends the trailer after the main track's latest clip by inPoint, or at the timeline
        // duration when the track has no clips. The duration grows by the trailer length. Width
        // and height come from video stream 0 of the file, and an unreadable file changes nothing.
        if (clipTailPath == null || timeLine == null){
            return
        }
        val instance = EditorEngine.getInstance()
        // 首先获取这个片段的属性信息 streamingContext.getAVFileInfo(clipTailPath);
        val newVideoFileInfo = instance.streamingContext.getAVFileInfo(clipTailPath) ?: return
            // 然后如果是视频则获取 newVideoFileInfo.duration;
            // 如果是图片则设置默认时间4s=4000000us；
        val clipDuration = if (newVideoFileInfo.aVFileType == 0) {
            newVideoFileInfo.duration
        }else{
            4000000L
        }
        // 宽高
        val width = newVideoFileInfo.getVideoStreamDimension(0).width
        val height = newVideoFileInfo.getVideoStreamDimension(0).height
        // hasTrailer is set even when the timeline has no video track. In that case nothing is
        // appended and the duration stays the same.
        timeLine.hasTrailer = true
        Log.i("TAG1", "appendVideoClipToMainTrack: clipDuration:$clipDuration")
        if (timeLine!!.videoTracks.isNotEmpty()) {
            val mainVideoTrack = timeLine!!.videoTracks[0]
            // 构造一个视频片段
            val trailerVideoClip = AftVideoClip()
            // 找到当前轨道最后一个片段坐标查找最后的
            val originLastVideoCLip = mainVideoTrack.videoClips.maxByOrNull { it.inPoint }
            val trailerVideoClipInAndOut = originLastVideoCLip?.outPoint ?: timeLine!!.duration
            // 构造一个片段属性
            trailerVideoClip.sourceFileInfo.path = clipTailPath
            trailerVideoClip.sourceFileInfo.duration = clipDuration
            trailerVideoClip.sourceFileInfo.width = width.toFloat()
            trailerVideoClip.sourceFileInfo.height = height.toFloat()
            trailerVideoClip.trimIn = 0
            trailerVideoClip.trimOut = clipDuration
            // For a last clip ending at 10,000,000 and a 3,000,000 trailer, the trailer spans
            // 10,000,000 to 13,000,000 at volume 1.0 on both channels.
            trailerVideoClip.inPoint = trailerVideoClipInAndOut
            trailerVideoClip.outPoint = trailerVideoClipInAndOut + clipDuration
            trailerVideoClip.volume = AftVolume(1.0f, 1.0f)
            // 添加到轨道中
            mainVideoTrack.videoClips.add(trailerVideoClip)

        // 最后重新设置时间线的总时长，以便后续使用时，时间线数据是正确的
        timeLine!!.duration = timeLine!!.duration + clipDuration
        }
    }

    private fun AftTimeLine?.replaceVideoClipToMainTrack(clipTailPath: String?) {
        Log.i("TAG1", "replaceVideoClipToMainTrack: ")
        val timeLine = this
        if (timeLine == null) {
            return
        }
        // The main track's latest clip becomes the trailer. Its source, size and trims become the
        // new file's, its inPoint stays and its speed is reset. The duration changes by the
        // difference in length, so replacing a 3,000,000 trailer with a 5,000,000 one adds
        // 2,000,000.
        timeLine.hasTrailer = true
        if (timeLine.videoTracks.isEmpty()) {
            return
        }
        val instance = EditorEngine.getInstance()
        // 首先获取这个片段的属性信息 streamingContext.getAVFileInfo(clipTailPath);
        val newVideoFileInfo = instance.streamingContext.getAVFileInfo(clipTailPath) ?: return
        // 然后如果是视频则获取 newVideoFileInfo.duration;
        // 如果是图片则设置默认时间4s=4000000us；
        val newClipDuration = if (newVideoFileInfo.aVFileType == 0) {
            newVideoFileInfo.duration
        } else {
            4000000L
        }
        Log.i("TAG1", "replaceVideoClipToMainTrack: newClipDuration:$newClipDuration")
        // 宽高
        val newClipWidth = newVideoFileInfo.getVideoStreamDimension(0).width
        val newClipHeight = newVideoFileInfo.getVideoStreamDimension(0).height
        // 获取轨道最后一个片段并更新属性
        val replaceVideoClip = timeLine.videoTracks[0].videoClips.maxByOrNull { it.inPoint }
        // 更新属性，更新time-line总时长
        replaceVideoClip?.let {
            // 原来这个片段的开始点和结束点的时长
            val originClipDuration = it.outPoint - it.inPoint
            it.sourceFileInfo.path = clipTailPath ?: ""
            it.sourceFileInfo.duration = newClipDuration
            it.sourceFileInfo.width = newClipWidth.toFloat()
            it.sourceFileInfo.height = newClipHeight.toFloat()
            it.trimIn = 0L
            it.trimOut = newClipDuration
            it.inPoint = it.inPoint
            it.outPoint = it.inPoint + newClipDuration
            it.changeSpeed = AftChangeSpeed()
            // 最后重新设置时间线的总时长，以便后续使用时，时间线数据是正确的
            timeLine.duration = timeLine.duration - originClipDuration + newClipDuration
        }
    }

    private fun AftTimeLine?.removeLastVideoClipInMainTrack() {
        Log.i("TAG1", "removeLastVideoClipInMainTrack: ")
        val timeLine = this
        if (timeLine == null) {
            return
        }
        // Removes the main track's latest clip and shortens the duration by its length. hasTrailer
        // is cleared first, even on a timeline without tracks.
        timeLine.hasTrailer = false
        if (timeLine.videoTracks.isEmpty()) {
            return
        }
        val originVideoTrack = timeLine.videoTracks[0]
        // 获取轨道最后一个片段并更新属性
        val removeEndVideoClip = originVideoTrack.videoClips.maxByOrNull { it.inPoint }
        removeEndVideoClip?.let {
            val originClipDuration = it.outPoint - it.inPoint
            originVideoTrack.videoClips.remove(it)
            timeLine.duration = timeLine.duration - originClipDuration
        }
    }
     fun realStopCompileVideo(compileVideoPath: String) {
        val instance = EditorEngine.getInstance()
        val mStreamingContext = instance.streamingContext
        //正在编译时停止编译并删除输出文件
        if (mStreamingContext.streamingEngineState == 5) {
            FileUtils.delete(compileVideoPath)
            mStreamingContext.stop()
            mStreamingContext.setCompileConfigurations(null)
        }
    }

    //修复组同步数据
    fun fixClipLockAndGroupMembers(modifyMeicamTimeline: MeicamTimeline?) {
        // Marks the project for deep edit, which refreshes the bean and switches to
        // aftconfig.json. It then refreshes again and lets EditorEngineExtension bring the engine
        // timeline's lock and group data into line with the reloaded edit timeline.
        modifyMeicamTimeline?.projectId?.let { pid->
            setIsEnableDeepEdit(pid, true)
            getAftTimelineBean(pid, true, true)?.let {
                EditorEngineExtension.fixClipLockAndGroupMembers(modifyMeicamTimeline, it.editAftTimeLine)
            }

        }
    }

    fun MeicamTimeline.compileVideo(
        projectId: String,
        coverPath: String?,
        compileVideoPath: String,
        isHevc: Boolean = false,
        isHardEncode: Boolean,
        dimen: Int = 0,
        callback: ICompileVideoCallback?
    ) {

        val instance = EditorEngine.getInstance()
        val mStreamingContext = instance.streamingContext
        val state = mStreamingContext.streamingEngineState
        // Starts only when the engine state is 0 or 4. In any other state the call returns without
        // reporting anything.
        if (state != 0 && state != 4) {
            return
        }
        val enableHevcEncoding = isHevc
        val param = Hashtable<String?,Any?>()
        // HEVC is requested through the compile parameter table; otherwise no encoder name is set.
        if (enableHevcEncoding) {
            param["video encoder name"] = "hevc"
        }
        var isHandEncodeCompileFail = false

        val videoRes: NvsVideoResolution = videoResolution
        // The timeline's own resolution object is overwritten. dimen 0 gives 720x1280, anything
        // else 1080x1920.
        if (dimen == 0) {
            videoRes.imageWidth = 720
            videoRes.imageHeight = 1280
        } else {
            videoRes.imageWidth = 1080
            videoRes.imageHeight = 1920
        }

        val allWHmax = videoRes.imageWidth.coerceAtMost(videoRes.imageHeight) //以最小的wh来计算
        // customHeight comes from EditorEngine using the short side, the timeline's resolution and
        // makeRatio, and is passed to compileTimeline as the output height.
        val customHeight = EditorEngine.getInstance()
            .getCustomHeight(
                allWHmax,
                videoResolution,
                makeRatio
            )


        Log.i(TAG, "compileVideo: customHeight:$customHeight")
        // Before compiling, the timeline's draft JSON is written to log_json_<projectId>.json
        // under the log root, and that path is passed to callback.onLog.
        if (!TextUtils.isEmpty(projectId)) {
            FileUtils.createOrExistsDir(DraftManager.getInstance().logDraftRootPath)
            var draftLogPath = ""
            if (!TextUtils.isEmpty(DraftManager.getInstance().logDraftRootPath) && !TextUtils.isEmpty(
                    projectId
                )
            ) {
                draftLogPath =
                    DraftManager.getInstance().logDraftRootPath + File.separator + "log_json_" + projectId + ".json"
            }
            Log.i(TAG, "compileVideo: draftLogPath:$draftLogPath")
            val content =toDraftJson(true)
            Log.i(TAG, "compileVideo: content:$content")
            FileIOUtils.writeFileFromString(draftLogPath, content)
            if (!TextUtils.isEmpty(draftLogPath) && callback != null) {
                callback.onLog(projectId, draftLogPath)
            }
        }
        mStreamingContext.setCompileCallback(object : NvsStreamingContext.CompileCallback {
            override fun onCompileProgress(timeline: NvsTimeline?, progress: Int) {
                if (callback != null) {
                    // Engine progress is mapped into the range 5 to 80: 0 reports 5 and 100
                    // reports 5 + 75 = 80. Success later reports 100 separately.
                    callback.onStatus(COMPILE_STATUS_PROGRESS, 5+(progress*0.75).toInt())
                }
            }

            override fun onCompileFinished(timeline: NvsTimeline?) {
                // Finishing only resets the compile configuration; success is reported from
                // CompileCallback2 instead.
                mStreamingContext.setCompileConfigurations(null)
            }

            override fun onCompileFailed(p0: NvsTimeline?) {
                mStreamingContext.setCompileConfigurations(null)
                if (callback != null) {
                    callback.onStatus(COMPILE_STATUS_FAIL, 0)
                }
            }

        })
        mStreamingContext.setCompileCallback2(object : NvsStreamingContext.CompileCallback2{
            override fun onCompileCompleted(timeline: NvsTimeline?, isCanceled: Boolean) {
                // A cancelled compile reports no status here. Failure reports COMPILE_STATUS_FAIL from the
                // other callback. This callback removes itself after one completion.
                isHandEncodeCompileFail = isCanceled
                mStreamingContext.setCompileCallback2(null)
                if (!isHandEncodeCompileFail) {
                    callback?.onStatus(COMPILE_STATUS_SUCCESS, 100)
                }
            }
        })
        if (!TextUtils.isEmpty(coverPath)) {
            appendCover(coverPath)
        }
        Log.i(TAG, "compileVideo: duraton:"+duration)
        // The begin status 0 is reported only when compileTimeline accepts the job. When it
        // returns false nothing is reported to the callback.
        if (compileTimeline(mStreamingContext, 0,duration, compileVideoPath, 256, customHeight, 2, 2336, param)) {
            callback?.onStatus(0, 0)
        }

    }

    fun prepareAllNeedResourcesFoOM(
        weakReference: WeakReference<AppCompatActivity>,
        projectId: String,
        callback: (UserDraftOperationStatus, String, Int) -> Unit
    ) {
        // Initialises the streaming context and stores the start time on the download manager. It
        // marks the project for deep edit, which switches it to aftconfig.json, then runs
        // PrepareResourcesLauncher in the activity's lifecycle scope.
        EditorEngine.getInstance().initStreamContext()
        AftTimelineDownloadResourceManager.caculateBeginTime = System.currentTimeMillis()
        setIsEnableDeepEdit(projectId, true)
        weakReference.get()?.apply {
            lifecycleScope.launch(
                block = { PrepareResourcesLauncher(projectId, callback).prepare() }
            )
        }
    }

    /**
     * @des 替换没有使用的资源
     * @param 注意 列表可能包含为下载的资源
     */
    suspend fun AftTimelineBean.replaceNotUseEffectResources(
        callback: suspend (Boolean, String) -> Unit
    ) {
        // Resources without a download URL are taken out of downloadClipBeans, and their keys are
        // sent to DataRepository.matchNewUuidWithoutTemplate. Each mapping returned replaces the
        // key on those entries and in the draft. The callback gets true at once when there is
        // nothing to match, and false with the error message on failure.
        val list = ArrayList<String?>()

        val notCloudResources = downloadClipBeans.filter {
            it.downloadUrl.isNullOrEmpty()
        }
        if (notCloudResources.isEmpty()) {
            return callback(true, "")
        }
        downloadClipBeans.removeAll(notCloudResources)
        notCloudResources.forEach {
            list.add(it.timelineKey)
        }
        Log.i(TAG, "replaceNotUseEffectResources  size:${list}")

        if (list.isNotEmpty()) {
            execute { DataRepository.matchNewUuidWithoutTemplate(list) }.collect { result ->
                if (result is AftResult.Failure) return@collect callback(false, result.throwable?.message ?: "")
                // A key missing from the returned map keeps its old value on the resource entry.
                val matchUuidPair = (result as AftResult.Success).value ?: emptyMap()
                notCloudResources.forEach { clipBean ->
                    clipBean.timelineKey = matchUuidPair[clipBean.timelineKey] ?: clipBean.timelineKey
                }
                fixDraftContentByReplaceNotUsedUuid(matchUuidPair)
                callback(true, "")
            }
        }
    }

    /**
     * 根据matchUuid 修复其在草稿中的数据
     */
    internal fun AftTimelineBean.fixDraftContentByReplaceNotUsedUuid(
        matchUuidPair: Map<String, String>
    ) {
        matchUuidPair.forEach { (key, value) ->
            Log.i(TAG, "replaceNotUseEffectResources: matchUuidPair key:$key")
            Log.i(TAG, "replaceNotUseEffectResources: matchUuidPair value:$value")
        }
        // Changes package ids in the edit timeline using the old-to-new map. For timeline filters,
        // effects, stickers and compound captions an empty new id removes the item. For caption in
        // and out animations an empty id removes the animation. For clip effects, filters and
        // animations it sets intensity or duration to 0 instead.
        editAftTimeLine?.apply {
            //1 filter
            val removeFilters = mutableListOf<AftTimelineFilter>()
            timelineFilters.forEach { item ->
                item.packageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeFilters.add(item)
                                // return@forEach only leaves the current map entry; the item is
                                // already queued for removal and keeps its old id.
                                return@forEach
                            }
                            item.packageId = pair.value
                        }
                    }
                }
            }
            // Removal waits until after the walk so the list is not changed while being iterated.
            timelineFilters.removeAll(removeFilters)

            //2 effect
            val removeEffects = mutableListOf<AftTimelineEffect>()
            timelineEffects.forEach { item ->
                item.packageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeEffects.add(item)
                                return@forEach
                            }
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineEffects.removeAll(removeEffects)

            //3 sticker
            val removeStickers = mutableListOf<AftTimelineSticker>()
            timelineStickers.forEach { item ->
                item.packageId.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeStickers.add(item)
                                return@forEach
                            }
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineStickers.removeAll(removeStickers)

            //4 compound caption
            val removeCompoundCaptions = mutableListOf<AftTimelineCompoundCaption>()
            timelineCompoundCaptions.forEach { item ->
                item.packageId.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            if (pair.value.isNullOrEmpty()) {
                                removeCompoundCaptions.add(item)
                                return@forEach
                            }
                            item.packageId = pair.value
                        }
                    }
                }
            }
            timelineCompoundCaptions.removeAll(removeCompoundCaptions)

            //5 captions
            timelineCaptions.forEach { caption ->
                caption.richWordPackageId?.let { id ->
                    matchUuidPair.forEach { pair ->
                        if (pair.key == id) {
                            // Rich word ids take the new value even when it is empty; the caption
                            // itself is kept.
                            caption.richWordPackageId = pair.value
                        }
                    }
                }

                var isNeedToRemoveInAnimation = false
                caption.inAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                    isNeedToRemoveInAnimation = true
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
                if (isNeedToRemoveInAnimation) {
                    caption.inAnimation = null
                }

                var isNeedToRemoveOutAnimation = false
                caption.outAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                    isNeedToRemoveOutAnimation = true
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
                if (isNeedToRemoveOutAnimation) {
                    caption.outAnimation = null
                }

                caption.compAnimation?.let { animation ->
                    animation.packageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                if (pair.value.isNullOrEmpty()) {
                                }
                                animation.packageId = pair.value
                            }
                        }
                    }
                }
            }

            //6 video tracks
            videoTracks.forEach { track ->
                track.videoClips.forEach { clip ->
                    var isRemoveTransition = false
                    // Transitions are matched by getTransitionDesc, given the new desc, and
                    // removed when the new id is empty.
                    clip.transition?.let { transition ->
                        transition.getTransitionDesc()?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    if (pair.value.isNullOrEmpty()) {
                                        isRemoveTransition = true
                                    }
                                    clip.transition?.desc = pair.value
                                }
                            }
                        }
                    }
                    if (isRemoveTransition) {
                        clip.transition = null
                    }

                    // Clip effects and filters stay attached. On a match both desc and packageId
                    // take the new value, and an empty value also sets intensity to 0.
                    clip.clipFx.let { fxClip ->
                        fxClip.getFxDesc()?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    fxClip.desc = pair.value
                                    fxClip.packageId = pair.value
                                    if (pair.value.isNullOrEmpty()) {
                                        fxClip.intensity = 0f
                                    }
                                }
                            }
                        }
                    }

                    clip.clipFilter.let { filterClip ->
                        filterClip.getFxDesc()?.let { id ->
                            matchUuidPair.forEach { pair ->
                                if (pair.key == id) {
                                    filterClip.desc = pair.value
                                    filterClip.packageId = pair.value
                                    if (pair.value.isNullOrEmpty()) {
                                        filterClip.intensity = 0f
                                    }
                                }
                            }
                        }
                    }

                    // Clip in, out and combined animations keep their slot. An empty new id sets
                    // the matching animation duration to 0.
                    clip.animation.inAnimationPackageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.inAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    clip.animation.inAnimationDuration = 0f
                                }
                            }
                        }
                    }

                    clip.animation.outAnimationPackageId?.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.outAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    clip.animation.outAnimationDuration = 0f
                                }
                            }
                        }
                    }

                    clip.animation.comAnimationPackageId.let { id ->
                        matchUuidPair.forEach { pair ->
                            if (pair.key == id) {
                                clip.animation.comAnimationPackageId = pair.value
                                if (pair.value.isNullOrEmpty()) {
                                    clip.animation.comAnimationDuration = 0f
                                }
                            }
                        }
                    }
                }
            }
        }

        // 将修复后的时间线写回草稿文件
        draftDir?.let {
            // The file written is editDraftPath, so the new ids remain after a reload. When
            // draftDir is null nothing is written, and only the timeline in memory changes.
            val newContent = editAftTimeLine?.let { timeline ->
                val context = EditorEngine.getInstance().streamingContext
                timeline.parseToJson(context, it)
            }
            Log.i(TAG, "generateNewEditPath: newContent:$newContent")
            FileIOUtils.writeFileFromString(editDraftPath, newContent)
        }
    }
}
