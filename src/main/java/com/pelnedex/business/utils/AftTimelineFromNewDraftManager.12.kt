package com.pelnedex.business.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.interf.ICompileVideoCallback
import com.sdk.aftvideosdk.AftCoverConfigData
import com.sdk.aftvideosdk.AftTimeLine
import com.sdk.aftvideosdk.adapter.AftGsonContext
import com.sdk.common.utils.FileIOUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.EditorEngine
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class AftTimelineFromNewDraftManager {

    companion object{
        /**
         * 当前的草稿projectId
         */
        private var currentProjectId: String = ""

    }

    /**
     * 复制路径更改草稿 直接替换
     * @param projectId String
     * @param newProjectId String
     */
    private fun copyUploadDraftWithNewProjectId(projectId: String, newProjectId: String) {
        // With equal ids there is nothing to copy or rewrite.
        if (projectId == newProjectId) return
        val beforeBean: AftTimelineBean? = getAftTimelineBean(projectId)
        if (!FileUtils.isFileExists(beforeBean?.draftDir)){
            return
        }
        // The new path replaces every occurrence of the old id in the directory path, so
        // ".../p1/draft" with p1 to p2 becomes ".../p2/draft". Any other part of the path that
        // contains the old id changes as well.
        val afterDraftDir = beforeBean?.draftDir?.replace(projectId, newProjectId)
        FileUtils.copy(beforeBean?.draftDir, afterDraftDir)
        // The bean is looked up by the new id after copying, so every rewrite below edits only the
        // copy. The source draft keeps its old projectId.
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
            // The cover config serializes without the streaming context, unlike the timeline
            // drafts.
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
    private fun modifyDraftWithNewProjectId(projectId: String, newProjectId: String){
        if (projectId == newProjectId) return
        val beforeBean: AftTimelineBean? = getAftTimelineBean(projectId)
        // Without a bean there is nothing to rewrite, but the old id's entry is still deleted.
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
        // If the edit draft does not parse, nothing has been written yet. The draft stays entirely
        // under the old id and the directory is not renamed.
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
        // The rename comes last because every path on beforeBean points into the old directory.
        // Renaming first would make the reads and writes above miss their files.
        FileUtils.rename(beforeBean.draftDir, newProjectId)
        // The old id's bean is removed only after a successful rename attempt. An early return
        // above leaves it registered.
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
        val currentTimelineBean = getAftTimelineBean(projectId)
        // Only an existing bean is checked. When there is no bean, uploadDraft still runs and
        // receives null.
        if (currentTimelineBean != null){
            if (!currentTimelineBean.checkDraftCanUpload()){
                ToastUtils.showLong("当前草稿不完善，不能上传")
                return
            }
        }
        // The upload is tied to the activity's lifecycle and is cancelled with it. If the
        // reference is null or cleared, nothing launches and the callback never fires.
        activity?.get()?.lifecycleScope?.launch {
            uploadDraft(currentTimelineBean, userId, callback)
        }
    }

    /**
     * 检查当前草稿是否可以上传，草稿为空时不能上传
     */
    fun AftTimelineBean.checkDraftCanUpload() : Boolean{
        // Only the edit draft file is required. The download, origin and cover drafts are optional
        // here.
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
        val aftTimelineBean = getAftTimelineBean(projectId)
        // The output paths are stored on the bean before the timeline check, so they stay set even
        // when compiling is skipped.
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
        // This always reads the current project and takes no projectId parameter.
        val aftTimelineBean = getAftTimelineBean(currentProjectId)
        aftTimelineBean?.apply {
            val findResult = stickerClipCovers.filter {
                it.key  == packageId
            }
            // No bean or no matching packageId gives an empty string.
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
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.apply {
            // No bean or an empty replace list counts as fully filled, so the result is true.
            if (replaceClipBeans.isNotEmpty()){
                 val unFillReplaceClip = replaceClipBeans.any {
                    !it.isReplace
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
        val aftTimelineBean = getAftTimelineBean(projectId)
        aftTimelineBean?.apply {
            // "片尾" is returned only for the end clip and only when a tail path is set. Otherwise
            // the end clip gets a numbered name like the rest.
            if (clipTailPath.isNullOrEmpty().not() && end){
                return "片尾"
            }
        }
        // Names are 1-based, so currentIndex 0 gives "分镜1".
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

}
