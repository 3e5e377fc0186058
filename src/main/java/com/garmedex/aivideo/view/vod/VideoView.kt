/*
 * Wraps an AliyunRenderView in a FrameLayout and lays an inflated controller layout over it,
 * turning player callbacks and touch gestures into UI state. open() sets an auth-converted
 * UrlSource, prepares and starts it, and the prepared listener then posts progressRunnable, which
 * redraws the seek bar every 300 ms from positions supplied by the info listener. Taps toggle the
 * controller on a five-second countdown, and horizontal drags seek through the SeekBar callbacks.
 * Vertical drags in landscape change window brightness or music volume. Error and completion
 * callbacks swap in one of several overlay panels, and release() stops the progress loop and frees
 * the player.
 */
package com.garmedex.aivideo.view.vod

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Matrix
import android.media.AudioManager
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.MyApp
import com.garmedex.aivideo.R
import com.garmedex.common.utils.convertAuthVideoUrl
import com.garmedex.common.utils.getDp
import com.aliyun.loader.MediaLoader
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.source.UrlSource

import java.lang.ref.WeakReference

/**
 * The view is its own click and seek bar listener, so every controller button lands in onClick and
 * the progress bar lands in the three SeekBar callbacks.
 */
class VideoView : FrameLayout, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Both constructors assign the audio service before init(), because the val mAudioManager must
     * be set in every constructor and the gesture detector reads it on each onDown.
     */
    constructor(context: Context) : super(context) {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        init()
    }

    /**
     * Created on first access, which happens in initPlayView during init(); every later use goes
     * to that same instance.
     */
    private val aliYunPlayer: AliyunRenderView by lazy { AliyunRenderView(context) }

    private val mAudioManager: AudioManager
    private lateinit var iv_play_pause: ImageView
    private lateinit var progress_bar: SeekBar
    private lateinit var tv_current_duration: TextView
    private lateinit var tvFirstFrameTime: TextView
    private lateinit var tvErrorCode: TextView
    private lateinit var tv_duration: TextView
    private lateinit var iv_full_screen: ImageView
    private var alreadyTip: Boolean = false
    private lateinit var iv_replay: ImageView
    private lateinit var control_layout: RelativeLayout
    /**
     * Last state reported by the player, compared with IPlayer.started and IPlayer.completion to
     * decide what the play/pause button does.
     */
    private var mPlayerState = 0
    /**
     * Buffered position in milliseconds from InfoCode.BufferedPosition, drawn as the seek bar's
     * secondary progress.
     */
    private var mVideoBufferedPosition: Long = 0
    /**
     * Playback position captured when a seek drag starts; onScroll offsets the bar from this
     * snapshot rather than from the live position.
     */
    private var dragBefore: Long = 0
    private var visible: Int = View.GONE                                  //Controller visibility when dragging started
    private var time = 5                                                  //Seconds until the controller hides
    private lateinit var pb_loading: LinearLayout
    private lateinit var tv_loading_info: TextView
    private lateinit var iv_exit: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tv_progress: TextView
    private lateinit var ll_no_wifi: LinearLayout
    private lateinit var ll_no_network: LinearLayout
    private lateinit var tv_retry: TextView
    private lateinit var ll_forbidden: LinearLayout
    private lateinit var tv_re_auth: TextView
    private lateinit var ll_finish_play: LinearLayout
    private lateinit var tv_ending: TextView
    private lateinit var tv_play_speed: TextView
    private lateinit var tv_2_0X: TextView                                //2.0x
    private lateinit var tv_1_5X: TextView                                //1.5x
    private lateinit var tv_1_0X: TextView                                //1.0x
    private lateinit var tv_0_75X: TextView                               //0.75x
    private lateinit var ll_brightness: LinearLayout
    private lateinit var pb_brightness: ProgressBar
    private lateinit var ll_volume: LinearLayout
    private lateinit var pb_volume: ProgressBar
    private lateinit var ll_play_speed: LinearLayout
    /**
     * Set whenever a source is opened; the prepared and first-frame listeners subtract it to get
     * load time in milliseconds.
     */
    private var startTime = 0L
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    /**
     * These callbacks are optional: every call site checks isInitialized first, so leaving one
     * unset just skips that notification.
     */
    lateinit var loadingTimeListener: (loadingTime: Long) -> Unit
    lateinit var playStateListener: (state: Int) -> Unit
    lateinit var coursePlayCompleteListener: () -> Unit
    lateinit var onOrientationChange: (orientation: Int) -> Unit

    /**
     * Holds the raw url; it is converted with convertAuthVideoUrl each time a source is built, and
     * passed unconverted to MediaLoader.
     */
    var url: String = ""
    /**
     * Set by onScroll and cleared by onDown, so onTouchEvent only finishes a seek, brightness or
     * volume gesture when the finger actually moved.
     */
    private var isScroll = false
    private var type: Int = 0
    /**
     * Music stream volume captured at onDown, used as the base that a vertical drag adds to.
     */
    private var vol = 0
    /**
     * When false, horizontal drags leave the bar alone, the seek bar is disabled and the speed
     * button stays hidden in landscape.
     */
    private var canSpeed = true
    /**
     * Lets the completion callback fire only once per open() or rePlay().
     */
    private var needRecordComplete = true

    /**
     * Returns the last reported playback position in milliseconds, not a length.
     */
    val progressDuration: Long
        get() = mCurrentPosition

    val duration: Long
        get() = aliYunPlayer.duration

    private var mCurrentPosition: Long = 0
    private val progressRunnable = object : Runnable {
        override fun run() {
            // Integer percentages: a 200000 ms video at 50000 ms gives 50000 * 100 / 200000 = 25;
            // the duration check avoids dividing by zero before the player knows the length.
            progress_bar.progress = if (aliYunPlayer.duration > 0) ((mCurrentPosition * 100 / aliYunPlayer.duration).toInt()) else 0
            progress_bar.secondaryProgress = if (aliYunPlayer.duration > 0) ((mVideoBufferedPosition * 100 / aliYunPlayer.duration).toInt()) else 0
            // Minutes are not wrapped into hours, so 3725000 ms shows as 62:05.
            tv_current_duration.text = String.format(
                "%02d:%02d",
                mCurrentPosition / 1000 / 60,
                mCurrentPosition / 1000 % 60
            )
            // Report completion once, within the last 5 seconds
            if (needRecordComplete) {
                // With duration 200000 and position 196000, leftTime is 4000 and the listener
                // fires; 0 is outside the range, so a zero duration with zero position never
                // triggers it.
                val leftTime = aliYunPlayer.duration - mCurrentPosition
                if (leftTime in 1..5000) {
                    // The flag is cleared only when a listener exists, so one set later can still
                    // be notified while the position stays in the window.
                    if (this@VideoView::coursePlayCompleteListener.isInitialized) {
                        needRecordComplete = false
                        coursePlayCompleteListener.invoke()
                    }
                }
            }
            // Reschedules itself; only release() removes it, so it keeps running while paused.
            postDelayed(this, 300)
        }
    }
    private val hideControlViewRunnable = object : Runnable {
        override fun run() {
            // Counts down once per second; other code resets time to 5 to extend the countdown
            // without posting a second copy.
            time--
            if (time <= 0)
                hideController()
            else
                postDelayed(this, 1000)
        }
    }

    companion object {
        /**
         * Lives in the companion, so every VideoView shares it; onClick sets it in the still_play
         * branch.
         */
        var is4gCanPlay = false
        /**
         * Indexed by child position in ll_play_speed, so the drawer children must follow this
         * order.
         */
        val speeds = arrayOf(2.0f, 1.5f, 1.0f, 0.75f, 0.5f)
    }

    fun setEndingTip(endingTip: String) {
        tv_ending.text = endingTip
    }

    private fun init() {
        // The player view is added before the controller, so the controller draws above the video.
        setBackgroundColor(Color.BLACK)
        initPlayView()
        initControlView()
        initMediaPlayer()
    }

    private fun initPlayView() {
        addView(aliYunPlayer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun canFullScreen(canFull: Boolean) {
        iv_full_screen.visibility = if (canFull) View.VISIBLE else View.INVISIBLE
    }

    private fun initControlView() {
        // Inflated with no parent, so its layout params are supplied by addView below.
        val v = View.inflate(context, R.layout.video_controller_layout, null)
        tvFirstFrameTime = v.findViewById(R.id.tv_first_frame_time)
        if (BuildConfig.DEBUG) {
            tvFirstFrameTime.visibility = View.VISIBLE
        } else {
            tvFirstFrameTime.visibility = View.GONE
        }
        tvErrorCode = v.findViewById(R.id.tv_error_code)
        progress_bar = v.findViewById(R.id.progress_bar)
        tv_current_duration = v.findViewById(R.id.tv_current_duration)
        control_layout = v.findViewById(R.id.control_layout)
        pb_volume = v.findViewById(R.id.pb_volume)
        //1.0X
        tv_1_0X = v.findViewById(R.id.tv_1_0X)

        iv_exit = v.findViewById(R.id.iv_exit)

        iv_play_pause = v.findViewById(R.id.iv_play_pause)
        iv_full_screen = v.findViewById(R.id.iv_full_screen)
        iv_replay = v.findViewById(R.id.iv_replay)

        tv_retry = v.findViewById(R.id.tv_retry)

        tv_play_speed = v.findViewById(R.id.tv_play_speed)
        //2.0x
        tv_2_0X = v.findViewById(R.id.tv_2_0X)
        //1.5x
        tv_1_5X = v.findViewById(R.id.tv_1_5X)
        //0.75x
        tv_0_75X = v.findViewById(R.id.tv_0_75X)


        pb_brightness = v.findViewById(R.id.pb_brightness)
        ll_brightness = v.findViewById(R.id.ll_brightness)
        ll_volume = v.findViewById(R.id.ll_volume)
        pb_loading = v.findViewById(R.id.pb_loading)
        tv_loading_info = v.findViewById(R.id.tv_loading_info)
        tv_duration = v.findViewById(R.id.tv_duration)
        tv_title = v.findViewById(R.id.tv_title)
        tv_progress = v.findViewById(R.id.tv_progress)
        ll_no_wifi = v.findViewById(R.id.ll_no_wifi)
        ll_play_speed = v.findViewById(R.id.ll_play_speed)
        ll_no_network = v.findViewById(R.id.ll_no_network)
        ll_finish_play = v.findViewById(R.id.ll_finish_play)
        tv_ending = v.findViewById(R.id.tv_ending)

        ll_forbidden = v.findViewById(R.id.ll_forbidden)
        tv_re_auth = v.findViewById(R.id.tv_re_auth)

        addView(v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // 1.0x starts selected to match the player's default speed.
        tv_1_0X.isSelected = true
        iv_exit.setOnClickListener(this)
        iv_play_pause.setOnClickListener(this)
        iv_full_screen.setOnClickListener(this)
        iv_replay.setOnClickListener(this)
        tv_retry.setOnClickListener(this)
        tv_re_auth.setOnClickListener(this)
        tv_play_speed.setOnClickListener(this)
        tv_2_0X.setOnClickListener(this)
        tv_1_5X.setOnClickListener(this)
        tv_1_0X.setOnClickListener(this)
        tv_0_75X.setOnClickListener(this)
        progress_bar.setOnSeekBarChangeListener(this)
    }

    private fun initMediaPlayer() {
        // The first-frame timer is registered only in debug builds, matching the debug-only
        // visibility of tvFirstFrameTime.
        if (BuildConfig.DEBUG) {
            aliYunPlayer.setOnRenderingStartListener {
                val loadingTime = System.currentTimeMillis() - startTime
                Log.e("VideoView", "loadingTime->${loadingTime}ms")
                tvFirstFrameTime.text = "\u9996\u5e27\u52a0\u8f7d\u65f6\u957f\uff1a${loadingTime}ms"
            }
        }
        // Both listeners hold this view through a weak reference, so the player does not keep it
        // alive.
        aliYunPlayer.setOnInfoListener(VideoPlayerInfoListener(this))
        aliYunPlayer.setOnLoadingStatusListener(VideoPlayerLoadingStatusListener(this))
        pb_loading.visibility = View.VISIBLE
        // Each prepare reports load time, hides the spinner and starts the progress loop.
        aliYunPlayer.setOnPreparedListener {
            val loadingTime = System.currentTimeMillis() - startTime
            if (::loadingTimeListener.isInitialized) {
                loadingTimeListener.invoke(loadingTime)
            }
            pb_loading.visibility = View.GONE
            post(progressRunnable)
            // Track definitions are only logged.
            aliYunPlayer.mediaInfo?.trackInfos?.forEach {
                val vodDefinition = it.vodDefinition
                Log.e("hh", "vodDefinition-${vodDefinition}")
            }
        }
        aliYunPlayer.setOnStateChangedListener { newState -> sourceVideoPlayerStateChanged(newState) }
        // HTTP 403 and demuxer open-stream errors show the forbidden panel with its re-auth
        // button; a loading timeout and every other code show the no-network panel with retry.
        aliYunPlayer.setOnErrorListener {
            Log.e("hh", "setOnErrorListener-code:${it.code};message:${it.msg}")
            tvErrorCode.visibility = View.VISIBLE
            tvErrorCode.text = "\u9519\u8bef\u7801\uff1a${it.code}"
            when (it.code) {
                ErrorCode.ERROR_LOADING_TIMEOUT -> {
                    pb_loading.visibility = View.GONE
                    noNetwork()
                }
                ErrorCode.ERROR_NETWORK_HTTP_403 -> {
                    pb_loading.visibility = View.GONE
                    forbidden()
                }
                ErrorCode.ERROR_DEMUXER_OPENSTREAM -> {
                    pb_loading.visibility = View.GONE
                    forbidden()
                }
                else -> {
                    pb_loading.visibility = View.GONE
                    noNetwork()
                }
            }
        }
    }

    /**
     * The play/pause button is selected only while started; on prepared the duration label is
     * filled and MediaLoader is given the raw url and duration; on completion the finish panel
     * appears. The state is forwarded to playStateListener after these updates.
     */
    private fun sourceVideoPlayerStateChanged(newState: Int) {
        mPlayerState = newState
        Log.e("hh", "newState->$newState")
        iv_play_pause.isSelected = newState == IPlayer.started
        when (newState) {
            IPlayer.prepared -> {
                val duration = duration
                tv_duration.text = String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60)
                Log.e("hh", "duration->$duration")
                MediaLoader.getInstance().load(url, duration)
            }
            IPlayer.completion -> {
                pb_loading.visibility = View.GONE
                finishPlay()
            }
        }
        if (::playStateListener.isInitialized) {
            playStateListener.invoke(newState)
        }
    }

    // In portrait the view is measured with a 16:9 height
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Portrait height is width * 9 / 16 + 1, so width 1080 gives 607 + 1 = 608; each child is
        // measured with exactly that height and the unchanged width spec.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = width * 9 / 16 + 1
            val count = childCount
            if (count > 0) {
                var i = 0
                while (i < count) {
                    val child = getChildAt(i)
                    measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
                    i++
                }
            }
            setMeasuredDimension(width, height)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called on every resize of this view.
        adjustSize()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each event goes to the gesture detector first, and the method returns true so this view
        // keeps receiving the rest of the stream.
        gestureDetector.onTouchEvent(event)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.requestDisallowInterceptTouchEvent(true)
        } else {
            this.requestDisallowInterceptTouchEvent(false)
        }
        // Only this second request takes effect for each event: parents are kept from intercepting
        // just during ACTION_MOVE while the gesture type is 0.
        if (event?.action == MotionEvent.ACTION_MOVE && this.type == 0) {
            this.requestDisallowInterceptTouchEvent(true)
        } else {
            this.requestDisallowInterceptTouchEvent(false)
        }
        // When a dragged finger lifts, a seek gesture commits through onStopTrackingTouch, or
        // shows a toast once per view if seeking is off; brightness and volume gestures hide their
        // panel.
        if (isScroll) {
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                when (type) {
                    0 -> {
                        if (canSpeed) {
                            onStopTrackingTouch(progress_bar)
                        }
                        if (!canSpeed && !alreadyTip) {
                            Toast.makeText(context, "\ud83d\ude2d\u9996\u6b21\u89c2\u770b\u4e0d\u652f\u6301\u5feb\u8fdb", Toast.LENGTH_SHORT).show()
                            alreadyTip = true
                        }
                    }
                    1 ->
                        ll_brightness.visibility = View.GONE
                    else ->
                        ll_volume.visibility = View.GONE
                }
            }
        }
        return true
    }

    /**
     * flag marks the first onScroll of a gesture, so the gesture type and the drag snapshot are
     * taken only once.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        var flag = false

        // Returning true from onDown is what makes the detector report later scrolls and taps; an
        // open speed drawer is closed on any touch.
        override fun onDown(e: MotionEvent?): Boolean {
            this@VideoView.isScroll = false
            flag = true
            vol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (isDrawerOpen()) {
                closeDrawer()
            }
            return true
        }

        // Runs only after the double-tap timeout; showing the controller restarts the five-second
        // countdown, and hiding it cancels the countdown.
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

        // Consuming double taps makes the detector wait to confirm single taps, so a double tap
        // does not toggle the controller.
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            this@VideoView.isScroll = true
            val firstScroll = flag
            // Once per gesture: 0 = seek, 1 = brightness, 2 = volume
            if (e1.action == MotionEvent.ACTION_DOWN && flag) {
                type = if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    0
                } else {
                    if (e1.x < MyApp.screenWidth)
                        1
                    else
                        2
                }
                flag = false
            }
            // Milliseconds per pixel: 200000 ms across 1000 px is 200. Dragging 100 px right from
            // 50000 ms gives 50000 + 100 * 200 = 70000, so progress 35; SeekBar clamps values
            // outside its range.
            val ratio = aliYunPlayer.duration * 1.0f / width
            when (type) {
                0 -> if (canSpeed) {
                    // onStartTrackingTouch runs only on the first scroll so dragBefore is
                    // snapshotted once per gesture.
                    if (firstScroll) onStartTrackingTouch(progress_bar)
                    progress_bar.progress = (((dragBefore - (e1.x - e2.x) * ratio) * 100f / aliYunPlayer.duration).toInt())
                }
                1 -> {
                    // Brightness changes only in landscape and need an Activity context. A
                    // negative screenBrightness means the window follows the system, so it is
                    // first seeded from the 0..255 system setting.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        val window = (context as Activity).window
                        val attributes = window.attributes
                        if (attributes.screenBrightness < 0) {
                            attributes.screenBrightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255) / 255f
                        }
                        // distanceY is positive when the finger moves up, so dragging up
                        // brightens; 300 px covers the full 0..1 range and the result is clamped
                        // to it.
                        if (attributes.screenBrightness + distanceY / 300 < 0) {
                            attributes.screenBrightness = 0f
                        } else if (attributes.screenBrightness + distanceY / 300 > 1) {
                            attributes.screenBrightness = 1f
                        } else {
                            attributes.screenBrightness = attributes.screenBrightness + distanceY / 300
                        }
                        window.attributes = attributes
                        pb_brightness.progress = (attributes.screenBrightness * 100).toInt()
                        ll_brightness.visibility = View.VISIBLE
                    }
                }
                else -> if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // A drag over the full view height adds the maximum volume: max 15, height
                    // 1080, 540 px up from 5 gives 5 + 7.5, truncated to 12.
                    val newVolume = (vol + (e1.y - e2.y) * maxVolume / height).toInt()
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, AudioManager.FLAG_PLAY_SOUND)
                    pb_volume.progress = (newVolume * 100 / maxVolume)
                    ll_volume.visibility = View.VISIBLE
                }
            }
            return true
        }
    })

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The orientation is forwarded before this view updates its own controls.
        if (::onOrientationChange.isInitialized && newConfig != null) {
            onOrientationChange.invoke(newConfig.orientation)
        }
        if (newConfig?.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            tv_play_speed.visibility = View.GONE
            iv_full_screen.isSelected = false
        } else if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (context as Activity).window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            iv_exit.visibility = View.VISIBLE
            tv_title.visibility = View.VISIBLE
            if (this.canSpeed) {
                tv_play_speed.visibility = View.VISIBLE
            }
            iv_full_screen.isSelected = true
        }
    }

    override fun onClick(v: View?) {
        // Resetting time on every click restarts a running hide countdown.
        time = 5
        when (v?.id) {
            // After completion the button replays from zero; while started it pauses; any other
            // state starts playback.
            R.id.iv_play_pause -> when (mPlayerState) {
                IPlayer.completion ->
                    rePlay()
                IPlayer.started ->
                    pause()
                else -> play()
            }
            R.id.iv_full_screen ->
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    enterFullScreen()
                } else {
                    exitFullScreen()
                }
            R.id.iv_exit ->
                exitFullScreen()
            R.id.iv_replay -> {
                defaultState()
                rePlay()
            }
            // Retry and re-auth both rebuild the source from url through reAuthPlay.
            R.id.tv_retry, R.id.tv_re_auth -> {
                pb_loading.visibility = View.VISIBLE
                defaultState()
                reAuthPlay()
            }
            R.id.still_play -> {
                is4gCanPlay = true
                defaultState()
            }
            R.id.tv_play_speed ->
                if (isDrawerOpen()) {
                    closeDrawer()
                } else {
                    openDrawer()
                    hideController()
                }
            R.id.tv_2_0X, R.id.tv_1_5X, R.id.tv_1_0X, R.id.tv_0_75X ->
                changePlaySpeed(v)
        }
    }

    // Reloads the current url with fresh auth and resumes at the last position
    private fun reAuthPlay() {
        // The position is read into a local before the new source is set and prepared; any
        // exception is printed and the panels stay as defaultState left them.
        try {
            val source = UrlSource()
            source.uri = url.convertAuthVideoUrl()
            val currentPosition = mCurrentPosition
            aliYunPlayer.setDataSource(source)
            aliYunPlayer.prepare()
            aliYunPlayer.start()
            aliYunPlayer.seekTo(currentPosition)
            startTime = System.currentTimeMillis()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for user drags and for progressRunnable's updates alike: 35% of 200000 ms is 70000
        // ms, shown as 01:10.
        val position = aliYunPlayer.duration * progress / 100
        tv_current_duration.text = String.format("%02d:%02d", position / 1000 / 60, position / 1000 % 60)
        tv_progress.text = String.format("%02d:%02d/%02d:%02d", position / 1000 / 60, position / 1000 % 60, aliYunPlayer.duration / 1000 / 60, aliYunPlayer.duration / 1000 % 60)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Remembers the start position and whether the controller was showing, then stops the
        // countdown so the controller stays up during the drag.
        dragBefore = mCurrentPosition
        visible = control_layout.visibility
        removeCallbacks(hideControlViewRunnable)
        showController()
        tv_progress.visibility = View.VISIBLE
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The controller goes back to how it was before the drag: a visible one restarts its
        // countdown, a hidden one is hidden again.
        if (visible == View.VISIBLE) {
            time = 5
            post(hideControlViewRunnable)
        } else {
            hideController()
        }
        tv_progress.visibility = View.GONE
        // The seek resolution is 1% of the duration because the target comes from the integer bar
        // progress; playback then starts even if it was paused.
        aliYunPlayer.seekTo(duration * progress_bar.progress / 100, IPlayer.SeekMode.Accurate)
        aliYunPlayer.start()
    }

    private fun showController() {
        control_layout.visibility = View.VISIBLE
    }

    private fun hideController() {
        control_layout.visibility = View.GONE
    }

    /**
     * Each panel helper hides the other panels and the controller, so only one overlay shows at a
     * time.
     */
    private fun forbidden() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.GONE
        ll_forbidden.visibility = View.VISIBLE
    }

    private fun noNetwork() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.VISIBLE
        ll_finish_play.visibility = View.GONE
        ll_forbidden.visibility = View.GONE
    }

    private fun noWifi() {
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.VISIBLE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.GONE
        ll_forbidden.visibility = View.GONE
    }

    private fun finishPlay() {
        // Leaving landscape first puts the finish panel in the portrait layout.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitFullScreen()
        }
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.VISIBLE
        ll_forbidden.visibility = View.GONE
        tvErrorCode.visibility = View.GONE
    }

    fun play() {
        aliYunPlayer.start()
    }

    fun rePlay() {
        // Re-arms the completion callback before seeking back to the start.
        needRecordComplete = true
        aliYunPlayer.seekTo(0, IPlayer.SeekMode.Accurate)
        aliYunPlayer.start()
    }

    fun seekTo(progress: Long) {
        // Takes seconds and passes milliseconds to the player.
        aliYunPlayer.seekTo(progress * 1000)
    }

    fun pause() {
        aliYunPlayer.pause()
    }

    fun stop() {
        aliYunPlayer.stop()
    }

    fun release() {
        // The progress loop is removed before the player is released, because it reads the
        // player's duration on every tick.
        removeCallbacks(progressRunnable)
        aliYunPlayer.release()
    }

    /**
     * Needs an Activity context; any other context makes the cast throw.
     */
    private fun enterFullScreen() {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun exitFullScreen() {
        (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    private fun defaultState() {
        // Hides the controller along with every overlay and the error code.
        control_layout.visibility = View.GONE
        ll_no_wifi.visibility = View.GONE
        ll_no_network.visibility = View.GONE
        ll_finish_play.visibility = View.GONE
        ll_forbidden.visibility = View.GONE
        tvErrorCode.visibility = View.GONE
    }

    private fun adjustSize() {
        // Returns at once unless both video dimensions are positive.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        val toScreenScaleX = width.toFloat() / videoWidth
        val toScreenScaleY = height.toFloat() / videoHeight
        val matrix = Matrix()
        matrix.preTranslate((width - videoWidth) / 2.0f, (height - videoHeight) / 2.0f)
        matrix.preScale((videoWidth.toFloat()) / width, (videoHeight.toFloat()) / height)
        if (toScreenScaleX >= toScreenScaleY) {
            matrix.postScale(toScreenScaleY, toScreenScaleY, width / 2.0f, height / 2.0f)
        } else {
            matrix.postScale(toScreenScaleX, toScreenScaleX, width / 2.0f, height / 2.0f)
        }
    }


    private fun openDrawer() {
        // The drawer slides on translationX: 0 is open, 200dp to the right is closed.
        ll_play_speed.animate().translationX(0F).setDuration(300).start()
    }

    private fun closeDrawer() {
        ll_play_speed.animate().translationX(200.getDp().toFloat()).setDuration(300).start()
    }

    private fun isDrawerOpen(): Boolean {
        // Exact comparison, so a drawer still animating counts as closed.
        return ll_play_speed.translationX == 0F
    }

    private fun changePlaySpeed(v: View?) {
        val count = ll_play_speed.childCount
        if (count > 0) {
            for (i in 0 until count) {
                val child = ll_play_speed.getChildAt(i)
                // Only the clicked child stays selected.
                child.isSelected = child == v
            }
        }
        // The speed options are in the same order as speeds
        aliYunPlayer.setSpeed(speeds[ll_play_speed.indexOfChild(v)])
        // The button shows the clicked option's tag as text.
        tv_play_speed.text = v?.tag.toString()
        closeDrawer()
    }

    fun open(url: String) {
        // Opens with an empty title.
        open(url, "")
    }

    /**
     * Only stores the url; it takes effect on the next reAuthPlay, and MediaLoader gets it on the
     * next prepared state.
     */
    fun switchPPi(url: String) {
        this.url = url
    }

    fun open(url: String, title: String) {
        // Clears overlays, keeps the raw url and builds the source from its auth-converted form;
        // the completion flag and load timer are reset after start.
        tv_title.text = title
        defaultState()
        this.url = url
        val source = UrlSource()
        source.uri = url.convertAuthVideoUrl()
        aliYunPlayer.setDataSource(source)
        aliYunPlayer.prepare()
        aliYunPlayer.start()
        needRecordComplete = true
        startTime = System.currentTimeMillis()
    }

    fun setSpeedEnable(canSpeed: Boolean) {
        // Disables the seek bar itself; onScroll, onTouchEvent and onConfigurationChanged read
        // canSpeed for the drag and speed-button cases.
        this.canSpeed = canSpeed
        progress_bar.isClickable = canSpeed
        progress_bar.isEnabled = canSpeed
        progress_bar.isFocusable = canSpeed
    }


    private fun sourceVideoPlayerInfo(infoBean: InfoBean) {
        // Only the current and buffered positions, both in milliseconds, are stored; other info
        // codes are ignored.
        when (infoBean.code) {
            InfoCode.CurrentPosition ->
                mCurrentPosition = infoBean.extraValue
            InfoCode.BufferedPosition ->
                mVideoBufferedPosition = infoBean.extraValue
            else -> {
            }
        }
    }

    private fun sourceVideoPlayerLoadingEnd() {
        pb_loading.visibility = View.GONE
    }

    private fun sourceVideoPlayerLoadingProgress(progress: Int, rate: Float) {
        tv_loading_info.visibility = View.VISIBLE
        // Rates of 1024 or more are divided by 1024 and labelled m/s, so 40 and 2048 give "40%
        // 2.0m/s"; the float is not rounded.
        val speed = if (rate >= 1024)
            "$progress% " + rate / 1024 + "m/s"
        else
            "$progress% " + rate + "k/s"
        tv_loading_info.text = speed
    }

    private fun sourceVideoPlayerLoadingBegin() {
        // A new loading phase hides the old rate text until the next progress report.
        pb_loading.visibility = View.VISIBLE
        tv_loading_info.visibility = View.GONE
    }

    /**
     * Once the view is collected, weakReference.get() returns null and callbacks are dropped.
     */
    private class VideoPlayerInfoListener(videoView: VideoView) : IPlayer.OnInfoListener {
        private val weakReference: WeakReference<VideoView> = WeakReference(videoView)

        override fun onInfo(infoBean: InfoBean) {
            val videoView = weakReference.get()
            videoView?.sourceVideoPlayerInfo(infoBean)
        }
    }

    private class VideoPlayerLoadingStatusListener(videoView: VideoView) : IPlayer.OnLoadingStatusListener {
        private val weakReference: WeakReference<VideoView> = WeakReference(videoView)
        override fun onLoadingBegin() {
            Log.e("hh", "onLoadingBegin")
            weakReference.get()?.sourceVideoPlayerLoadingBegin()
        }

        override fun onLoadingProgress(progress: Int, rate: Float) {
            Log.e("hh", "onLoadingProgress-$progress->$rate")
            weakReference.get()?.sourceVideoPlayerLoadingProgress(progress, rate)
        }

        override fun onLoadingEnd() {
            Log.e("hh", "onLoadingEnd")
            weakReference.get()?.sourceVideoPlayerLoadingEnd()
        }
    }


}
