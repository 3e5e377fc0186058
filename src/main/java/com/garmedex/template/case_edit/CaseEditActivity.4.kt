package com.garmedex.template.case_edit

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.utils.TemplateDownloadUtil
import com.garmedex.template.widget.CaseSourcePrepareDialog
import com.galrarel.meishe.engine.editor.EditorController
import com.galrarel.meishe.logic.utils.PathUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@AndroidEntryPoint
class CaseEditActivity : Hilt_CaseEditActivity() {
    val COUNTS = 3

    // 双击事件封装，声明一个长度为2的数组
    var mHits = LongArray(2)

    // 双击事件封装，两次间隔双击时间
    val DURATION = (1000 * 1).toLong()

    private var tailPath: String? = null
    private var caseSourcePrepareDialog: CaseSourcePrepareDialog? = null
    private var compileTipDialog: CommonDialog? = null
    private var mFrom = 0


    //编辑完成按钮
    private fun stepNext() {

        // Once every storyboard is finished, the button goes to preview and editing instead of
        // jumping between storyboards.
        if (mIsFinished) {
            previewAndEdit()
        } else {
            // 跳到第一个可拍摄且没有草稿的分镜，没有则回到样片
            val data = mAdapter.data
            var nextIndex = 0
            // Index 0 is the sample clip, so the search starts at 1. If nothing matches, nextIndex
            // stays 0 and the sample is shown again.
            for (index in 1 until data.size) {
                val storyboard = data[index]
                if (storyboard.is_locked == 1) {
                    continue
                }
                // A storyboard with is_locked 2 can be used only after it is unlocked
                // (storyboardUnlockState other than 0). A storyboard with is_locked 1 is always
                // skipped.
                if (storyboard.is_locked == 2 && storyboard.storyboardUnlockState == 0) {
                    continue
                }
                // The first usable storyboard with a null or empty draft list wins. Storyboards
                // that already have drafts are passed over.
                if (storyboard.draftList.isNullOrEmpty()) {
                    nextIndex = index
                    break
                }
            }


            indexStoryboard(nextIndex, true)
        }
    }

    private fun continuousClick(count: Int, time: Long) {
        // Shifts the click times left, keeping the newest in the last slot. The dialog fires when
        // the oldest kept click is within DURATION (1000 ms) of now, so with two slots that means
        // two clicks within one second.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续点击
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // The slots start at 0, so a first click does not fire unless uptime is under DURATION.
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Zeroed slots stop earlier clicks from counting again. With COUNTS = 3, the next
            // trigger needs three clicks within DURATION.
            mHits = LongArray(COUNTS) //重新初始化数组
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val builder = CommonDialog.Builder(this)
        builder.apply {
            setTouOutSize(false)
            setDialogContext("是否保存当前分镜的草稿到相册")
            setCancelBtnText("取消")
            setSureBtnText("确定")
            setSureBtnClickListener {
                saveGallery()
            }
        }.build().show()

    }

    /**
     *  保存草稿到相册
     */


    private fun saveGallery() {
        val selectedPosition = mAdapter.selectedPosition
        // Position 0 is the sample clip, which has no drafts of its own.
        if (selectedPosition == 0) {
            mViewModel.showToast.value = "当前选中项是样片"
            return
        }
        val item = mAdapter.getItem(selectedPosition)
        if (item.draftList.isNullOrEmpty()) {
            mViewModel.showToast.value = "当前选中项没有草稿"
            return
        }
        item.draftList!!.forEachIndexed { index, it ->
            val path = it.cachePath
            // cachePath must contain a dot. The suffix keeps the dot, for example ".mp4".
            val indexOf = path.lastIndexOf(".")
            val suffix = path.substring(indexOf)

            // A fresh UUID per draft keeps several drafts of the same storyboard from overwriting
            // each other.
            val videoSavePath = PathUtils.getStoryboardSavePath(
                PathUtils.getVideoSaveName(
                    mViewModel.templateId + "_storyboard" + selectedPosition
                            + "_" + mViewModel.createUUID(), suffix
                )
            )
            copySdcardFile(path, videoSavePath)
            // Without a media scan, the copied file does not show up in the gallery.
            com.galrarel.meishe.base.utils.FileUtils.notifySystemToScan(videoSavePath);
        }
        mViewModel.showToast.value = "保存相册成功"
    }

    private fun copySdcardFile(fromFile: String, toFile: String) {
        var fosfrom: InputStream? = null
        var fosto: OutputStream? = null
        try {
            fosfrom = FileInputStream(fromFile)
            fosto = FileOutputStream(toFile)
            val bt = ByteArray(1024)
            var c: Int
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while (fosfrom.read(bt).also { c = it } > 0) {
                fosto.write(bt, 0, c)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Each stream is closed in its own try, so a failing close of one still closes the
            // other.
            try {
                fosfrom?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fosto?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private var mIsFinished = false
    internal fun showReshotTipDialog() {
        val dialogText = SpannableStringBuilder()
        val text = "确认重新拍摄该分镜？\n拍摄视频将保存草稿，最多保存 "
        val text_ = "3"
        val text__ = " 段"
        var start = 0
        dialogText.append(text)
        // The span offset is taken after the first text, so it covers only the "3" (one
        // character).
        start = dialogText.length
        dialogText.append(text_)
        dialogText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }, start, start + text_.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        dialogText.append(text__)
        CommonDialog.Builder(this).apply {
            setTitle("提示")
            setCancelBtnText("取消")
            setSureBtnText("确认重拍")
            setDialogContext(dialogText)
            setCancelBtnClickListener { }
            setSureBtnClickListener {
                permissionCheckRecord()
            }
        }.build().show()
    }

    private var mCaseDetailsBean: CaseDetailBean? = null

    private var publishData: MyVideo.PublishData? = null
    private fun compileSuccess(isDeepEdit: Boolean = false) {
        // Each compile gets a new UUID, which is then handed to the compositing screen.
        mViewModel.mUUID = PathUtils.getUUID()
        PropertiesUtil.saveValues("successCaseDraft", hashMapOf<String, String>().apply {
            this[mViewModel.moduleId] = "success"
        })
        // The downloaded zip for this module is deleted once compiling succeeds.
        val zipName = AppInfo.zipPath + "/" + mViewModel.moduleId + ".zip"
        val file = File(zipName)
        if (file.exists()) {
            file.delete()
        }
        if (mViewModel.isUnlockAndReplaceStoryboard) {
            AftTrackUtil.track("czmk_dpmb_jsfj_production", hashMapOf())
        }
        AftTrackUtil.track("Case_Production", hashMapOf<String, Any?>().apply {
            this["caseID"] = mViewModel.moduleId
            this["caseName"] = mCaseDetailsBean?.guideshootName ?: ""
            this["source"] = AftTrackUtil.convertFrom(mFrom)
        });
        //友盟
        val commonTrackMap = TrackUtil.getCommonTrackMap()
        commonTrackMap["um_key_ShootingfollowingID"] = mViewModel.moduleId
        commonTrackMap["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName ?: ""
        TrackUtil.umTrack(this, "UM_Event_ShootingfollowingProduction", commonTrackMap);

        val storyboardMaterialList = reportVideo()
        val data = MyVideo.PublishData(
            publishData?.product_name,
            publishData?.sort.toString(),
            publishData?.form.toString(),
            publishData?.storyboard_count,
            publishData?.product_type,
            mViewModel.moduleId,
        )
        val fromExams = intent.getIntExtra("FROM_EXAMS", 0)
        val activityId = intent.getStringExtra("ACTIVITY_ID")
        val coverImagePath = mCaseDetailsBean?.cover
        // Stores the tail used before leaving the screen.
        mViewModel.markLastUseTail(tailPath)
        VideoCompositingActivity.launch(
            this,
            data,
            mViewModel.coverPath,
            mViewModel.mUUID,
            0, mFrom,
            activityId,
            fromExams,
            mViewModel.fingerprintId,
            coverImagePath,
            1,
            isDeepEdit,
            mViewModel.isUnlockAndReplaceStoryboard,
            storyboardMaterialList,
            mViewModel.coverPath,
            null, mViewModel.moduleId
        )
        // Compile settings are cleared after the launch call, so the next edit starts from
        // defaults.
        EditorController.getInstance().clearCompileConfigurations()
    }


    private fun reportVideo(): ArrayList<StoryboardMaterialCorBean> {
        val storyboardMaterialList = arrayListOf<StoryboardMaterialCorBean>()
        mAdapter.data.forEach { storyboard ->
            var materialId: String? = null
            // If several drafts are selected, the last selected index wins.
            storyboard.draftList?.forEachIndexed { index, it ->
                if (it.isSelected) {
                    storyboard.id?.let { it1 ->
                        materialId = getCloudMaterialId(it1, index)
                    }
                }
            }
            // Only storyboards with a non-empty cloud material id are reported and returned.
            if (!materialId.isNullOrEmpty()) {
                val bean = StoryboardMaterialCorBean(storyboard.id, materialId, "1")
                storyboardMaterialList.add(bean)
            }
        }
        val reportVideoRequestBean = ReportVideoRequestBean(
            "5.6.4",
            mCaseDetailsBean?.id,
            "Android",
            AftTrackUtil.convertFrom(mFrom),
            "1",
            storyboardMaterialList
        )
        mViewModel.reportVideo(reportVideoRequestBean)
        return storyboardMaterialList
    }


    //生成视频检查
    private fun showCompileTipDialog() {
        // Compiling needs the template installed. After a failed install the error dialog is
        // shown; otherwise the download dialog opens.
        if (!mViewModel.mIsTemplateInstall) {
            if (mViewModel.mIsTemplateInstallError) {
                showTemplateInstallErrorDialog()
            } else {
                showSourcePrepareDialog()
            }
            return
        }

        // The dialog is built once and reused on later taps.
        if (compileTipDialog != null) {
            compileTipDialog!!.show()
        } else {
            CommonDialog.Builder(this).apply {
                setDialogContext("生成视频前，请制作一张封面")
                setCancelBtnText("取消")
                setSureBtnText("确定")
                setCancelBtnClickListener { }
                setSureBtnClickListener {
                    toMakeVideoCoverPage()
                }
            }.build().also { compileTipDialog = it }.show()
        }
    }

    private fun showSourcePrepareDialog() {
        // A download starts on every call, but only when the space check passes.
        checkFolderSpace() { legalSpace ->
            if (legalSpace) {
                mViewModel.getNewTemplateFullV2()
            }
        }
        if (caseSourcePrepareDialog == null) {
            caseSourcePrepareDialog = CaseSourcePrepareDialog(this)
            caseSourcePrepareDialog!!.setOnDismissListener { }
            caseSourcePrepareDialog!!.show()
            caseSourcePrepareDialog!!.onReloadListener(object : CaseSourcePrepareDialog.OnReloadListener {
                override fun onReload() {
                    mViewModel.getNewTemplateFullV2()
                }

                override fun onLoadResult(isSuccess: Boolean, message: String?) {
                    if (!isSuccess) {
                        // Sets the error flag, so the next compile attempt shows the install error
                        // dialog instead.
                        mViewModel.mIsTemplateInstallError = true
                    }
                }
            })
        } else {
            caseSourcePrepareDialog?.show()
        }
    }

    private fun checkTemplateStatus() {
        if (TemplateDownloadUtil.checkFinished()) {
            if (caseSourcePrepareDialog?.isShowing == true) {
                mViewModel.mIsTemplateInstall
            }
            caseSourcePrepareDialog?.dismiss()
            caseSourcePrepareDialog?.downloadState(0)
        }
    }

    private fun getCloudMaterialId(storyboardId: String, position: Int): String? {
        // An out-of-range position or a missing storyboard id gives null.
        return cloudMaterialArr.getOrNull(position)?.get(storyboardId)
    }

}
