/*
 * Wraps an ExoPlayer in a FrameLayout that draws video onto a TextureView and lays an inflated
 * controller over it, with a seek bar, play/pause, full-screen button, speed drawer, and volume
 * and brightness indicators. init adds the texture view first, then the controller, and then wires
 * the player, so player callbacks can reach controller views that already exist. Player state
 * changes drive the loading spinner, the keep-screen-on window flag, the repeating progress
 * updater and the end-of-play panel. A GestureDetector turns taps, double taps and drags into
 * showing or hiding the controller, play/pause, seeking, brightness and volume. Callers load media
 * with open, control it with play, pause, seekTo and rePlay, and call release when done.
 */
package com.garmedex.aivideo.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.toast
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import kotlin.math.abs

class VideoView : FrameLayout, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Receives each player state change as (playbackState, playWhenReady); setting it is optional,
     * because the player listener checks isInitialized before calling it.
     */
    lateinit var playStateListener: (Int, Boolean) -> Unit
    /**
     * Created during property initialization, before init runs, so it already exists when
     * initMediaPlayer attaches the texture view and the listeners.
     */
    private val exoPlayer: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector(DefaultBandwidthMeter()))
    /**
     * Surface the player renders into; adjustSize sets its transform matrix to fit the video
     * inside the view.
     */
    private val playView = TextureView(context)

    /**
     *
     * 控制器View
     */
    private lateinit var control_layout: RelativeLayout
    /**
     * Uses a 0..100 scale: progress is the percent of duration played, and secondaryProgress is
     * the buffered percentage.
     */
    private lateinit var progress_bar: SeekBar
    private lateinit var tv_current_duration: TextView
    /**
     * 音量
     */
    private lateinit var ll_volume: LinearLayout
    private lateinit var pb_volume: ProgressBar
    /**
     * 亮度
     */
    private lateinit var ll_brightness: LinearLayout
    private lateinit var pb_brightness: ProgressBar
    /**
     * 其它
     */
    private lateinit var tv_0_75X: TextView
    private lateinit var tv_1_0X: TextView
    private lateinit var tv_1_5X: TextView
    private lateinit var tv_2_0X: TextView
    private lateinit var tv_retry: TextView
    private lateinit var iv_replay: ImageView
    private lateinit var tv_play_speed: TextView
    private lateinit var iv_full_screen: ImageView
    private lateinit var iv_play_pause: ImageView
    private lateinit var iv_exit: ImageView
    private lateinit var pb_loading: ProgressBar
    private lateinit var ll_finish_play: LinearLayout
    private lateinit var ll_no_network: LinearLayout
    private lateinit var tv_duration: TextView
    private lateinit var tv_title: TextView
    private lateinit var ll_no_wifi: LinearLayout
    private lateinit var tv_progress: TextView
    private lateinit var ll_play_speed: LinearLayout

    private val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Stream volume captured at each touch down; a volume drag is applied relative to this value,
     * not to the live volume.
     */
    private var vol: Int = 0

    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * Seconds left before the controller hides itself; reset to 5 on each click and whenever the
     * controller is shown, and counted down by hideControlViewRunnable.
     */
    private var time: Int = 5
    /**
     * Last opened url; open only resumes when called again with the same url while the player is
     * ready, and retry reopens it from the idle state.
     */
    private var url: String = ""
    /**
     * Player position in ms at the start of a seek drag; the horizontal finger offset is applied
     * to it.
     */
    private var dragBefore: Long = 0
    /**
     * Set after the one-time toast that appears when a seek drag is tried while seeking is
     * disabled.
     */
    private var alreadyTip = false
    /**
     * Controller visibility saved when a drag starts, so onStopTrackingTouch can restore it: it
     * schedules an auto-hide if the controller was shown and hides it if it was not.
     */
    private var visible: Int = View.GONE
    /**
     * Gesture kind chosen on the first scroll of a touch: 0 is seek, 1 is brightness, 2 is volume.
     * It is kept after the gesture so onTouchEvent can finish the right kind on ACTION_UP.
     */
    private var type = 0
    /**
     * When false, horizontal drags do not seek, the speed button is not shown on turning to
     * landscape, and setSpeedEnable disables the seek bar.
     */
    private var canSpeed = true

    /**
     * Reposts itself every 300 ms. It starts on READY with playWhenReady and is removed on any
     * other state and when a drag starts.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // Example: at 45,000 ms of 180,000 ms this sets progress to 25.
            progress_bar.progress = (exoPlayer.currentPosition * 100 / exoPlayer.duration).toInt()
            progress_bar.secondaryProgress = exoPlayer.bufferedPercentage
            // Minutes and seconds, so 125,000 ms shows 02:05. Minutes do not wrap at an hour:
            // 3,725,000 ms shows 62:05.
            tv_current_duration.text = String.format("%02d:%02d", exoPlayer.contentPosition/1000/60, exoPlayer.contentPosition/1000%60)
            postDelayed(this, 300)
        }
    }
    /**
     * Each run lowers time by one and hides the controller at zero. post runs it at once, so
     * starting from 5 the controller hides on the fifth run, about four seconds later.
     */
    private val hideControlViewRunnable: Runnable = object : Runnable {
        override fun run() {
            time--
            if (time <= 0) {
                hideController()
            } else {
                postDelayed(this, 1000)
            }
        }
    }
    private val gestureDetector: GestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // True from onDown until the first scroll picks the gesture type, so the type is chosen
        // once per touch.
        var flag = false
        // Resets per-touch state. isScroll tells onTouchEvent whether this touch became a drag,
        // vol records the volume a drag is relative to, and any touch closes an open speed drawer.
        override fun onDown(e: MotionEvent?): Boolean {
            isScroll = false
            flag = true
            vol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) //获取当前值
            if (isDrawerOpen()) {
                closeDrawer()
            }
            return true
        }

        // Toggles the controller. Showing it restarts the five-second auto-hide countdown, and
        // hiding it cancels the countdown.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            if (control_layout.visibility != View.VISIBLE) {
                showController()
                time = 5
                post(hideControlViewRunnable)
            } else {
                hideController()
                removeCallbacks(hideControlViewRunnable)
            }
            return true
        }

        // After playback has ended, clears the finish panel and restarts from 0; otherwise toggles
        // between play and pause.
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            when {
                exoPlayer.playbackState == Player.STATE_ENDED -> {
                    defaultState()
                    rePlay()
                }
                exoPlayer.playWhenReady -> pause()
                else -> play()
            }
            return true
        }

        // Called repeatedly during a drag. e1 stays the first down event, and distanceX/Y are the
        // change since the previous call.
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            val firstEvent = !isScroll
            isScroll = true
            // Runs only on the first scroll after onDown. Mostly horizontal movement means seek;
            // otherwise the left half of MyApp.screenWidth means brightness and the right half
            // means volume.
            if (e1.action == MotionEvent.ACTION_DOWN && flag) {
                if (abs(distanceX) >= abs(distanceY)) {// 进度
                    type = 0
                } else {
                    if (e1.x < MyApp.screenWidth / 2) {// 亮度
                        type = 1
                    } else {// 音量
                        type = 2
                    }
                }
                flag = false
            }
            // Milliseconds of media per pixel of view width; for example, 120,000 ms over 1,200 px
            // gives 100 ms per px.
            val s = 1.0f * exoPlayer.duration / width
            when (type) {
                0 -> {
                    if (canSpeed) {
                        // onStartTrackingTouch runs on every scroll event to keep the controller
                        // shown, but it also overwrites visible. Restoring the saved value after
                        // the first event keeps the visibility from before the drag, which the
                        // controller's own showing has since changed.
                        val savedVisible = visible
                        onStartTrackingTouch(progress_bar)
                        if (!firstEvent) {
                            visible = savedVisible
                        }
                        // The target is the start position minus the total finger offset, as a
                        // percent. For example, dragBefore 60,000 ms at 100 ms/px with the finger
                        // 150 px to the right (e1.x - e2.x = -150) gives 75,000 ms, which sets 62
                        // on a 120,000 ms duration. The labels update through onProgressChanged,
                        // and the actual seek waits for release.
                        progress_bar.progress = (100.0f * (dragBefore - (e1.x - e2.x) * s) / exoPlayer.duration).toInt()
                    }
                }
                1 -> {
                    // Brightness and volume drags only act in landscape.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val window = (context as Activity).window
                        val lp = window.attributes
                        // A negative screenBrightness means the window has no override. The system
                        // value, read on a 0..255 scale with 255 as the fallback, is converted to
                        // 0..1.
                        if (lp.screenBrightness < 0F) {
                            lp.screenBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255F
                        }
                        // Brightness is clamped to 0..1, and 300 px of vertical travel spans the
                        // whole range. A window that follows the system setting starts from it.
                        if (lp.screenBrightness + distanceY / 300F < 0F) {
                            lp.screenBrightness = 0F
                        } else if (lp.screenBrightness + distanceY / 300F > 1F) {
                            lp.screenBrightness = 1F
                        } else {
                            lp.screenBrightness += distanceY / 300F
                        }
                        window.attributes = lp
                        // The indicator uses 0..100 and stays shown until onTouchEvent hides it on
                        // ACTION_UP or ACTION_CANCEL.
                        pb_brightness.progress = (lp.screenBrightness * 100).toInt()
                        ll_brightness.visibility = View.VISIBLE
                    }
                }
                else -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val maxVolume: Int = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                        // Offset from the volume at touch down, scaled so a drag over the full
                        // view height spans the full range; upward drags raise it. For example,
                        // max 15, vol 6, height 300 px and a finger 100 px up give 6 + 5 = 11.
                        val afterVolume = (vol + (e1.y - e2.y) * maxVolume / height).toInt()
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, afterVolume, AudioManager.FLAG_PLAY_SOUND)
                        // Percent of the maximum; 11 of 15 shows 73.
                        pb_volume.progress = afterVolume * 100 / maxVolume
                        ll_volume.visibility = View.VISIBLE
                    }
                }
            }
            return true
        }
    })

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * The texture view is added before the controller so the controller draws on top. The
     * controller views must exist before initMediaPlayer's listeners can use them.
     */
    private fun init() {
        setBackgroundColor(Color.BLACK)
        initPlayView()
        initControlView()
        initMediaPlayer()
    }

    private fun initPlayView() {
        addView(playView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun initControlView() {
        // Inflated without a parent and then added as a full-size child, so the controller covers
        // the video.
        val v = View.inflate(context, R.layout.video_controller_layout, null)
        progress_bar = v.findViewById(R.id.progress_bar)
        tv_current_duration = v.findViewById(R.id.tv_current_duration)
        control_layout = v.findViewById(R.id.control_layout)
        pb_volume = v.findViewById(R.id.pb_volume)
        tv_1_0X = v.findViewById(R.id.tv_1_0X)
        iv_exit = v.findViewById(R.id.iv_exit)
        iv_play_pause = v.findViewById(R.id.iv_play_pause)
        iv_full_screen = v.findViewById(R.id.iv_full_screen)
        iv_replay = v.findViewById(R.id.iv_replay)
        tv_retry = v.findViewById(R.id.tv_retry)
        tv_play_speed = v.findViewById(R.id.tv_play_speed)
        tv_2_0X = v.findViewById(R.id.tv_2_0X)
        tv_1_5X = v.findViewById(R.id.tv_1_5X)
        tv_0_75X = v.findViewById(R.id.tv_0_75X)
        pb_brightness = v.findViewById(R.id.pb_brightness)
        ll_brightness = v.findViewById(R.id.ll_brightness)
        ll_volume = v.findViewById(R.id.ll_volume)
        pb_loading = v.findViewById(R.id.pb_loading)
        tv_duration = v.findViewById(R.id.tv_duration)
        tv_title = v.findViewById(R.id.tv_title)
        tv_progress = v.findViewById(R.id.tv_progress)
        ll_no_wifi = v.findViewById(R.id.ll_no_wifi)
        ll_play_speed = v.findViewById(R.id.ll_play_speed)
        ll_no_network = v.findViewById(R.id.ll_no_network)
        ll_finish_play = v.findViewById(R.id.ll_finish_play)
        addView(v, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        // 1.0X starts selected to match the player's default speed.
        tv_1_0X.isSelected = true
        iv_exit.setOnClickListener(this)
        iv_play_pause.setOnClickListener(this)
        iv_full_screen.setOnClickListener(this)
        iv_replay.setOnClickListener(this)
        tv_retry.setOnClickListener(this)
        tv_play_speed.setOnClickListener(this)
        tv_2_0X.setOnClickListener(this)
        tv_1_5X.setOnClickListener(this)
        tv_1_0X.setOnClickListener(this)
        tv_0_75X.setOnClickListener(this)
        progress_bar.setOnSeekBarChangeListener(this)
    }

    private fun initMediaPlayer() {
        // Video size callbacks feed adjustSize so the frame keeps its aspect ratio inside the
        // view.
        exoPlayer.setVideoTextureView(playView)
        //监听大小和第一帧
        exoPlayer.videoComponent?.addVideoListener(object : VideoListener {
            override fun onRenderedFirstFrame() {}
            override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
                videoWidth = width
                videoHeight = height
                adjustSize()
            }
        })
        // Playback starts as soon as a prepared source becomes ready.
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(object : Player.EventListener {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {}
            // Any playback error clears keep-screen-on and shows the no-network panel, where
            // tv_retry can reopen the url.
            override fun onPlayerError(error: ExoPlaybackException) {
                (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                noNetwork()
            }

            override fun onLoadingChanged(isLoading: Boolean) {}
            override fun onPositionDiscontinuity(reason: Int) {}
            override fun onRepeatModeChanged(repeatMode: Int) {}
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
            override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {}
            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
            override fun onSeekProcessed() {}
            // READY hides the spinner and sets the duration label, and when playing it also starts
            // the progress updater and keeps the screen on. Every other state stops the updater,
            // BUFFERING shows the spinner, and ENDED leaves full screen and shows the finish
            // panel.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    pb_loading.visibility = View.GONE
                    if (playWhenReady) {//判断是否能够播放
                        post(progressRunnable)//同步处理seekBar的逻辑
                        // Makes this whole view visible once playback is actually running.
                        visibility = View.VISIBLE
                        (context as Activity).window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                    tv_duration.text = String.format("%02d:%02d", exoPlayer.duration/1000/60, exoPlayer.duration/1000%60)
                } else {
                    removeCallbacks(progressRunnable)
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    pb_loading.visibility = View.VISIBLE
                }
                if (playbackState == Player.STATE_ENDED) {
                    pb_loading.visibility = View.GONE
                    (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    finishPlay()
                }
                // The button is selected only while ready and playing.
                iv_play_pause.isSelected = playbackState == Player.STATE_READY && playWhenReady
                if (this@VideoView::playStateListener.isInitialized) {
                    playStateListener(playbackState, playWhenReady)
                }
            }
        })
    }

    /**
     * In portrait the height is forced to 16:9 of the given width plus one pixel, so a width of
     * 1080 gives 608. Landscape uses the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = width * 9 / 16 + 1
            for (i in 0 until childCount) {
                measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new view size changes the fit transform, so it is computed again.
        adjustSize()
    }

    /**
     * True once a touch has produced a scroll; onDown resets it.
     */
    private var isScroll = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Every event goes to the gesture detector first; the cleanup below only runs when the
        // touch was a drag.
        gestureDetector.onTouchEvent(event)
        requestDisallowInterceptTouchEvent(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        requestDisallowInterceptTouchEvent(event?.action == MotionEvent.ACTION_MOVE&&type==0)
        // A seek drag commits its seek through onStopTrackingTouch on release, while brightness
        // and volume drags hide their indicator.
        if (isScroll) {
            when (event?.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    when (type) {
                        0 -> {
                            if (canSpeed) {
                                onStopTrackingTouch(progress_bar)
                            }
                            if (!canSpeed && !alreadyTip) {//首次观看弹出限制
                                "😭首次观看不支持快进".toast(context)
                                alreadyTip = true
                            }
                        }
                        1 -> ll_brightness.visibility = View.GONE
                        else -> ll_volume.visibility = View.GONE
                    }
                }
            }
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true
    }

    /**
     * Portrait hides the exit button, title and speed button. Landscape hides the status bar and
     * shows them, but shows the speed button only when seeking is allowed. iv_full_screen's
     * selected state follows landscape.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                iv_exit.visibility = View.GONE
                tv_title.visibility = View.GONE
                tv_play_speed.visibility = View.GONE
                iv_full_screen.isSelected = false
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                iv_exit.visibility = View.VISIBLE
                tv_title.visibility = View.VISIBLE
                if (canSpeed) {
                    tv_play_speed.visibility = View.VISIBLE
                }
                iv_full_screen.isSelected = true
            }
        }
    }

    /**
     * Any click restarts the auto-hide countdown at five seconds.
     */
    override fun onClick(v: View?) {
        time = 5
        when (v?.id) {
            R.id.iv_play_pause -> when {
                exoPlayer.playbackState == Player.STATE_ENDED -> rePlay()
                exoPlayer.playWhenReady -> pause()
                else -> play()
            }
            R.id.iv_full_screen ->
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    enterFullScreen()
                } else {
                    exitFullScreen()
                }
            R.id.iv_exit -> exitFullScreen()
            R.id.iv_replay -> {
                defaultState()
                rePlay()
            }
            // Sets the shared is4gCanPlay flag and then resumes like retry does.
            R.id.still_play -> {
                is4gCanPlay = true
                defaultState()
                if (exoPlayer.playbackState == Player.STATE_IDLE) {
                    open(url)
                } else if (exoPlayer.playbackState == Player.STATE_READY) {
                    exoPlayer.playWhenReady = true
                }
            }
            // After an error or a stop the player is idle, so the saved url is prepared again; a
            // ready player only needs playWhenReady.
            R.id.tv_retry -> {
                defaultState()
                if (exoPlayer.playbackState == Player.STATE_IDLE) {
                    open(url)
                } else if (exoPlayer.playbackState == Player.STATE_READY) {
                    exoPlayer.playWhenReady = true
                }
            }
            // Opening the speed drawer hides the controller; the drawer closes on the next touch
            // down or on a speed choice.
            R.id.tv_play_speed -> {
                if (isDrawerOpen()) {
                    closeDrawer()
                } else {
                    openDrawer()
                    hideController()
                }
            }
            R.id.tv_2_0X, R.id.tv_1_5X, R.id.tv_1_0X, R.id.tv_0_75X -> changePlaySpeed(v)
        }
    }

    /**
     * Runs for both user drags and code changes to progress, and converts the percent to ms. For
     * example, 50 of 200,000 ms gives 100,000 ms, shown as 01:40 and 01:40/03:20.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val duration = progress*exoPlayer.duration/100
        tv_current_duration.text = String.format("%02d:%02d", duration/1000/60, duration/1000%60)
        tv_progress.text = String.format("%02d:%02d/%02d:%02d", duration/1000/60, duration/1000%60, exoPlayer.duration/1000/60, exoPlayer.duration/1000%60)
    }

    /**
     * Shared by the seek bar and horizontal drags. It records the start position and controller
     * visibility, stops the progress updater so it does not overwrite the drag, and cancels the
     * auto-hide.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        dragBefore = exoPlayer.currentPosition
        visible = control_layout.visibility
        removeCallbacks(progressRunnable)
        removeCallbacks(hideControlViewRunnable)
        showController()
        tv_progress.visibility = View.VISIBLE
    }

    /**
     * The seek only happens here, on release. The target is a 1% step of the duration, so 37 of
     * 200,000 ms seeks to 74,000 ms.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (visible == View.VISIBLE) {
            time = 5
            post(hideControlViewRunnable)
        } else {
            hideController()
        }
        tv_progress.visibility = View.GONE
        exoPlayer.seekTo(progress_bar.progress * exoPlayer.duration / 100)
    }

    private fun showController() {
        control_layout.visibility = View.VISIBLE
    }

    private fun hideController() {
        control_layout.visibility = View.GONE
    }

    /**
     * Hides the controller and the other overlay panels and shows only the no-network panel.
     */
    private fun noNetwork() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.VISIBLE
        ll_finish_play.visibility = View.GONE
    }

    /**
     * Same pattern, but shows only the no-wifi panel.
     */
    private fun noWifi() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.VISIBLE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.GONE
    }

    /**
     * Leaves landscape first, then shows only the finish panel with its replay button.
     */
    private fun finishPlay() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitFullScreen()
        }
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.VISIBLE
    }

    fun play() {
        exoPlayer.playWhenReady = true
    }

    /**
     * Current content position in ms.
     */
    val progressDuration get() = exoPlayer.contentPosition

    /**
     * Total duration in ms as reported by the player.
     */
    val duration get() = exoPlayer.duration

    /**
     * Seeks to the start; whether playback resumes depends on the current playWhenReady.
     */
    fun rePlay() {
        exoPlayer.seekTo(0)
    }

    fun seekTo(progress: Long) {
        exoPlayer.seekTo(progress)
    }

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    /**
     * Stops with a reset and frees the player. exoPlayer is a val created once, so this view
     * cannot play again afterward.
     */
    fun release() {
        exoPlayer.stop(true)
        exoPlayer.release()
    }

    /**
     * Full screen forces the activity into landscape; onConfigurationChanged switches the
     * controls.
     */
    private fun enterFullScreen() {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun exitFullScreen() {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Hides the controller and every overlay panel; called before replaying, retrying and opening.
     */
    private fun defaultState() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.GONE
    }
    /**
     * 自适应大小
     */
    private fun adjustSize() {
        // Skipped until the first video size arrives. The TextureView stretches the frame to fill
        // the view, and the two pre-transforms undo that stretch, leaving the video at its pixel
        // size centered in the view.
        if (videoWidth <= 0 || videoHeight <= 0) return
        val scalex = 1.0f * width/videoWidth
        val scaley = 1.0f * height/videoHeight
        val matrix = Matrix()
        matrix.preTranslate((width-videoWidth)/2f, (height-videoHeight)/2f)
        matrix.preScale(1.0f*videoWidth/width, 1.0f*videoHeight/height)
        // Scales by the smaller ratio so the whole frame fits, centered. A 1920x1080 video in a
        // 1080x608 view gives scalex 0.5625 and scaley about 0.563, so it uses 0.5625.
        if (scalex >= scaley) {
            matrix.postScale(scaley, scaley, width/2f, height/2f)
        } else {
            matrix.postScale(scalex, scalex, width/2f, height/2f)
        }
        playView.setTransform(matrix)
        playView.postInvalidate()
    }
    /**
     * 倍速选择抽屉
     */
    private fun openDrawer() {
        // The drawer counts as open at translationX 0 and closed when shifted 200 dp. isDrawerOpen
        // compares exactly, so a drawer that is still animating counts as closed.
        ll_play_speed.animate()
                .translationX(0F)
                .setDuration(300)
                .start()
    }

    private fun closeDrawer() {
        ll_play_speed.animate()
                .translationX(200.getDp().toFloat())
                .setDuration(300)
                .start()
    }

    private fun isDrawerOpen() = ll_play_speed.translationX == 0F

    /**
     * Marks only the tapped child as selected, applies the speed at that child's index in
     * parameters, and takes the button text from the child's tag.
     */
    private fun changePlaySpeed(v: View?) {
        val count = ll_play_speed.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = ll_play_speed.getChildAt(i)
                child.isSelected = child === v
            }
        }
        exoPlayer.playbackParameters = parameters[ll_play_speed.indexOfChild(v)]
        tv_play_speed.text = "${v?.tag}"
        closeDrawer()
    }

    /**
     * 加载网络资源
     */
    fun open(url: String) {
        // Opens with an empty title.
        open(url, "")
    }

    fun open(url: String, title: String) {
        tv_title.text = title
        defaultState()
        // The same url while ready only resumes playback instead of rebuilding the source.
        if (this.url == url && exoPlayer.playbackState == Player.STATE_READY) {
            exoPlayer.playWhenReady = true
            return
        }
        this.url = url

        // Builds an extractor source over a default data source, with the package name in the user
        // agent. prepare replaces any earlier source.
        val bandwidthMeter = DefaultBandwidthMeter.Builder().build()
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName), bandwidthMeter)
        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))
        exoPlayer.playWhenReady = true
        exoPlayer.prepare(videoSource)
    }
    /**
     * 快进开关
     */
    fun setSpeedEnable(canSpeed: Boolean) {
        // Turns seeking through the seek bar and through drags on or off. The landscape speed
        // button only reads canSpeed on the next orientation change.
        this.canSpeed = canSpeed
        progress_bar.isClickable = canSpeed
        progress_bar.isEnabled = canSpeed
        progress_bar.isFocusable = canSpeed
    }

    companion object {
        /**
         * Indexed by the position of the tapped child inside ll_play_speed.
         */
        val parameters = arrayOf( PlaybackParameters(2f), PlaybackParameters(1.5f),
                PlaybackParameters(1f), PlaybackParameters(0.75f), PlaybackParameters(0.5f) )
        /**
         * Process-wide flag set by the still_play click and shared by every instance.
         */
        var is4gCanPlay = false
    }
}
