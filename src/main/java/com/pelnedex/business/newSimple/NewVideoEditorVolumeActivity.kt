/*
 * Lets the user adjust the volume of either the background music or one video clip with a single
 * SeekBar, where volume is progress divided by progressRatio. The clip list and the BGM button
 * pick the target: a null mCurrentVideoClip in the view model means BGM, otherwise the selected
 * clip. Programmatic progress changes only refresh the label and record mLastProgress, while user
 * drags write the volume into the view model. Dragging to 0 opens a mute prompt, whose cancel path
 * restores mLastProgress and writes it back through fromDismissDialog. Confirm and back both save
 * the volumes locally and to the draft, then finish.
 */
package com.pelnedex.business.newSimple

import android.graphics.Color
import android.graphics.RectF
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.smootcore.dp2px
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationH
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.newSimple.adapter.TimelineVideoClipAdapter
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleVoiceBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ex.getFdp
import com.sdk.meishesdk.bean.MeicamVideoClip
import kotlin.math.abs
import kotlin.math.round

class NewVideoEditorVolumeActivity : NewBaseSimpleEditActivity<ActivitySimpleVoiceBinding>() {
    companion object {
        private const val TAG = "NewVideoEditorVolumeAct"
        private const val VOICE_GUIDE_KEY = "aft_edit_voice_guide_key"
    }

    private var mDialog: CommonDialog? = null

    /**
     * Starts empty; initData fills it with the view model's edit clips.
     */
    private val mAdapter: TimelineVideoClipAdapter by lazy {
        TimelineVideoClipAdapter(mutableListOf())
    }

    override fun createBinding(): ActivitySimpleVoiceBinding {
        return ActivitySimpleVoiceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        Log.i(TAG, "initView: mViewModel projectId:${mViewModel.projectId}")
        with(mBinding.recyclerView) {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationH(20))
            adapter = mAdapter
        }
    }

    override fun initData() {

        mAdapter.setNewData(mViewModel.mEditVideoClips)
        // Posted so the SeekBar is laid out before changeTvProgressLocation reads its width. A
        // SeekBar does not call onProgressChanged when it is given the value it already holds, so
        // a restored value of 0 is pushed through updateVolume by hand. With fromUser false, that
        // call only moves and sets the label.
        mBinding.seekBar.post {
            // A BGM volume of 1.0 gives progress 25, and a null volume falls back to 0.
            val progress = round(mViewModel.getBGM()?.times(progressRatio) ?: 0.0).toInt()
            mBinding.seekBar.progress = progress
            if (mBinding.seekBar.progress == 0) {
                mBinding.seekBar.logI("initTimeLine: init progress is 0,should trigger updateProgress manual")
                updateVolume(0, false)
            }
        }

    }

    override fun showGuideIfNeed() {
        // Posted so both view locations are measured first.
        mBinding.recyclerView.post {
            val timelineRect = mBinding.flTimeLinePlay.getViewLocation()
            val confirmRect = mBinding.flBottom.getViewLocation()

            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            // The highlight runs the full width, since left stays 0. It spans from the bottom of
            // the timeline area to the top of the bottom bar, with both edges shifted up by the
            // status bar height.
            val rectF = RectF().apply {
                top = timelineRect.bottom - statusBarHeight
                bottom = confirmRect.top - statusBarHeight
                right = ScreenUtils.getScreenWidth().toFloat()
            }
            val controllerBuilder = Controller.Builder(this)
            controllerBuilder.setLabel(VOICE_GUIDE_KEY)
            controllerBuilder.setSelfControl(true)
            controllerBuilder.setAlwaysShow(false)
            controllerBuilder.setShowDelayed(60L)

            val guidePage = GuidePage()
            guidePage.layoutId = R.layout.cut_editor_voice_guide_content_layout
            guidePage.cancelable = false
            // Places the tip card so its bottom edge sits 15dp above the timeline area's bottom
            // edge. The OK button counts the guide as shown, then advances or removes it.
            guidePage.layoutInflaterObserver = { tipView, controller ->
                tipView.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                    controller.increaseShowTime()
                    controller.showNextOrRemove()
                }
                val vFrameTip = tipView.findViewById<View>(R.id.card_content)
                val mlp = vFrameTip.layoutParams as ViewGroup.MarginLayoutParams
                mlp.topMargin = (timelineRect.bottom - statusBarHeight - dp2px(15f) - mlp.height).toInt()
                vFrameTip.layoutParams = mlp

            }
            guidePage.backgroundColor = Color.parseColor("#CC000000")

            controllerBuilder.addGuidePage(guidePage.addHighlight(rectF))
            controllerBuilder.show()

        }
    }

    override fun metaData(): Any? {
        return null
    }

    override fun initListener() {

        // When playback enters a different clip, that clip is selected without seeking, so
        // playback is not interrupted. Index -1 means no clip matched and is ignored.
        tlFragment.playingPosCallBack = {
            val index = mViewModel.calculateCurrentClipIndex(it)
            if ((mViewModel.mCurrentVideoClip == null || index != mViewModel.mCurrentVideoClip?.index) && index != -1
            ) {
                selectStoryBoard(index, false)
            }
        }

        mBinding.tvConfirm.setOnClickListener {

            // Each tracking event fires only if that kind of volume was written during this
            // screen.
            if (isChangeBGM) {
                AftTimelineFromNewDraftManager.getAftTrackLister()?.track("czmk_dpmb_tzylbjy_Save", hashMapOf())
            }
            if (isChangeClipVolume) {
                AftTimelineFromNewDraftManager.getAftTrackLister()?.track("czmk_dpmb_tzylfj_Save", hashMapOf())
            }

            // Same save sequence as onBackPressed.
            mViewModel.saveOperationToLocalVolumeValue()
            mViewModel.saveOperationToDraft()
            finish()
        }
        // 防止重复点击: 点击后1秒内不可再次点击
        val resetView: View = mBinding.tvReset
        resetView.setOnClickListener {
            resetView.isClickable = false
            reset()
            resetView.postDelayed({ resetView.isClickable = true }, 1000L)
        }

        mBinding.liBGM.setOnClickListener {
            // Acts only when a clip is selected, and switches the target to BGM; clearing
            // mCurrentVideoClip is what makes isOperatingBGM true. The new progress arrives as a
            // non-user change, so it updates the label and mLastProgress but writes no volume.
            if (mAdapter.getCurrentIndex() != -1) {
                tlFragment.seekTimeLine(0)
                mViewModel.mCurrentVideoClip = null
                mBinding.ivBGM.setBackgroundResource(R.drawable.cut_shape_ff872a_stoke_8dp)
                mBinding.tvBGM.setTextColor(ContextCompat.getColor(this, R.color.cut_color_ff872a))
                mAdapter.cancelChoose()
                Log.i("TAG", "initLister: ratio:$progressRatio")
                val progress = round(mViewModel.getBGM()?.times(progressRatio) ?: 0.0).toInt()
                mBinding.seekBar.progress = progress
            }
        }




        mAdapter.setOnItemClickListener { adapter, view, index ->
            selectStoryBoard(index, true)
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                Log.i(
                    "VideoEditorVoiceActivity",
                    "onProgressChanged: progress is $progress fromUser $fromUser"
                )

                // Programmatic moves (clip selection, BGM switch, reset, dialog) become the value
                // a cancelled mute prompt returns to. User drags are recorded only when tracking
                // stops.
                if (!fromUser) {
                    this.logI("onProgressChanged: updateLastProgress: ${seekBar?.progress}")
                    saveLastProgress()
                }

                updateVolume(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Playback pauses while dragging and resumes in onStopTrackingTouch.
                tlFragment.videoPlayPause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 弹窗已关闭时记录当前进度
                if (mDialog?.isShowing != true) {
                    this.logI("onStopTrackingTouch: updateLastProgress")
                    saveLastProgress()
                }

                setTvReSetShow()
                // Replays the selected clip's range so the new volume can be heard. In BGM mode,
                // playback restarts from 1 unless the volume is 0.
                if (mViewModel.mCurrentVideoClip != null) {
                    tlFragment.play(
                        mViewModel.mCurrentVideoClip!!.inPoint,
                        mViewModel.mCurrentVideoClip!!.outPoint
                    )
                } else {
                    if (seekBar.progress != 0) {
                        tlFragment.play(1)
                    }
                }

            }

        })


    }


    /**
     * 点击当前Clip对应的Item方法
     * @param position Clip对应所在的position
     * @param isNeedToSeek 传false 为当前时间线播放,传true则为Clip联动seek方法
     */
    private fun selectStoryBoard(position: Int, isNeedToSeek: Boolean) {
        // Index -1 means BGM was the target, so its highlight is cleared before a clip takes over.
        if (mAdapter.getCurrentIndex() == -1) {
            mBinding.ivBGM.setBackgroundResource(R.color.transparent)
            mBinding.tvBGM.setTextColor(ContextCompat.getColor(this, R.color.white_a20))
        }
        // Reselecting the current item only refreshes the reset button.
        if (mAdapter.getCurrentIndex() != position) {
            mAdapter.chooseItem(position)
            val clip = mViewModel.selectSomeVideoClip(position)
            // getClipVolume takes no clip argument, so it is read only after selectSomeVideoClip.
            // The seek target is the clip midpoint: inPoint 0 and outPoint 4,000,000 give
            // 2,000,000.
            if (clip != null) {
                //Timeline更新
                val progressRange = clip.inPoint + ((clip.outPoint - clip.inPoint) / 2)
                //获取Clip的volume转化为seekBar的进度属性
                val clipVolume = mViewModel.getClipVolume()

                val proressValue = round(clipVolume?.times(progressRatio) ?: 0.0).toInt()
                Log.i(TAG, "selectStoryBoard: proressValue:${proressValue}")
                mBinding.seekBar.progress = proressValue

                // Only taps seek; when called from the playback callback, the timeline is already
                // inside the clip.
                if (isNeedToSeek)
                    tlFragment.seekTimeLine(progressRange)
                centerLayoutManager.smoothScrollToPosition(
                    mBinding.recyclerView,
                    RecyclerView.State(),
                    position
                )
            }
        }
        setTvReSetShow()
    }


    /**
     * @param progress 进度值
     * @param fromUser 是否来源用户操作
     * @param fromDialog 是否来源Dialog按钮点击
     */
    fun updateVolume(progress: Int, fromUser: Boolean, fromDialog: Boolean = false) {

        changeTvProgressLocation(progress)
        mBinding.tvProgress.text = "${progress}"
        this.logI("updateProgress: progress:${progress} fromUser:$fromUser fromDismiss:$fromDismissDialog"
        )

        // fromDialog stops the prompt's own confirm call from reopening it. A drag that passes
        // through 0 opens the prompt while the drag is still going.
        if (progress == 0 && fromUser && !fromDialog) {
            showIsSetCalmDialog()
        }

        // Progress 50 gives volume 2.0, and progress 25 gives 1.0.
        val volume = (progress * 1.0 / progressRatio).toFloat()
        this.logI("updateProgress: volume:${volume}")
        // Only user changes, or the one change that follows a dismissed prompt, write a volume.
        // The flag is cleared here so later programmatic moves stay display-only. The cancel path
        // needs this write because the drag has already stored volume 0.
        if (fromUser || fromDismissDialog) {
            if (fromDismissDialog) fromDismissDialog = false
            if (!isOperatingBGM()) {
                mViewModel.setClipVolume(volume = volume)
                isChangeClipVolume = true
            } else {
                mViewModel.setBGM(volume)
                isChangeBGM = true
            }
        }

        setTvReSetShow()

    }

    /**
     * A null current clip means the BGM entry is the target.
     */
    private fun isOperatingBGM() = mViewModel.mCurrentVideoClip == null

    private fun changeTvProgressLocation(progress: Int) {
        // Centres the label over the thumb. The track is the SeekBar width minus a 15dp thumb
        // inset on each side, split into max steps, so progress max/2 lands near the middle of the
        // track.
        val tvWidth = mBinding.tvProgress.width
        val left = mBinding.seekBar.left
        val max = abs(mBinding.seekBar.max)
        val thumb = getFdp(15)
        val plusValue = (mBinding.seekBar.width - 2 * thumb).div(max)
        mBinding.tvProgress.x =
            (left - (tvWidth / 2) + thumb + progress * plusValue).toFloat()
    }

    /**
     * 重置进度
     */
    fun reset() {
        this.logI("reset voice value")
        val volume: Float
        if (isOperatingBGM()) {
            volume = mViewModel.revertBGM()
        } else {
            volume = mViewModel.revertClipVolume()
        }
        Log.i(TAG, "reset: volume:${volume}")
        // kotlin.math.round rounds ties to even, so a volume of 0.5 gives 12.5 and then progress
        // 12. The change is programmatic, so onProgressChanged only updates the label and
        // mLastProgress.
        mBinding.seekBar.progress = round(volume * progressRatio).toInt()
    }


    private fun setTvReSetShow() {
        // Enabled only while the view model reports that the current target's volume has changed.
        mBinding.tvReset.isEnabled = !checkIsTimelineNotChanged()
    }

    private fun checkIsTimelineNotChanged(
        clip: MeicamVideoClip? = mViewModel.mCurrentVideoClip
    ): Boolean {
        return if (isOperatingBGM()) {
            // With no clip selected, the clip argument is ignored and BGM is checked instead.
            mViewModel.isBGMNotChanged()
        } else {
            mViewModel.isClipVolumeNotChanged(clip)
        }
    }

    /**
     * Back saves the same state as confirm. super isn't called, so this override finishes
     * the activity itself.
     */
    override fun onBackPressed() {
        mViewModel.saveOperationToLocalVolumeValue()
        mViewModel.saveOperationToDraft()
        finish()
    }

    /**
     *  弹起弹窗 提示是否静音片段
     */
    private fun showIsSetCalmDialog() {
        // One dialog is created on first need and reused for later prompts.
        if (mDialog == null)
            mDialog = CommonDialog(this)
        mDialog?.apply {
            show()
            setContent(getString(R.string.sure_make_storyboard_mute))
            setSureBtn(getString(R.string.common_confirm))
            setCancelBtn(getString(R.string.common_cancel))
            callback = {
                if (it == 1) {
                    this.logI("mute the clip")
                    mBinding.seekBar.progress = 0
                    this.logI("ACTION_SURE: updateLastProgress: ${mBinding.seekBar.progress}")
                    saveLastProgress()
                    updateVolume(0, true, true)
                    dismiss()
                } else {
                    this.logI("updateLastProgress callback showDialog: mLastProgress:$mLastProgress")

                    // Must be set before the progress change, because that change reaches
                    // updateVolume through onProgressChanged, and that is what writes the restored
                    // volume.
                    fromDismissDialog = true
                    mBinding.seekBar.progress = mLastProgress
                    dismiss()
                }

            }
            // Cancelling the dialog takes the same restore path as the cancel button.
            setOnCancelListener {
                this.logI("showDialog: cancel")
                fromDismissDialog = true
                mBinding.seekBar.progress = mLastProgress
                dismiss()
            }
        }
    }


    /**
     * Set only by the prompt's cancel paths, and cleared by the next updateVolume that writes a
     * volume.
     */
    var fromDismissDialog = false
    /**
     * Progress to restore when the mute prompt is cancelled; it is also refreshed on every
     * programmatic SeekBar change.
     */
    var mLastProgress = 0
    /**
     * These flags decide which save events are tracked on confirm.
     */
    private var isChangeBGM = false
    private var isChangeClipVolume = false
    val progressRatio = 25.0// seekBar progress '0 == mute','100 == 4f'
    fun saveLastProgress() {
        mLastProgress = mBinding.seekBar.progress
    }

}
