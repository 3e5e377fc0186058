package com.garmedex.template.case_edit

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.bean.StoryboardMaterialCorBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.global.AppInfo
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.common.utils.TrackUtil
import com.garmedex.common.video_compositing.VideoCompositingActivity
import com.garmedex.common.widget.CenterLayoutManager
import com.garmedex.room.entity.MyVideo
import com.garmedex.template.R
import com.garmedex.template.bean.CaseDetailBean
import com.garmedex.template.databinding.NewActivityCaseEditBinding
import com.galrarel.meishe.logic.utils.PathUtils
import com.pelnedex.business.bean.template.AftCaseStoryboardBean
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.sdk.meishesdk.NewCoverEditObserver
import com.sdk.meishesdk.interf.INewCoverEditHandler
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference

@AndroidEntryPoint
class CaseEditActivity2 : BaseActivity<NewCaseEditViewModel, NewActivityCaseEditBinding>() {

    private var mProjectId: String? = null
    private var mFrom = 0
    private var tailPath: String? = null
    private var mIsFinished = false
    private var compileTipDialog: CommonDialog? = null
    private var publishData: MyVideo.PublishData? = null
    private var centerLayoutManager: CenterLayoutManager? = null
    internal var mCaseDetailsBean: CaseDetailBean? = null

    internal fun showReshotTipDialog() {
        val dataText = SpannableStringBuilder()
        dataText.append("确认重新拍摄该分镜？\n拍摄视频将保存草稿，最多保存 ")
        var length = dataText.length
        dataText.append("3")
        // The span range is taken before "3" is appended, so only that single digit is styled and
        // clickable.
        dataText.setSpan(ReshotTipClickSpan(), length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        dataText.append(" 段")
        val builder = CommonDialog.Builder(this)
        builder.setTitle("提示")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确认重拍")
        builder.setDialogContext(dataText)
        builder.setCancelBtnClickListener { }
        builder.setSureBtnClickListener {
            permissionCheckRecord()
        }
        builder.build().show()
    }

    private fun goToPublish(showCover: String?) {
        var enableDeepEdit = false
        mProjectId?.let {
            enableDeepEdit = AftTimelineFromNewDraftManager.getEnableDeepEdit(it)
        }
        mViewModel.mUUID = PathUtils.getUUID()
        val hashMap = HashMap<String, String>()
        hashMap[mViewModel.moduleId] = "success"
        PropertiesUtil.saveValues("successCaseDraft", hashMap)
        val filePath =
            AppInfo.zipPath + "/" + mViewModel.moduleId + ".zip"
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        if (mViewModel.isUnlockAndReplaceStoryboard()) {
            AftTrackUtil.track(
                "czmk_dpmb_jsfj_production",
                HashMap<String, Any>()
            )
        }

        AftTrackUtil.track("Case_Production", hashMapOf<String, Any>().apply {
            put("caseID", mViewModel.moduleId)
            put("caseName", mCaseDetailsBean?.guideshootName?:"")
            put("source", AftTrackUtil.convertFrom(mFrom))
        })
        val trackArgs = TrackUtil.getCommonTrackMap()
        trackArgs["um_key_ShootingfollowingID"] = mViewModel.moduleId
        trackArgs["um_key_ShootingfollowingName"] = mCaseDetailsBean?.guideshootName?:""
        TrackUtil.umTrack(this, "UM_Event_ShootingfollowingProduction", trackArgs)
        // This report runs before mFrom may be changed to 25 below, so the reported source is
        // always the value from before the deep-edit override.
        val storyboardMaterialList = reportVideo()
        // A null publishData makes sort and form the text "null", because Kotlin's toString() on a
        // null receiver returns that string.
        val publishData2 = MyVideo.PublishData(publishData?.product_name, publishData?.sort.toString(), publishData?.form.toString(), publishData?.storyboard_count, publishData?.product_type, mViewModel.moduleId)
        val examsType = intent.getIntExtra("FROM_EXAMS", 0)
        val activityId = intent.getStringExtra("ACTIVITY_ID")
        val fromAftchaToDayAftnet = mCaseDetailsBean?.cover
        mViewModel.markLastUseTail(tailPath)
        // Deep-edit publishing overrides mFrom for the rest of this activity's life, not just this
        // launch.
        if (enableDeepEdit) {
            mFrom = 25
        }
        val currentProjectId = if (enableDeepEdit) AftTimelineFromNewDraftManager.currentProjectId else mProjectId
        Log.i("CaseEditActivity2", "goToPublish: mProjectId:$mProjectId")
        Log.i("CaseEditActivity2", "goToPublish: projectId:$currentProjectId")
        VideoCompositingActivity.launch(
            this@CaseEditActivity2, publishData2,
            mViewModel.coverPath, mViewModel.mUUID, 0,
            mFrom, activityId, examsType,
            mViewModel.fingerprintId, fromAftchaToDayAftnet, 1,
            enableDeepEdit, mViewModel.isUnlockAndReplaceStoryboard(),
            storyboardMaterialList, showCover, currentProjectId, mViewModel.moduleId
        )
        // The cover path is cleared after launch so a later publish does not reuse this cover.
        mViewModel.coverPath = null
    }

    private fun reportVideo(): ArrayList<StoryboardMaterialCorBean> {
        val storyboardMaterialList = arrayListOf<StoryboardMaterialCorBean>()
        for(storyboard in mAdapter.data) {
            var materialId: String? = null
            // If several drafts are selected, the last selected index wins. Storyboards without a
            // selected draft, or without an id, are left out of the report.
            storyboard.draftList?.forEachIndexed { index, it ->
                if (it.isSelected()) {
                    materialId = storyboard.id?.let { id -> getCloudMaterialId(id, index) }
                }
            }
            if (!materialId.isNullOrEmpty()) {
                val storyboardMaterial = StoryboardMaterialCorBean(
                    storyboard.id,
                    materialId,
                    "1"
                )
                storyboardMaterialList.add(storyboardMaterial)
            }
        }
        val bean = ReportVideoRequestBean(
            "5.6.4",
            mCaseDetailsBean?.id,
            "Android",
            AftTrackUtil.convertFrom(mFrom),
            "1",
            storyboardMaterialList
        )
        mViewModel.reportVideo(bean)
        return storyboardMaterialList
    }

    /**
     * 发布视频，生成视频封面提示框。
     */
    private fun showMakeCoverTipDialog() {
        // The dialog is built once and reused on later calls.
        if (compileTipDialog != null) {
            compileTipDialog?.show()
            return
        }
        val builder = CommonDialog.Builder(this)
        builder.setDialogContext("生成视频前，请制作一张封面")
        builder.setCancelBtnText("取消")
        builder.setSureBtnText("确定")
        builder.setCancelBtnClickListener { }
        builder.setSureBtnClickListener {
            toMakeVideoCoverPage()
        }
        compileTipDialog = builder.build()
        compileTipDialog?.show()
    }

    private fun toMakeVideoCoverPage() {
        makeCover()
    }

    /**
     *生成封面
     */
    private fun makeCover() {
        // With no project id, no cover editor opens and no handler is registered, so goToPublish
        // is never reached.
        mProjectId?.let {
            AftTimelineFromNewDraftManager.startCoverEdit(
                WeakReference<Activity>(this),
                it, false, 30
            )
            // Both callbacks of this handler end in goToPublish, so cancelling the cover edit
            // still publishes, just without a cover file.
            NewCoverEditObserver.setICoverEditHandler(CoverEditHandler())
        }
    }

    /**
     * switch storyboard index
     */
    internal fun indexStoryboard(position: Int, isNextStoryboard: Boolean, isTopSwitch: Boolean = false) {
        val item = mAdapter.getItem(position)
        // When moving forward, locked storyboards are skipped: is_locked 1, or is_locked 2 that is
        // not yet unlocked. The recursion stops at the last item, which is then shown even if it
        // is locked.
        if (isNextStoryboard && (
            item.is_locked() == 1 || (
                item.is_locked() == 2 && AftCaseStoryboardBeanExtension.getStoryboardUnlockState(item) == 0
        ))) {
            if (position < mAdapter.itemCount - 1) {
                indexStoryboard(position + 1, isNextStoryboard, false)
                return
            }
        }
        // Both stay 0 unless a sample range is chosen below, so seekTo gets (0, 0) in every other
        // branch.
        var startPos = 0L
        var endPos = 0L
        mBinding.rvCache.visibility = View.GONE
        mBinding.ivCacheEmptyImg.visibility = View.GONE
        mBinding.vodPlayer.visibility = View.VISIBLE
        mBinding.tvStoryboardTip.visibility = View.GONE
        mAdapter.setSelect(position)
        centerLayoutManager?.smoothScrollToPosition(mBinding.rvStoryboard, RecyclerView.State(), position)
        var isPlayMine = false
        switchBottomBtn(0)
        // Position 0 takes the else branch: it shows the player controls, hides the top switcher
        // and checks finish/preview state first.
        if (position > 0) {
            mBinding.llTopSwitcher.visibility = View.VISIBLE
            if (!item.teachUrl.isNullOrEmpty()) {
                switchTopSwitcher(1)
            } else {
                switchTopSwitcher(0)
            }
            if (isTopSwitch) {
                if (item.teachUrl.isNullOrEmpty()) {
                    startPos = item.begin_time
                    endPos = item.outponit
                    switchTopSwitcher(0)
                    mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                } else {
                    switchBottomBtn(1)
                    switchTopSwitcher(1)
                    mBinding.vodPlayer.play(item.teachUUID)
                }
            } else {
                if (item.draftList.isNullOrEmpty()) {
                    if (item.teachUrl.isNullOrEmpty()) {
                        startPos = item.begin_time
                        endPos = item.outponit
                        switchTopSwitcher(0)
                        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                    } else {
                        switchBottomBtn(0)
                        switchTopSwitcher(0)
                        mBinding.vodPlayer.play(mViewModel.mSampleUUID)
                        // When the sample ends and the teach entry is visible, it is opened
                        // automatically.
                        mBinding.vodPlayer.player?.setOnCompletionListener {
                            if (mBinding.llTeach.visibility == View.VISIBLE) {
                                mBinding.llTeach.performClick()
                            }
                        }
                    }
                } else {
                    // A storyboard with drafts plays the user's own footage through playMine
                    // instead of seeking the sample.
                    switchTopSwitcher(2)
                    switchBottomBtn(2)
                    isPlayMine = true
                }
            }

            // A finished case always shows nav 3. Otherwise it depends on drafts and on whether
            // this is the last storyboard, where 4 replaces 2.
            if (mIsFinished) {
                switchBottomNav(3)
            } else {
                if (item.draftList.isNullOrEmpty()) {
                    switchBottomNav(1)
                } else {
                    if (position == mAdapter.itemCount - 1) {
                        switchBottomNav(4)
                    } else {
                        switchBottomNav(2)
                    }
                }
            }
            // For is_locked 2, this overrides the bottom nav chosen above. Still-locked items hide
            // the top switcher and show nav 5. Unlocked ones use 6 when there are no drafts.
            if (item.is_locked() == 2) {
                mBinding.tvStoryboardTip.visibility = View.GONE
                if (AftCaseStoryboardBeanExtension.getStoryboardUnlockState(item) == 0) {
                    mBinding.llTopSwitcher.visibility = View.GONE
                    switchBottomNav(5)
                } else {
                    if (item.draftList.isNullOrEmpty()) {
                        switchBottomNav(6)
                    } else {
                        if (position == mAdapter.itemCount - 1) {
                            switchBottomNav(4)
                        } else {
                            switchBottomNav(2)
                        }
                    }
                    // A top-switch request keeps the switcher tab it already set.
                    if (!isTopSwitch) {
                        switchTopSwitcher(2)
                    }
                }
            }
            updateCacheRv()
            mBinding.vodPlayer.isShowControlLayout(false)
        } else {
            mBinding.vodPlayer.isShowControlLayout(true)
            mBinding.llTopSwitcher.visibility = View.GONE
            checkFinished()
            checkPreview()
            if (mIsFinished) {
                switchBottomNav(3)
            } else {
                switchBottomNav(0)
            }
            if (item.teachUrl.isNullOrEmpty()) {
                mBinding.vodPlayer.play(mViewModel.mSampleUUID)
            } else {
                mBinding.vodPlayer.play(item.teachUUID)
            }
        }
        // seekTo is skipped when the user's footage plays, so startPos and endPos only apply to
        // sample or teach playback.
        if (isPlayMine) {
            playMine()
        } else {
            mBinding.vodPlayer.seekTo(startPos, endPos)
        }
    }

    inner class ReshotTipClickSpan: ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(
                this@CaseEditActivity2, R.color.color_1875FF)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            showShortToast("一个分镜最多保存3段草稿，如需重拍，请保存草稿为无用草稿后，完成拍摄")
        }
    }

    private inner class CoverEditHandler : INewCoverEditHandler {
        override fun cancelAction() {
            goToPublish(null)
        }

        override fun onSaveCoverEdit(filename: String, isImageCover: Boolean) {
            goToPublish(filename)
        }
    }
}
