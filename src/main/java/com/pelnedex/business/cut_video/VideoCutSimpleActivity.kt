/*
 * Hosts a screen for trimming one video to a chosen range and exporting that range. A caller
 * starts it for a result with a source path and a maximum duration. initView builds the timeline
 * through the view model, wires the thumbnail strip, preview window and drag control, and sets the
 * button handlers. Drag callbacks from the trim control pause playback and seek the preview; on
 * release they store the range in currentTime and playEndTime and replay it. Export compiles that
 * same range to a file and returns the outcome in EXTRA_SAVE_STATE, with RESULT_OK as the result
 * code in every case.
 */
package com.pelnedex.business.cut_video

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnedex.business.dialog.CommonDialog
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.MediaSaveUtils
import com.pelnedex.business.utils.StringUtil
import com.gyf.immersionbar.ImmersionBar
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.sdk.business.R
import com.sdk.business.databinding.ActivityVideoCutSimpleBinding
import com.sdk.common.BaseVBActivity
import com.sdk.common.utils.ThreadUtils
import me.jessyan.autosize.utils.ScreenUtils
import java.io.File
import kotlin.math.max
import kotlin.math.min

class VideoCutSimpleActivity  : BaseVBActivity<ActivityVideoCutSimpleBinding, VideoCutSimpleViewModel>(),
    TrimChangeListener {
    /**
     * End of the range used for playback and export. It starts as the whole timeline's duration,
     * or 0 without a timeline, and each completed drag replaces it with the drag's end time.
     */
    private var playEndTime = 0L
    /**
     * Read from the intent and handed to the drag control; the frame callback multiplies it by
     * 1000 before comparing it with stream-time offsets.
     */
    var maxDuration = DEFAULT_MAX_DURATION
    /**
     * Start of the selected range, clamped to be non-negative; replay after EOF and export both
     * begin here.
     */
    var currentTime = 0L
    /**
     * True from a drag's down event to its end event; while set, the frame callback shows "0.0 / "
     * instead of the elapsed time.
     */
    var isTouching = false
    @Volatile
    private var isPlaying = false
    /**
     * Set when playback reaches the range end; the next play press then restarts from currentTime
     * instead of resuming, and any drag clears it.
     */
    private var isPlayEof = false
    private var topProgressPop: TopProgressPop? = null
    /**
     * Set on the first completed drag; it only decides whether the export click sends the extra
     * move tracking event.
     */
    var hasMove = false
    /**
     * The highlighted "1" is built once and appended to every duration label as the minimum
     * length.
     */
    private val minTimeText by lazy {
        SpannableString("1").apply {
            this.setSpan(
                ForegroundColorSpan(Color.parseColor("#FFDE37")), 0, this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Re-attaches the frame callback; onDragActionMove detaches it, and onDragActionEnd posts this
     * 120 ms later.
     */
    private val callbackRunnable by lazy {
        Runnable {
            mBinding.liveWindow.setVideoFrameCallback(videoFrameCallback)//延时设置回调，避免拖动不断调用
        }

    }
    private val mainHandler by lazy {
        Handler(mainLooper)
    }

    private val videoFrameCallback by lazy {
        object : NvsLiveWindow.VideoFrameCallback {
            /**
             * Elapsed time is streamTime minus currentTime, clamped to 0..maxDuration*1000, then
             * divided by 1000. Example: currentTime 2000000, streamTime 5500000 and maxDuration
             * 10000 give min(3500000, 10000000) = 3500000, so 3500 is formatted.
             */
            override fun onVideoFrameRendered(it: NvsLiveWindow.VideoFrameInfo) {
                if (!isTouching) {
                    val duration = min(
                        max(0L, it.streamTime - currentTime),
                        (maxDuration * 1000)
                    )
                    // After the range end is reached, the label repeats the selected length kept
                    // in tvSelectedTime.
                    if (isPlayEof) {
                        mBinding.tvPlayTime.text = mBinding.tvSelectedTime.text.toString() + " / "
                    } else mBinding.tvPlayTime.text =  StringUtil.getBigDecimalSeconds(duration/ 1000) + " / "
                } else mBinding.tvPlayTime.text = "0.0 / "
            }
        }
    }
    /**
     * Registered in onResume and removed in onStop; both the stopped and the EOF events reset the
     * button to its play state.
     */
    private val playCallback by lazy {
        object : NvsStreamingContext.PlaybackCallback {
            override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {
            }

            override fun onPlaybackStopped(p0: NvsTimeline?) {
                changePlayState(false)
            }

            override fun onPlaybackEOF(p0: NvsTimeline?) {
                isPlayEof = true
                mBinding.tvPlayTime.text = mBinding.tvSelectedTime.text.toString() + " / "
                changePlayState(false)
            }
        }
    }

    companion object {
        const val EXTRA_SAVE_STATE = "aft_video_cut_result"
        const val RESULT_SAVE_SUCCESS = 0x101
        const val RESULT_SAVE_FAIL = 0x102
        const val RESULT_RETRY_CAPTURE = 0x103
        const val CUT_SIMPLE_REQUEST_CODE = 512
        private const val DEFAULT_MAX_DURATION = 10 * 1000L
        private const val SOURCE_PATH_KEY = "aft_video_cut_source"
        private const val MAX_DURATION_KEY = "aft_video_cut_max_duration"
        @JvmStatic
        fun launcher(activity: Activity, sourcesPath: String?, maxDuration: Long = DEFAULT_MAX_DURATION) {
            val intent = Intent(activity, VideoCutSimpleActivity::class.java)
            intent.putExtra(SOURCE_PATH_KEY, sourcesPath)
            intent.putExtra(MAX_DURATION_KEY, maxDuration)
            activity.startActivityForResult(intent, CUT_SIMPLE_REQUEST_CODE)
            SimpleOptions.getInstance().aftTrackLister?.track("czmk_jjy_ps_bjy",hashMapOf())
        }
    }

    override fun createBinding(): ActivityVideoCutSimpleBinding {
        return ActivityVideoCutSimpleBinding.inflate(layoutInflater)
    }

    /**
     * The extras must be read before createTimeLine, and playEndTime is taken from the timeline
     * only after it exists.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .fullScreen(false)//全屏 操作
            .init()
        // With fitsSystemWindows off, the toolbar is pushed down by the status bar height so it
        // does not sit under it.
        val lp = mBinding.flToolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = ScreenUtils.getStatusBarHeight()
        mBinding.flToolbar.layoutParams = lp
        val sourcesPath = intent.getStringExtra(SOURCE_PATH_KEY)
        maxDuration = intent.getLongExtra(MAX_DURATION_KEY, DEFAULT_MAX_DURATION)
        mBinding.cutVideoDrag.maxDuration = maxDuration
        mViewModel.createTimeLine(sourcesPath)
        playEndTime = mViewModel.timeline?.duration ?: 0L
        mViewModel.bindView(
            mBinding.nvsMultiThumbnailSequenceView,
            mBinding.liveWindow,
            mBinding.cutVideoDrag
        )
        // 播放状态
        changePlayState(true)
        mBinding.cutVideoDrag.setTrimChangeListener(this)
        mBinding.btnBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.play.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                (it as? TextView)?.let {
                    // Each button turns off its own clicks and turns them back on 1000 ms later,
                    // so repeated taps in that second are dropped.
                    it.isClickable = false
                    if (isPlaying) {
                        VideoCutHelper.getContext().pausePlayback()
                        changePlayState(false)
                    } else {
                        // At EOF, resuming would have nothing left to play, so the range is
                        // replayed from currentTime to playEndTime instead.
                        if (isPlayEof) {
                            isPlayEof = false
                            // 已播放完成
                            VideoCutHelper.getContext().playbackTimeline(
                                mViewModel.timeline,
                                currentTime, playEndTime, 1, true, 0,
                            )
                        } else {
                            VideoCutHelper.getContext().resumePlayback()
                        }
                        changePlayState(true)
                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 1000)
                }
            }
        })
        mBinding.retryRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                (it as? TextView)?.let {
                    it.isClickable = false
                    val dialog = CommonDialog(this@VideoCutSimpleActivity)
                    dialog.show()
                    dialog.setContent("是否确认重拍？\n\n将不保存原稿")
                    // A callback value of 1 confirms; any other value only closes the dialog.
                    dialog.callback = {
                        dialog.dismiss()
                        if (it == 1) {
                            val dataIntent = Intent().apply {
                                putExtra(EXTRA_SAVE_STATE, RESULT_RETRY_CAPTURE)
                            }
                            // Retry also uses RESULT_OK; the caller tells the outcomes apart by
                            // the EXTRA_SAVE_STATE value.
                            setResult(RESULT_OK, dataIntent)
                            finish()
                        }
                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 1000)
                }
            }
        })
        mBinding.cutCompileOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                (it as? TextView)?.let {
                    it.isClickable = false
                    SimpleOptions.getInstance().aftTrackLister?.track("czmk_jjy_ps_bjyClick",hashMapOf())
                    if (hasMove) {
                        SimpleOptions.getInstance().aftTrackLister?.track("czmk_jjy_ps_bjy_move",hashMapOf())
                    }
                    // Without a timeline the click only sends the tracking events and re-enables
                    // the button.
                    mViewModel.timeline?.let { timeline ->
                        topProgressPop = TopProgressPop(this@VideoCutSimpleActivity, "请稍等，正在处理中…")
                        topProgressPop?.setOutsideTouchable(false)
                        topProgressPop?.showAtLocation(mBinding.tvDuration, Gravity.TOP, 0, 0)
                        // Touches are blocked for the whole export and released in
                        // onCompileCompleted, for both success and error.
                        window.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                        // The same outPath is captured by the completion callback and saved from
                        // there.
                        val outPath = mViewModel.createOutPath()
                        VideoCutHelper.getContext().setCompileCallback2(object : NvsStreamingContext.CompileCallback2{
                            override fun onCompileCompleted(timeline: NvsTimeline?, hasError: Boolean) {
                                //重新启用屏幕事件
                                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                val dataIntent = Intent()
                                if (!hasError) {
                                    // Saving runs on a background pool, and the popup, result and
                                    // finish go back to the UI thread afterwards.
                                    ThreadUtils.getCachedPool().execute {
                                        MediaSaveUtils.saveVideo(this@VideoCutSimpleActivity,File(outPath))
                                        runOnUiThread{
                                            topProgressPop?.dismiss()
                                            dataIntent.putExtra(
                                                EXTRA_SAVE_STATE,
                                                RESULT_SAVE_SUCCESS
                                            )
                                            setResult(RESULT_OK, dataIntent)
                                            finish()
                                        }
                                    }
                                } else {
                                    // On error the activity finishes at once; the popup is then
                                    // dismissed in onDestroy.
                                    dataIntent.putExtra(
                                        EXTRA_SAVE_STATE,
                                        RESULT_SAVE_FAIL
                                    )
                                    setResult(RESULT_OK, dataIntent)
                                    finish()
                                };

                            }
                        })
                        // Exports exactly the range being previewed, from currentTime to
                        // playEndTime.
                        VideoCutHelper.getContext().compileTimeline(
                            timeline,
                            currentTime,
                            playEndTime,
                            outPath,
                            256,
                            2,
                            0
                        );

                    }
                    it.postDelayed({
                        it.isClickable = true
                    }, 1000)
                }
            }
        })

        // Scrolling the thumbnail strip scrolls the drag overlay by the same x, so the handles
        // stay over the frames they mark.
        mBinding.nvsMultiThumbnailSequenceView.setOnScrollChangeListenser { _, x, _ ->
            mBinding.cutVideoDrag.frameSegmentScrollX = x
            mBinding.cutVideoDrag.scrollTo(x, 0)
        }
        mBinding.liveWindow.setVideoFrameCallback(videoFrameCallback)
    }

    /**
     * Builds the label from the formatted time, a highlighted copy of it and the fixed minimum of
     * 1.
     */
    private fun updateSelectedTime(time: Long) {
        val text = StringUtil.getBigDecimalSeconds(time)

        val textBuilder = SpannableStringBuilder("当前已截取").apply {
            append(SpannableString(text).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFDE37")), 0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            })
            append("秒，最少需选取")
            append(minTimeText)
            append("秒")
        }
        mBinding.tvDuration.setText(textBuilder, TextView.BufferType.SPANNABLE)
        // This plain copy is what the EOF paths show as the play time.
        mBinding.tvSelectedTime.text = text
    }

    override fun onResume() {
        super.onResume()
        // The callback is set again on every resume because onStop clears it.
        VideoCutHelper.getContext().setPlaybackCallback(playCallback)
    }

    override fun onStop() {
        // The callback is removed before pausing, so the button is reset directly here instead of
        // waiting for a stopped event.
        VideoCutHelper.getContext().setPlaybackCallback(null)
        VideoCutHelper.getContext().pausePlayback()
        changePlayState(false)
        super.onStop()
    }

    override fun onDestroy() {
        // Clears the compile callback, any pending reattach and the popup, so none of them
        // outlives the activity.
        VideoCutHelper.getContext().setCompileCallback2(null)
        mainHandler.removeCallbacksAndMessages(null)
        topProgressPop?.dismiss()
        super.onDestroy()
    }

    /**
     * Back never finishes at once; only confirming the exit dialog does.
     */
    override fun onBackPressed() {
        showDialog()
    }

    private fun showDialog() {
        // Kept nullable so the callback can drop its reference once the dialog is dismissed.
        var dialog: CommonDialog? = CommonDialog(this)
        dialog?.show()
        dialog?.setContent("是否退出？\n\n退出后将不会保存")
        dialog?.callback = {
            dialog?.dismiss()
            dialog = null
            if (it == 1) {
                val dataIntent = Intent().apply {
                    // Confirming exit returns the same RESULT_RETRY_CAPTURE code as the retry
                    // button.
                    putExtra(EXTRA_SAVE_STATE, RESULT_RETRY_CAPTURE)
                }
                setResult(RESULT_OK, dataIntent)
                finish()
            }
        }
    }

    /**
     * Only updates the flag and the button's icon and label; callers start or pause the engine
     * themselves.
     */
    fun changePlayState(play: Boolean) {
        isPlaying = play
        if (play) {
            val drawable = resources.getDrawable(R.drawable.icon_pause, theme)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.play.setCompoundDrawables(null, drawable, null, null)
            mBinding.play.text = "暂停"
        } else {
            val drawable: Drawable = resources.getDrawable(R.drawable.icon_play_mip, theme)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.play.setCompoundDrawables(null, drawable, null, null)
            mBinding.play.text = "播放"
        }

    }

    override fun onUpdateSelectedTime(time: Long) {
        updateSelectedTime(time)
    }

    /**
     * A new drag clears EOF, pauses playback and seeks to the touched frame; currentTime is
     * clamped at 0 while the seek uses frameTime as given.
     */
    override fun onDragActionDown(isLeft: Boolean, frameTime: Long) {
        isTouching = true
        isPlayEof = false
        currentTime = max(0L, frameTime)
        // Drops a reattach still pending from an earlier drag end, so the label is not updated
        // during this drag.
        mainHandler.removeCallbacks(callbackRunnable)
        VideoCutHelper.getContext().pausePlayback()
        changePlayState(false)
        VideoCutHelper.seekTimeline(frameTime)
    }


    /**
     * Seeks to whichever edge is being dragged so the preview shows it.
     */
    override fun onDragActionMove(isLeft: Boolean, startTime: Long, endTime: Long) {
        if (isLeft) {
            VideoCutHelper.seekTimeline(startTime)
        } else {
            VideoCutHelper.seekTimeline(endTime)
        }
        // Detached while dragging; callbackRunnable attaches it again after the drag ends.
        mBinding.liveWindow.setVideoFrameCallback(null)
        mBinding.tvPlayTime.text = "0.0 / "
    }

    /**
     * The new range becomes the playback and export range, and it is played at once from its
     * start.
     */
    override fun onDragActionEnd(isLeft: Boolean, startTime: Long, endTime: Long) {
        hasMove = true
        isTouching = false
        currentTime = max(0L, startTime)
        playEndTime = endTime
        changePlayState(true)
        isPlayEof = false
        VideoCutHelper.getContext().playbackTimeline(mViewModel.timeline, currentTime, playEndTime, 1, true, 0)
        mainHandler.removeCallbacks(callbackRunnable)
        // The 120 ms delay keeps the frame callback off until the new playback has begun, and any
        // earlier pending post is removed first so only one reattach runs.
        mainHandler.postDelayed(callbackRunnable, 120)
    }

}
