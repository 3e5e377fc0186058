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
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

object AftTimelineFromNewDraftManager {
    private const val TAG: String = "AftTimelineFromNewDraftManager"
    private var currentProjectId: String = ""
    fun getCurrentProjectId(): String {
        return currentProjectId
    }

    fun setCurrentProjectId(currentProjectId: String) {
        this.currentProjectId = currentProjectId
    }

    /**
     * Starts as an empty string but can be set to null, so callers may see either.
     */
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

    private var currentTemplateId: String = ""
    fun getCurrentTemplateId(): String {
        return currentTemplateId
    }

    fun setCurrentTemplateId(currentTemplateId: String) {
        this.currentTemplateId = currentTemplateId
    }

    /**
     * LinkedHashMap keeps projects in insertion order.
     */
    private val timelineMap: MutableMap<String, AftTimelineBean> = LinkedHashMap()

    /**
     * This is built once, when the object is first initialised, from the draft root path at that
     * moment.
     */
    private val defaultPngPath: String =
        DraftManager.getInstance().draftRootPath + File.separator + "default_clip_pic.png"

    private val simpleEditTask: NewTaskBuilder = NewTaskBuilder()

    //是否需要恢复旧数据，默认是false
    private var isNeedToRecoverOldData: Boolean = false
    fun isNeedToRecoverOldData(): Boolean {
        return isNeedToRecoverOldData
    }

    fun setNeedToRecoverOldData(isNeedToRecoverOldData: Boolean) {
        this.isNeedToRecoverOldData = isNeedToRecoverOldData
    }

    const val PARAM_DIMEN_720P: Int = 0
    const val PARAM_DIMEN_1080P: Int = 1

    //合成状态
    const val COMPILE_STATUS_FAIL: Int = -1 //失败
    /**
     * Failure outcomes are negative (-1 failure, -2 hard-encode failure, -3 cancel). Begin,
     * progress and success run 0, 1, 2.
     */
    const val COMPILE_STATUS_BEGIN: Int = 0 //开始
    const val COMPILE_STATUS_PROGRESS: Int = 1 //进行中
    const val COMPILE_STATUS_SUCCESS: Int = 2 //合成成功
    const val COMPILE_STATUS_CANCEL: Int = -3 //取消
    const val COMPILE_HARD_ENCODE_FAIL: Int = -2 //硬编失败

    private var aftTrackLister: AftTrackLister? = null
    fun getAftTrackLister(): AftTrackLister? {
        return aftTrackLister
    }

    fun setAftTrackLister(aftTrackLister: AftTrackLister?) {
        this.aftTrackLister = aftTrackLister
    }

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

    interface AftTrackLister {
        fun track(eventName: String, params: HashMap<String, Any>)
    }

    fun getOssUrl(): String {
        // dev and uat share the test bucket. pro, and any type not listed, use the production
        // bucket.
        when (BaseUrlProvider.getCurrentUrlType()) {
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
            // The project counts as present only when both the draft directory and the edit draft
            // file exist. A projectId with no bean counts as absent.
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
        // Merges local edits onto the newly downloaded draft. The changes the user made (edit
        // draft compared with the original draft) are collected and applied to the downloaded
        // draft, and the result overwrites the edit draft. When getEnableDeepEdit returns true for
        // the project, nothing is read, merged or written.
        if (getEnableDeepEdit(projectId)) {
            return true
        }
        val aftTimelineBean: AftTimelineBean? =
            getAftTimelineBean(projectId)
        if (aftTimelineBean != null) {
            // If there is no edit draft, there are no local edits to carry over. The downloaded
            // draft is copied as the edit draft and no merge runs.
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
            val modifyCaptionList: MutableList<ModifyCaptionBean> = ArrayList<ModifyCaptionBean>()
            val modifyStickerList: MutableList<ModifyStickerBean> = ArrayList<ModifyStickerBean>()
            val modifyClipList: MutableList<ModifyVideoClipBean> = ArrayList<ModifyVideoClipBean>()
            val modifyCompoundCaptionList: MutableList<ModifyCompoundCaptionBean> =
                ArrayList<ModifyCompoundCaptionBean>()
            // This call fills modifyTimelineBean and the four lists from the edited model compared
            // with the original model. It must run before modifyEditTimelineDatas, which applies
            // them to newModel.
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
                // This only runs when draftDir is non-null. Otherwise the merged model is dropped
                // and the edit draft keeps its earlier content.
                val newContent: String? = newModel.parseToJson(
                    EditorEngine.getInstance().streamingContext,
                    it
                )
                Log.i(
                    TAG,
                    "generateNewEditPath: newContent:" + newContent
                )
                // This overwrites the edit draft, so a later call compares the merged result with
                // originDraftPath again.
                FileIOUtils.writeFileFromString(aftTimelineBean.editDraftPath, newContent)
            }
        }

        // True is returned on every path, even when no bean exists for projectId, so the result
        // does not show whether a merge or copy happened.
        return true
    }

}
