package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.modify.ModifyCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyCompoundCaptionBean
import com.pelnedex.business.bean.newDraft.modify.ModifyStickerBean
import com.pelnedex.business.widget.draft.DraftManager
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.ResourceUtils
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import java.io.File

/**
 * 按项目缓存草稿信息，并通过对比编辑后与原始时间线生成修改记录
 */
object AftTimelineFromNewDraftManager {


    /**
     * Cache of beans keyed by project id. An entry stays until deleteAftTimelineBean removes it,
     * so later lookups reuse its paths and parsed timeline.
     */
    private val timelineMap: MutableMap<String, AftTimelineBean> =
        mutableMapOf<String, AftTimelineBean>()

    /**
     * Changed only by setDraftUrl. Several methods use it as their default project id.
     */
    private var currentProjectId = ""
    private var currentCaseId: String? = ""
    private var currentCaseName: String? = ""

    fun setCase(caseId: String?, caseName: String?) {
        this.currentCaseId = caseId
        this.currentCaseName = caseName
    }


    /**
     * 为模板首次准备草稿时置为true
     */
    private var isNeedToRecoverOldData = false

    private const val originDraftJsonName = "originAftConfig.json"
    private const val editDraftJsonName = "editAftConfig.json"
    private const val customConfigJsonName = "aftconfig.json"
    private const val downloadDraftJsonName = "downloadAftConfig.json"
    private const val coverDraftJsonName = "cover.json"
    private val defaultPngPath: String =
        DraftManager.getInstance().draftRootPath + File.separator + "defaultPng/default.png"


    /**
     *  准备编辑用的草稿json
     *  未下载草稿时返回false
     */
    fun prepareEditDraftJson(projectId: String = currentProjectId, templateId: String = "", mustReplace: Boolean = false): Boolean {
        // Returns false only when the downloaded draft file is missing. A null projectId gives no
        // bean and falls through to true.
        getAftTimelineBean(projectId)?.let {
            if (!FileUtils.isFileExists(it.downloadDraftPath)) {
                ToastUtils.showShort("请先下载草稿")
                return false
            }
            currentTemplateId = templateId
            // On first preparation, origin and edit are both copied from the download. The recover
            // flag is raised only when a template id was given, and it is never cleared here.
            if (!FileUtils.isFileExists(it.originDraftPath)) {
                FileUtils.copy(it.downloadDraftPath, it.originDraftPath)
                FileUtils.copy(it.downloadDraftPath, it.editDraftPath)
                if (currentTemplateId.isNotEmpty()) {
                    isNeedToRecoverOldData = true
                }
            } else {
                val downloadJsonMd5 = FileUtils.getFileMD5ToString(it.downloadDraftPath)
                val originJsonMd5 = FileUtils.getFileMD5ToString(it.originDraftPath)
                Log.i(TAG, "prepareEditDraftJson: downloadMd5:${downloadJsonMd5}")
                Log.i(TAG, "prepareEditDraftJson: originMd5:${originJsonMd5}")
                // Origin is overwritten only after the new edit json was generated. If generation
                // fails, the MD5 values still differ, so the next call tries again.
                if (!downloadJsonMd5.equals(originJsonMd5)) {
                    // 下载的草稿json变了，生成新的edit json
                    val getNewEditPathSuccess = generateNewEditPathByEditJson()
                    Log.i(TAG, "prepareEditDraftJson: getNewEditPathSuccess:${getNewEditPathSuccess}")
                    if (getNewEditPathSuccess) {
                        FileUtils.copy(it.downloadDraftPath, it.originDraftPath)
                    }
                }
            }
            return true
        }
        return true
    }

    private var currentTemplateId = ""

    fun getEditDraftPath(projectId: String): String {
        val bean = getAftTimelineBean(projectId)
        // With no bean, toString() on null yields the text "null", not an empty string.
        return bean?.editDraftPath.toString()
    }

    fun getDraftDir(projectId: String = currentProjectId): String {
        val bean = getAftTimelineBean(projectId)
        return bean?.draftDir.toString()
    }

    fun getDraftName(projectId: String): String {
        val bean = getAftTimelineBean(projectId)
        // A name stored the old way wins over draftName. It is removed after being copied, so this
        // branch runs once per project.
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
        currentProjectId = projectId
        bean?.draftUrl = jsonUrl
        Log.i(TAG, "setDraftUrl: ossUrl:${getOssUrl()}")
        // Strips the service prefix and the config file name from the url. If getOssUrl() returns
        // "X", then "X/a/b/aftconfig.json" becomes "a/b". Every occurrence of each piece is
        // replaced, not just the ends.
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


    fun getAftTimelineBean(projectId: String?, realUpdate: Boolean = false, isOmDraftDir: Boolean = false): AftTimelineBean? {
        projectId?.let {
            var bean: AftTimelineBean? = timelineMap[projectId]
            // A cached bean is rebuilt only when realUpdate is set. Otherwise paths, cleared lists
            // and the parsed timeline are returned as they were.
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
                    if (FileUtils.isFileExists(bean.editDraftPath)) {
                        if (!FileUtils.isFileExists(newEditDraftPath)) {
                            FileUtils.rename(bean.editDraftPath, customConfigJsonName)
                        }
                    }
                    bean.editDraftPath = bean.draftDir + File.separator + customConfigJsonName
                } else {
                    // Reverse of the deep edit case: aftconfig.json is renamed back only when
                    // editAftConfig.json is missing, and the path stays on editAftConfig.json.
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
                // If the edit file does not exist, any timeline already held in the bean is kept.
                if (bean.editAftTimeLine == null || realUpdate) {
                    if (FileUtils.isFileExists(bean.editDraftPath)) {
                        val editData = FileIOUtils.readFile2String(bean.editDraftPath)
                        bean.editAftTimeLine = AftGsonContext.getInstance().fromJson<AftTimeLine>(editData, AftTimeLine::class.java)
                    }
                }

                // The timeline's project name is only a fallback and never replaces a name already
                // set.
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
        timelineMap.remove(projectId)
    }

    fun copyFileToDefaultPng() {
        // The assets folder is copied only while default.png is absent, so an existing file is
        // left untouched.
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
        bean?.clipTailPath = tailPath
        Log.i(TAG, "setClipTail: tailPath:${tailPath}")
    }


    private const val TAG = "AftTimelineFromNewDraftManager"


    /**
     * Only clips whose id exists in both timelines are compared. Clips added or deleted in the
     * edit produce no record. A bean is collected only when updateModify marks at least one field
     * as changed.
     */
    private fun getModifyCompoundBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyCompoundCaptionBeans: MutableList<ModifyCompoundCaptionBean>,
    ) {
        editTimeline?.timelineCompoundCaptions?.forEach { editCompoundCaptionClip ->
            val originCompoundCaptionClip = originAftTimeline?.findCompoundCaptionClip(editCompoundCaptionClip.id)
            val modifyBean = ModifyCompoundCaptionBean(clipId = editCompoundCaptionClip.id)
            originCompoundCaptionClip?.let {
                // Text items are matched by index, walking the original's items. A null edited
                // text is never recorded as a change.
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

    /**
     * Same rules as the compound caption diff, without text. Only changed timing and transform
     * fields are set.
     */
    private fun getModifyStickerBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyStickerBeans: MutableList<ModifyStickerBean>,
    ) {
        editTimeline?.timelineStickers?.forEach { editSticker ->
            val originSticker = originAftTimeline?.findStickerClip(editSticker.id)
            val modifyBean = ModifyStickerBean(clipId = editSticker.id)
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

    /**
     * Same rules as the compound caption diff, with a single text field compared directly.
     */
    private fun getModifyCaptionBeans(
        editTimeline: AftTimeLine?,
        originAftTimeline: AftTimeLine?,
        modifyCaptionBeans: MutableList<ModifyCaptionBean>,
    ) {
        editTimeline?.timelineCaptions?.forEach { editCaption ->
            val originCaption = originAftTimeline?.findCaptionClip(editCaption.id)
            val modifyBean = ModifyCaptionBean(clipId = editCaption.id)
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

}
