package com.garmedex.template.case_edit

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.toast
import com.garmedex.network.MMKVUtils
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.helper.DeepEditService
import com.garmedex.template.utils.SimpleEditObservable
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.widget.draft.copyFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CaseEditActivity2 : Hilt_CaseEditActivity2() {

    private var mProjectId: String? = null
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null

    var mCaseDetailsBean: CaseDetailBean? = null
    private var mCurrentState: Int = 0

    private var mute: Boolean = false

    var tailPath: String? = null

    override fun initListener() {

        mCacheAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                val selectedPosition = mAdapter.selectedPosition
                // Clicks are ignored until a storyboard item is selected.
                if (selectedPosition == -1) return@setOnItemClickListener
                setSelect(position)
                // The draft list comes from the selected storyboard, not from the clicked cache
                // position.
                val item = mAdapter.getItem(selectedPosition)
                val draftList = item.draftList
                val cache = getItem(position)
                // 只选中与当前缓存路径一致的草稿，并记录其下标
                draftList?.forEachIndexed { index, draft ->
                    draft.isSelected = draft.cachePath == cache.cachePath
                    if (draft.isSelected) {
                        // cacheSelectIndex is reached through the AftCaseStoryboardBeanExtension
                        // scope.
                        with(AftCaseStoryboardBeanExtension) {
                            item.cacheSelectIndex = index
                        }
                    }
                }

                playMine()

                // Image caches hide the re-edit and re-record voice options.
                if (FileUtils.isImageFile(cache.cachePath)) {
                    mBinding.llReedit.visibility = View.GONE
                    mBinding.llVoiceAgain.visibility = View.GONE
                } else {
                    mBinding.llReedit.visibility = View.VISIBLE
                    mBinding.llVoiceAgain.visibility = View.VISIBLE
                }
            }
        }

        mBinding.llCloud.setOnClickListener {
            continuousClick(COUNTS, DURATION)
        }

        mBinding.llHd.setOnClickListener {
            showUnlockStoryboardDialog()
        }

        mViewModel.isMute.observe(this) {
            mute = it
        }

        mBinding.ivTail.setOnClickListener {
            showTailDeleteDialog()
        }

    }


    private fun showTailDeleteDialog() {
        val builder = CommonDialog.Builder(this)
        builder.setDialogContext("是否确定取消片尾？")
        builder.setSureBtnText("确定")
        builder.setCancelBtnText("取消")
        builder.setSureBtnClickListener {
            val data = hashMapOf<String, Any>()
            AftTrackUtil.track("czmk_dpmb_cancel_click", data)
            tailPath = null
            // Removing the stored default tail for this module keeps it from being applied again.
            MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_${mViewModel.moduleId}")
            setTailUI()
            toast("已取消添加片尾", this)
        }
        builder.setCancelBtnClickListener {
        }
        builder.build().show()
    }


    fun toNextOrRecord() {
        // 1、6 进入录制，其余状态进入下一步
        when (mCurrentState) {
            1,
            6,
            -> {
                permissionCheckRecord()
            }
            2 -> {
                stepNext()
            }
            3,
            4,
            5,
            -> {

                stepNext()
            }
        }
    }


    private fun beforeCompileToDo() {
        val projectId = mProjectId
        val deepEdit = projectId?.let { AftTimelineFromNewDraftManager.getEnableDeepEdit(it) } ?: false
        // A cover is required unless deep edit is enabled for the project; a missing path or file
        // shows the tip and stops.
        if ((mViewModel.coverPath.isNullOrEmpty() ||
                mViewModel.coverPath?.let { File(it).exists() } == false) && !deepEdit
        ) {
            showMakeCoverTipDialog()
            return
        }
        // 拷贝一份封面
        mViewModel.coverPath?.let { coverPath ->
            val toCoverPath =
                AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
            FileUtils.copyFile(coverPath, toCoverPath)
            //替换为隔离的本地封面
            mViewModel.coverPath = toCoverPath
        }

        val myVideoInfo = mViewModel.findLocalVideoByModelId(mViewModel.moduleId)
        // With no local video for this module, publishing starts at once; otherwise the dialog
        // asks first.
        if (myVideoInfo == null) {
            goToPublish(showCover = mViewModel.coverPath ?: "")

            return
        }
        showCompileDialog{
                // A result of 1 deletes the local video before publishing.
                if (it==1){
                    mViewModel.deleteMyVideo(myVideoInfo)
                }
            goToPublish(showCover = mViewModel.coverPath ?: "")
        }
    }

    private fun previewAndEdit() {
        checkFinished()
        mProjectId ?: return

        DeepEditService.initDeepListener({ newCoverPath, isUsedToPublish ->
            var showCover = newCoverPath

            // The new cover is kept only when it is meant for publishing, but showCover still
            // passes newCoverPath on.
            mViewModel.coverPath = if (isUsedToPublish) newCoverPath else null

            if (!TextUtils.isEmpty(mViewModel.coverPath)) {
                val cover = File(newCoverPath)
                // A cover file that no longer exists is dropped, while showCover keeps the path it
                // was given.
                if (!cover.exists()) {
                    mViewModel.coverPath = null
                } else {
                    showCover = mViewModel.coverPath!!
                }

            }

            // 拷贝一份封面
            if (!mViewModel.coverPath.isNullOrEmpty()) {
                mViewModel.coverPath?.let {
                    val toCoverPath =
                        AppInfo.cachePathPic + "/" + System.currentTimeMillis() + ".jpg"
                    FileUtils.copyFile(it, toCoverPath)
                    //替换为隔离的本地封面
                    mViewModel.coverPath = toCoverPath
                }
            }
            goToPublish(showCover = showCover)
        }, {
            CommonAutoServiceLoader.getRoute()?.toFhlHostMakeTemplate(this)
        })

        // After a recorded failure, the reason is shown and the template download is retried
        // instead of editing.
        if (downloadFailMsg.isNotEmpty()) {
            mViewModel.showToast.value = "下载模板失败,原因是：$downloadFailMsg"
            preDownloadTemplateSource()
            return
        }

        // Registered before startSimpleEdit so that its first status events reach this observer.
        simpleEditObservable.addCallback("simpleEdit", SimpleEditObservable.SimpleEditObserver {

            // The dialog is updated from these results, so the handling runs on the UI thread.
            runOnUiThread {
                val status = it.status
                val msg = it.msg
                Log.i("CaseEditActivity2", "previewAndEdit: SimpleEditObserver:${status} msg:$msg")

                // Progress at 100 is skipped so the dialog is not reopened just as the download
                // completes.
                if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_PROGRESS && it.progress != 100) {
                    if (caseSourcePrepareDialog?.isShowing != true) {
                        showSourcePrepareDialog(false)
                        caseSourcePrepareDialog?.downloadState(1)
                    }
                    downloadFailMsg = ""

                }

                if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_START) {
                    // Start events tagged "SimpleEdit" open no dialog here.
                    if (msg != "SimpleEdit") {
                        if (caseSourcePrepareDialog?.isShowing != true) {
                            showSourcePrepareDialog(true)
                            caseSourcePrepareDialog?.downloadState(1)
                        }
                        downloadFailMsg = ""

                    }

                } else if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
                    // Only a success tagged "SimpleEdit" closes the dialog and unregisters; any
                    // other success just clears the failure message.
                    if (msg == "SimpleEdit") {
                        caseSourcePrepareDialog?.dismiss()
                        caseSourcePrepareDialog?.downloadState(0)
                        simpleEditObservable.removeCallback("simpleEdit")
                    }
                    downloadFailMsg = ""

                } else if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL) {
                    caseSourcePrepareDialog?.dismiss()
                    caseSourcePrepareDialog?.downloadState(-1)

                    mViewModel.showToast.value = "下载模板失败,原因是：$msg"
                    simpleEditObservable.removeCallback("simpleEdit")
                    downloadFailMsg = ""
                }
            }
        })

        AftTimelineFromNewDraftManager.startSimpleEdit(
            WeakReference(this)
        ) { status, msg, progress ->
            if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_START &&
                msg == "SimpleEdit"
            ) {
                preUpdateDraftMaterial()
            }
            simpleEditObservable.updateResult(
                SimpleEditObservable.CallbackResult(status, msg, progress)
            )
        }
    }

    /**
     * 更新用户编辑的内容到底层SDK
     */
    private fun preUpdateDraftMaterial() {
        Log.i("CaseEditActivity2", "preUpdateDraftMaterial: ")

        AftTimelineFromNewDraftManager.updateAllReplaceClip(
            replaceBeans = getReplaceBeans(list = mViewModel.mStoryboardBeans)
        )

        AftTimelineFromNewDraftManager.updateAllAudioRecordAgainClip(
            audioClipBeans = getAppAudioClipBeans(list = mViewModel.mStoryboardBeans)
        )

        AftTimelineFromNewDraftManager.updateAllVideoClipIsMute(
            muteMap = getVideoClipIsMute(mStoryboardBeans = mViewModel.mStoryboardBeans)
        )

        // setTailPath is always called, with the stored path or with an empty string when no tail
        // is set.
        tailPath?.let {
            AftTimelineFromNewDraftManager.setTailPath(tailPath = it)
        }
        if (tailPath == null) {
            AftTimelineFromNewDraftManager.setTailPath(tailPath = "")
        }
        mCaseDetailsBean?.guideshootName?.let { name ->
            mProjectId?.let { projectId ->
                AftTimelineFromNewDraftManager.setDraftName(projectId, name)
            }
        }

        DeepEditService.setGlobalEnvForSDK()
    }

    companion object {

        /**
         * Shared by every instance and kept after the activity closes; a failure message left here
         * makes the next previewAndEdit call retry the download instead of starting an edit.
         */
        var downloadFailMsg = ""

        /**
         * Callbacks stay registered under the key "simpleEdit" until a tagged success or any
         * failure removes them.
         */
        val simpleEditObservable = SimpleEditObservable()
    }

}
