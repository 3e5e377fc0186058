/*
 * Lets the user adjust the volume of the background music and of each video clip in the timeline
 * with one seek bar, applying each change to the timeline at once. mListVoice keeps the current
 * volumes: slot 0 holds the background music and slot i+1 holds mVideoClips[i]. The seek bar shows
 * volume times 25. Picking the BGM row or a clip in the list (or playback moving into a clip)
 * switches which slot the bar edits. Dragging to zero asks for confirmation before muting, and
 * cancelling restores the last committed position. Reset restores a slot from
 * AftTimeLineUtil.listInitVoiceValue, which uses the same slot layout.
 */
package com.pelnedex.business.simple.voice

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
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.driver.ItemDecorationH
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.image.EditorImageAdapter
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsAudioTrack
import com.meicam.sdk.NvsVideoClip
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleVoiceBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ex.fdp
import kotlin.math.round

class VideoEditorVoiceActivity : BaseSimpleEditActivity<ActivitySimpleVoiceBinding>() {
    /**
     * Set when the mute dialog is dismissed without confirming, so the next programmatic progress
     * change is applied to the timeline as if the user had made it; updateProgress clears it once
     * used.
     */
    private var fromDismiss = false
    /**
     * Slot 0 is the background music volume and slot i+1 is the volume of mVideoClips[i], so it
     * always holds one more entry than there are clips once initData has run.
     */
    private val mListVoice = ArrayList<Double>()
    /**
     * Null means the background music row is selected, which routes seek bar changes to
     * setMusicBGM instead of setVoice.
     */
    private var mCurrentClip: NvsVideoClip? = null
    val mMusicTracks = ArrayList<NvsAudioTrack>()
    private var isChangeBGM = false
    private var isChangeVoice = false
    /**
     * Scale between volume gain and seek bar progress: a gain of 1.0 shows as 25, and progress 30
     * becomes a gain of 1.2.
     */
    private val ratio = 25.0
    /**
     * Seek bar position before the current drag, used to restore the bar when the mute dialog is
     * cancelled.
     */
    private var mLastProgress = 0
    private val mAdapter by lazy { EditorImageAdapter(mutableListOf()) }
    private var mDialog: CommonDialog? = null

    override fun metaData(): Any? {
        return null
    }

    override fun createBinding(): ActivitySimpleVoiceBinding {
        return ActivitySimpleVoiceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = centerLayoutManager
            addItemDecoration(ItemDecorationH(20))
            adapter = mAdapter
        }
    }

    /**
     * Fills the volume slots in order, so slot 0 must be added before the per-clip slots.
     */
    override fun initData() {
        mAdapter.setNewData(mVideoClips)

        if (mTimeline.audioTrackCount() > 0) {
            for (k in 0 until mTimeline.audioTrackCount()) {
                val audioTimeLine: NvsAudioTrack = mTimeline.getAudioTrackByIndex(k)
                // Only tracks with at least one clip are kept for later volume changes; the BGM
                // slot comes from the first clip of the first such track.
                if (audioTimeLine.clipCount > 0) {
                    mMusicTracks.add(mTimeline.getAudioTrackByIndex(k))
                    if (mListVoice.isEmpty()) {
                        val clipVolume =
                            mTimeline.getAudioTrackByIndex(k).getClipByIndex(0).volumeGain
                        mListVoice.add(clipVolume.leftVolume * 1.0)
                    }
                }

            }
        }
        // With no audio track clips, the background music slot falls back to the timeline's theme
        // music gain.
        if (mListVoice.isEmpty()) {//bgm
            val bgmInfo = mTimeline.themeMusicVolumeGain
            mListVoice.add(bgmInfo.leftVolume * 1.0)
        }
        for (clip in mVideoClips) {
            mListVoice.add(clip.volumeGain.leftVolume * 1.0)
        }

        // Posted so the seek bar is laid out before moveText reads its width. A non-zero value
        // reaches updateProgress through the listener with fromUser false, which only refreshes
        // the label and reset button.
        mBinding.seekBar.post {
            mBinding.seekBar.progress = round(mListVoice[0] * ratio).toInt()
            //trigger updateProgress() in OnSeekBarChangeListener
            if(mBinding.seekBar.progress == 0){
                mBinding.seekBar.logI("initTimeLine: init progress is 0,should trigger updateProgress manual")
                updateProgress(0,false)
            }
        }
    }

    override fun showGuideIfNeed() {
        mBinding.recyclerView.post {
            val flTimeLinePlayRect = mBinding.flTimeLinePlay.getViewLocation()
            val flBottomRect = mBinding.flBottom.getViewLocation()
            val statusBarHeight = ScreenUtils.getStatusBarHeight()
            // The highlight spans the area between the bottom of the playback frame and the top of
            // the bottom panel, across the full screen width.
            val rectF = RectF().also {
                it.top = flTimeLinePlayRect.bottom - statusBarHeight //减掉状态栏的高度
                it.bottom = flBottomRect.top - statusBarHeight
                it.right = ScreenUtils.getScreenWidth().toFloat()
            }
            Controller.Builder(this).apply {
                label = VOICE_GUIDE_KEY
                selfControl = true
                alwaysShow = false
                showDelayed = 60
                addGuidePage(GuidePage().apply {
                    layoutId = R.layout.cut_editor_voice_guide_content_layout
                    cancelable = false
                    layoutInflaterObserver = { view: View, controller: Controller ->
                        view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                            controller.apply {
                                increaseShowTime()
                                showNextOrRemove()
                            }
                        }
                        view.findViewById<View>(R.id.card_content).apply {
                            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                            // Places the guide card so its bottom sits 15dp above the bottom of
                            // the playback frame.
                            layoutParams.topMargin =
                                (flTimeLinePlayRect.bottom - statusBarHeight - 15f.dp2px() - layoutParams.height).toInt()
                            this.layoutParams = layoutParams
                        }
                    }
                    backgroundColor = Color.parseColor("#CC000000")
                }.addHighlight(rectF))
            }.show()
        }
    }

    override fun initListener() {
        // As playback moves, selects the clip under the play position without seeking again, which
        // would move the position it is reacting to.
        tlFragment.playingPosCallBack = {
            val position = mViewModel.calculateCurrentClipPosition(it)
            if (mCurrentClip?.index != position && position != -1) {
                selectStoryBoard(position, false)
            }
        }
        mBinding.tvConfirm.setOnClickListener {
            // Analytics events are sent only for the kinds of volume that were changed by the user
            // in this session.
            if (isChangeBGM) {
                SimpleOptions.getInstance().aftTrackLister.track(
                    "czmk_dpmb_tzylbjy_Save",
                    HashMap<String, Any>()
                )
            }
            if (isChangeVoice) {
                SimpleOptions.getInstance().aftTrackLister.track(
                    "czmk_dpmb_tzylfj_Save",
                    HashMap<String, Any>()
                )
            }
            // The background music volume is saved with key 2 both here and on back press.
            saveValueToLocal(2, mListVoice[0])
            finish()
        }
        mBinding.tvReset.setOnClickListener {
            // Blocks repeated taps for one second while a reset applies.
            mBinding.tvReset.isClickable = false
            reset()
            mBinding.tvReset.postDelayed({ mBinding.tvReset.isClickable = true }, 1000)
        }
        mBinding.liBGM.setOnClickListener {
            // A current index of -1 means no clip is chosen, which is the BGM state.
            if (mAdapter.getCurrentIndex() == -1) { //is already in BGM item
                return@setOnClickListener
            }
            tlFragment.seekTimeLine(0)
            mCurrentClip = null
            mBinding.ivBGM.setBackgroundResource(R.drawable.cut_shape_ff872a_stoke_8dp)
            mBinding.tvBGM.setTextColor(ContextCompat.getColor(this, R.color.cut_color_ff872a))
            mAdapter.unChoose()
            Log.i("TAG", "initLister: mListVoice[0]:${mListVoice[0]}")
            Log.i("TAG", "initLister: ratio:${ratio}")
            // Setting progress here is programmatic, so the listener only updates the label and
            // last progress and does not write the volume again.
            mBinding.seekBar.progress = round(mListVoice[0] * ratio).toInt()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            selectStoryBoard(position, true)
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                Log.i(
                    "VideoEditorVoiceActivity",
                    "onProgressChanged: progress is $progress fromUser $fromUser"
                )
                // Programmatic changes (selection, reset, dialog restore) become the new restore
                // point for a cancelled mute.
                if (!fromUser) {
                    this.logI("onProgressChanged: updateLastProgress: ${seekBar?.progress}")
                    updateLastProgress()
                }
                updateProgress(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                tlFragment.videoPlayPause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // While the mute dialog is open the previous position is kept, so cancelling can
                // return to it.
                if (mDialog?.isShowing != true) {
                    this.logI("onStopTrackingTouch: updateLastProgress")
                    updateLastProgress()
                }
                setTvReSetShow()
                // After a drag, plays the selected clip's range so the change can be heard, or for
                // BGM plays only when not muted.
                if (mCurrentClip != null) {
                    tlFragment.play(mCurrentClip!!.inPoint, mCurrentClip!!.outPoint)
                } else {
                    if (seekBar.progress != 0) {
                        tlFragment.play(1)
                    }
                }
            }
        })
    }

    private fun selectStoryBoard(position: Int, isNeedToSeek: Boolean) {
        if (mAdapter.getCurrentIndex() == -1) {
            mBinding.ivBGM.setBackgroundResource(R.color.transparent)
            mBinding.tvBGM.setTextColor(ContextCompat.getColor(this, R.color.white_a20))
        }
        // Choosing the already selected clip only refreshes the reset button.
        if (mAdapter.getCurrentIndex() != position) {
            mAdapter.chooseItem(position)
            val clip = mVideoClips[position]
            // Middle of the clip, e.g. in 0 and out 4,000,000 gives 2,000,000.
            val curPos: Long =
                clip.inPoint + (clip.outPoint - clip.inPoint) / 2
            if (isNeedToSeek) {
                tlFragment.seekTimeLine(curPos)
            }
            mCurrentClip = mVideoClips[position]
            // Loads this clip's slot into the bar; the change is programmatic, so the volume is
            // not rewritten.
            mBinding.seekBar.progress = round(mListVoice[position + 1] * ratio).toInt()
            centerLayoutManager.smoothScrollToPosition(
                mBinding.recyclerView,
                RecyclerView.State(),
                position
            )
        }
        setTvReSetShow()
    }

    /**
     * @param fromDialog true when called from the mute dialog's confirm callback,
     * so the dialog is not shown again
     */
    private fun updateProgress(
        progress: Int,
        fromUser: Boolean,
        fromDialog: Boolean = false
    ) {
        moveText(progress)
        mBinding.tvProgress.text = progress.toString()
        logI("updateProgress: progress:$progress fromUser:$fromUser fromDismiss:$fromDismiss")
        // Dragging to zero asks before muting; the dialog's own confirm passes fromDialog so it
        // does not open again. The zero volume is still applied right away below, and a cancel
        // restores the earlier value.
        if (progress == 0 && fromUser && !fromDialog) {
            showDialog()
        }
        val volumeValue = (progress * 1.0 / ratio).toFloat()
        logI("updateProgress: p:$volumeValue")

        // Only user drags and the restore after a cancelled mute change the timeline; other
        // progress changes only move the label.
        if (fromUser || fromDismiss) {
            if (fromDismiss) {
                fromDismiss = false
            }
            // The clip branch returns here, so the reset button is refreshed by
            // onStopTrackingTouch instead.
            if (mCurrentClip != null) {
                setVoice(volumeValue)
                isChangeVoice = true
                return
            }
            //is BGM
            setMusicBGM(volumeValue)
            isChangeBGM = true
        }
        setTvReSetShow()
    }

    private fun setMusicBGM(volumeValue: Float) {
        mListVoice[0] = volumeValue * 1.0
        logI("setMusicBGM: mListVoice[0]:${mListVoice[0]}")
        // With no audio track clips the change goes to the theme music gain; otherwise every clip
        // on every kept music track gets the same gain.
        if (mMusicTracks.isEmpty()) { //no music track, use the theme music
            val bgmInfo = mTimeline.themeMusicVolumeGain
            bgmInfo?.let {
                bgmInfo.leftVolume = volumeValue
                bgmInfo.rightVolume = volumeValue
                mTimeline.setThemeMusicVolumeGain(volumeValue, volumeValue)
            }
            //you can get the stored BGM value by mTimeline.themeMusicVolumeGain
        } else { //get from local bgm track
            for (track in mMusicTracks) {
                for (j in 0 until track.clipCount) {
                    track.getClipByIndex(j).setVolumeGain(volumeValue, volumeValue)
                }
            }
        }
    }

    private fun setVoice(progress: Float) {
        mCurrentClip?.let { clip ->
            clip.setVolumeGain(progress, progress)
            val currentClipIndex = mVideoClips.indexOf(clip)
            // Writes slot index+1 only when the clip is found and that slot exists.
            if (currentClipIndex != -1 && currentClipIndex < mListVoice.size - 1) {
                mListVoice[currentClipIndex + 1] = progress * 1.0
            }
        }
    }

    /**
     * Centres the label over the thumb: average is the track length per progress step, excluding a
     * thumb radius at each end. E.g. width 530, radius 15 and max 50 give 10 per step, so progress
     * 20 puts the label centre 15 + 200 past the bar's left edge.
     */
    private fun moveText(progress: Int) {
        val textWidth = mBinding.tvProgress.width
        val seekBarLeft = mBinding.seekBar.left
        val seekBarMax = Math.abs(mBinding.seekBar.max)
        val thumbRadius = 15.fdp
        val average = (mBinding.seekBar.width - 2 * thumbRadius) / seekBarMax
        val pox = seekBarLeft - textWidth / 2 + thumbRadius + progress * average
        mBinding.tvProgress.x = pox.toFloat()
    }

    /**
     * reset the view and self
     */
    private fun reset() {
        logI("reset voice value")
        val currentClip = mCurrentClip
        // Reset values are read from the same slot layout as mListVoice; a null entry leaves the
        // volume as it is.
        if (currentClip != null) {
            val currentClipIndex = mVideoClips.indexOf(currentClip)
            if (currentClipIndex != -1) {
                val resetValue =
                    AftTimeLineUtil.listInitVoiceValue[currentClipIndex + 1]
                resetValue?.let {
                    // The volume is written directly because the progress change below is
                    // programmatic and does not apply it.
                    setVoice(it)
                    mBinding.seekBar.progress = round(resetValue * ratio).toInt()
                }
            }
        } else {//bgm
            val bgmResetValue = AftTimeLineUtil.listInitVoiceValue[0]
            bgmResetValue?.let {
                mBinding.seekBar.progress = round(bgmResetValue * ratio).toInt()
                setMusicBGM(bgmResetValue)
            }
        }
    }

    private fun setTvReSetShow() {
        mBinding.tvReset.isEnabled = !checkIsTimelineNotChanged(mCurrentClip)
    }

    /**
     * Compares the selected slot with its initial value as floats; a clip that cannot be found
     * falls back to comparing the BGM slot.
     */
    private fun checkIsTimelineNotChanged(currentClip: NvsVideoClip?): Boolean {
        currentClip?.let {
            val currentClipIndex = mVideoClips.indexOf(it)
            if (currentClipIndex != -1) {
                return mListVoice[currentClipIndex + 1].toFloat() == AftTimeLineUtil.listInitVoiceValue[currentClipIndex + 1]
            }
        }

        //bgm
        return mListVoice[0].toFloat() == AftTimeLineUtil.listInitVoiceValue[0]
    }

    override fun onBackPressed() {
        saveValueToLocal(2, mListVoice[0])
        super.onBackPressed()
    }

    /**
     * One dialog instance is created and reused. The callback value 1 confirms the mute; any other
     * value, or a cancel, restores mLastProgress.
     */
    private fun showDialog() {
        if (mDialog == null) {
            mDialog = CommonDialog(this)
        }
        mDialog?.apply {
            show()
            setContent(getString(R.string.sure_make_storyboard_mute))
            setSureBtn(getString(R.string.common_confirm))
            setCancelBtn(getString(R.string.common_cancel))
            callback = {
                when (it) {
                    1 -> {
                        this.logI("mute the clip")
                        // Recorded explicitly because the bar may already be at 0, and then no
                        // change callback fires to record it.
                        mBinding.seekBar.progress = 0
                        this.logI("ACTION_SURE: updateLastProgress: ${mBinding.seekBar.progress}")
                        updateLastProgress()
                        // fromUser true applies zero to the selected clip or BGM, and fromDialog
                        // true keeps the dialog from reopening.
                        updateProgress(0, true, true)
                        this.dismiss()
                    }
                    else -> {
                        this.logI("updateLastProgress callback showDialog: mLastProgress:$mLastProgress")
                        // Makes the restored position be applied to the timeline, undoing the zero
                        // written during the drag.
                        fromDismiss = true
                        mBinding.seekBar.progress = mLastProgress
                        this.dismiss()
                    }
                }
            }
            setOnCancelListener {
                this.logI("showDialog: cancel")
                fromDismiss = true
                mBinding.seekBar.progress = mLastProgress
                this.dismiss()
            }
        }
    }

    private fun updateLastProgress() {
        mLastProgress = mBinding.seekBar.progress
    }

    companion object {
        private const val VOICE_GUIDE_KEY = "aft_edit_voice_guide_key"
    }
}
