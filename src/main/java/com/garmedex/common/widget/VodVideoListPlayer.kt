/*
 * Plays a list of URL sources, each keyed by a uuid, through one AliListPlayer and draws the video
 * on a TextureView. Overlays for loading, play icon, no network, forbidden and error code follow
 * the player's callbacks. Callers register sources with addUrl or addUrlMap and switch between
 * them with play(uuid); reaching the prepared state starts a 300 ms progress poll and calls
 * start(). seekTo sets a storyboard in point and out point: the info listener pauses playback at
 * the out point, and playVideo replays from the in point. As a lifecycle observer, the widget
 * pauses on ON_PAUSE, reattaches its surface on ON_RESUME after a stop, and releases everything on
 * ON_DESTROY.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.garmedex.common.R
import com.garmedex.common.utils.FileUtils
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig

import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.abs

class VodVideoListPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleEventObserver,
    SeekBar.OnSeekBarChangeListener {
    private var mLlNoNetwork: LinearLayout? = null

    /**
     * 视频播放结束布局
     */
    private var mLlFinishPlay: LinearLayout? = null

    /**
     * 访问受限布局
     */
    private var mLlForbidden: LinearLayout? = null

    /**
     * 播放按钮
     */
    private var mIvPlayer: ImageView? = null

    /**
     * 加载loading
     */
    private var mPbLoading: ProgressBar? = null

    /**
     * 实际duration的值
     */
    private var currentPosition: Long = 0

    /**
     * 控制栏布局
     */
    private var mControlLayout: ConstraintLayout? = null

    /**
     * 视频时间布局
     */
    private var mTvDuration: TextView? = null

    /**
     * 当前播放时间
     */
    private var mTvCurrentDuration: TextView? = null

    /**
     * 视频播放进度条
     */
    private var mProgressBar: SeekBar? = null
    /**
     * Shows the numeric error code from the error listener; playingState and finishPlay hide it
     * again.
     */
    private var mTvErrorCode: TextView? = null

    /**
     * 从后台切回前台
     */
    private var hasStop = false

    /**
     * Set on ON_PAUSE and cleared on ON_RESUME; if the player reports started while this is true,
     * playback is stopped at once.
     */
    private var isBackground = false

    /**
     * 暂停状态
     */
    private var isPause = false
    /**
     * Mirrors the uuid-to-url pairs passed to addUrl and removeUrl.
     */
    private val urlIdMap: HashMap<String, String> by lazy { HashMap<String, String>() }

    /**
     * Refreshes the seek bar and current-time label from the last reported position, then posts
     * itself again 300 ms later on this view's handler.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            var duration = getDuration()
            // A null or zero duration is replaced with 1 so the percentage divisions below never
            // divide by zero.
            if (duration == null || duration == 0L) {
                duration = 1L
            }
            // Progress is a percentage of the duration, e.g. position 30000 of duration 120000
            // gives 25.
            mProgressBar?.progress = (mCurrentPosition * 100 / duration).toInt()
            mProgressBar?.secondaryProgress = (mVideoBufferedPosition * 100 / duration).toInt()
            mTvCurrentDuration?.text =
                java.lang.String.format("%02d:%02d", mCurrentPosition / 1000 / 60, mCurrentPosition / 1000 % 60)
            postDelayed(this, 300)
        }
    }

    private val mTimerHandle = Handler(Looper.getMainLooper())

    private val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            currentPosition += 1
            if (!isPause) {
                mTimerHandle.postDelayed(this, 1)
            }
        }
    }

    /**
     * 视频播放时间
     */
    private var mCurrentPosition: Long = 0

    /**
     * 视频缓冲时间
     */
    private var mVideoBufferedPosition: Long = 0
    private var mTextureView: TextureView? = null
    /**
     * The uuid last passed to play(); play ignores a call with the same uuid, so repeating it does
     * not reload the source.
     */
    private var mCurrentPlayUUID: String? = null

    /**
     * 视频播放对象
     */
    private var mVideoListPlayer: AliListPlayer? = null
    /**
     * The last IPlayer state from the state listener; click handling and playVideo branch on it.
     */
    private var mPlayerState = 0

    /**
     * 故事板临时入点
     */
    private var mCurrentInPoint: Long = 0

    /**
     * 故事板临时出点
     */
    private var mCurrentOutPoint: Long = 0
    /**
     * Kept after onSurfaceTextureDestroyed returns false, so resume can attach the same surface
     * again if the texture was not released.
     */
    var mSurfaceTexture: SurfaceTexture? = null
    var mSurface: Surface? = null

    /**
     * 故事板播放结束
     */
    private var mCurrentStoryboardFinished = false
    private var mTvRetry: TextView? = null
    private var mTvReAuth: TextView? = null

    /**
     * The player must exist before initView, because initView registers its listeners through safe
     * calls that would do nothing on a null player.
     */
    init {
        createVodVideo()
        inflate(getContext(), R.layout.view_vod_list_video, this)
        setBackgroundResource(R.color.color_3A4154)
        initView()
    }

    private fun createVodVideo() {
        mVideoListPlayer = AliPlayerFactory.createAliListPlayer(getContext())
        mVideoListPlayer?.enableHardwareDecoder(true)
        val config = mVideoListPlayer?.config
        // 开启广播，通过onInfo获取当前播放时间position
        config?.mPositionTimerIntervalMs = 1
        config?.mClearFrameWhenStop = true
        mVideoListPlayer?.config = config
        mVideoListPlayer?.setLoop(false)
        // 默认是自动开始播放
        mVideoListPlayer?.setAutoPlay(false)
        // One neighbouring source in the list is preloaded.
        mVideoListPlayer?.setPreloadCount(1)
        val cacheConfig = CacheConfig()
        // Caching is off, so the limits and directory set below do not take effect while this
        // stays false.
        cacheConfig.mEnable = false
        cacheConfig.mMaxDurationS = 200
        cacheConfig.mDir = FileUtils.getDir(getContext()) + "cache" + File.separator
        cacheConfig.mMaxSizeMB = 1000
        mVideoListPlayer?.setCacheConfig(cacheConfig)
    }

    fun getProgressDuration(): Long {
        return mCurrentPosition
    }

    fun getDuration(): Long? {
        return mVideoListPlayer?.duration
    }

    private fun initView() {
        mTvErrorCode = findViewById(R.id.tv_error_code)
        mLlNoNetwork = findViewById(R.id.ll_no_network)
        mLlFinishPlay = findViewById(R.id.ll_finish_play)
        mLlForbidden = findViewById(R.id.ll_forbidden)
        mIvPlayer = findViewById(R.id.iv_player)
        mPbLoading = findViewById(R.id.pb_loading)
        mControlLayout = findViewById(R.id.control_layout)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvCurrentDuration = findViewById(R.id.tv_current_duration)
        mProgressBar = findViewById(R.id.progress_bar)
        mTextureView = findViewById(R.id.textureView)
        mTvRetry = findViewById(R.id.tv_retry)
        mTvReAuth = findViewById(R.id.tv_re_auth)
        mTvRetry?.setOnClickListener {
            reAuthPlay()
        }
        mTvReAuth?.setOnClickListener {
            reAuthPlay()
        }
        // A tap on the video toggles playback: if the player is started it pauses, otherwise
        // playVideo resumes or replays.
        mTextureView?.setOnClickListener {
            if (mPlayerState == IPlayer.started) {
                pause()
            } else {
                playVideo()
            }
        }
        mTextureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // The new texture is wrapped in a Surface and handed to the player. The previous
                // surface and texture are released only when they differ from the new one, so
                // reusing the same texture does not destroy it. redraw repaints the current frame.
                val oldSurface = mSurface
                val oldSurfaceTexture = mSurfaceTexture
                mSurfaceTexture = surface
                mSurface = Surface(surface)
                mVideoListPlayer?.setSurface(mSurface)
                if (oldSurfaceTexture != null && oldSurfaceTexture != surface) {
                    oldSurface?.release()
                    oldSurfaceTexture.release()
                }
                mVideoListPlayer?.redraw()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                mVideoListPlayer?.redraw()
            }

            // Returning false tells TextureView not to release the texture itself. It stays in
            // mSurfaceTexture for resume, and release() frees it later.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        mVideoListPlayer?.setOnLoadingStatusListener(VideoPlayerLoadingStatusListener(this))
        mVideoListPlayer?.setOnStateChangedListener { newState ->
            sourceVideoPlayerStateChanged(
                newState
            )
        }
        mVideoListPlayer?.setOnInfoListener { infoBean ->
            when (infoBean.code) {
                InfoCode.CurrentPosition -> {
                    val extraValue = infoBean.extraValue
                    mCurrentPosition = extraValue
                    // An out point of 0 means no storyboard limit is set, so only the position is
                    // recorded.
                    if (mCurrentOutPoint == 0L) return@setOnInfoListener
                    // The out point uses units 1000 times those of the reported position. With out
                    // point 9000000, playback pauses once the position reaches 9000.
                    if (extraValue * 1000 >= mCurrentOutPoint) {
                        mVideoListPlayer?.pause()
                        // 播放完成
                        mCurrentStoryboardFinished = true
                    }
                }
                InfoCode.BufferedPosition -> mVideoBufferedPosition = infoBean.extraValue
                else -> {
                }
            }
        }
        // Every error shows its code. A loading timeout and any unlisted code show the no-network
        // layout, while HTTP 403 and a stream-open failure show the forbidden layout.
        mVideoListPlayer?.setOnErrorListener { errorInfo ->
            Log.e("vod", "setOnErrorListener-code:" + errorInfo.code + ";message:" + errorInfo.msg)
            mTvErrorCode?.visibility = View.VISIBLE
            mTvErrorCode?.text = "错误码：" + errorInfo.code
            when (errorInfo.code) {
                ErrorCode.ERROR_LOADING_TIMEOUT -> {
                    //加载超时
                    mPbLoading?.visibility = View.GONE
                    noNetwork()
                }
                ErrorCode.ERROR_NETWORK_HTTP_403, ErrorCode.ERROR_DEMUXER_OPENSTREAM -> {
                    //访问受限
                    mPbLoading?.visibility = View.GONE
                    forbidden()
                }
                else -> {
                    //没有网络
                    mPbLoading?.visibility = View.GONE
                    noNetwork()
                }
            }
        }
        mIvPlayer?.setOnClickListener {
            playVideo()
        }
        mProgressBar?.setOnSeekBarChangeListener(this)
    }

    /**
     * Picks how to continue. After a storyboard stop or after completion it seeks back to the in
     * point, otherwise it resumes from the current position. The in point is multiplied by 1000
     * because seekTo divides it by 1000 again, e.g. 3500 → 3500000 → 3500.
     */
    private fun playVideo() {
        mIvPlayer?.visibility = View.GONE
        if (mCurrentStoryboardFinished) {
            mCurrentStoryboardFinished = false
            val beginTime = if (mCurrentInPoint > 0) mCurrentInPoint * 1000 else mCurrentInPoint
            seekTo(beginTime, mCurrentOutPoint)
        } else if (mPlayerState == IPlayer.completion) {
            val beginTime = if (mCurrentInPoint > 0) mCurrentInPoint * 1000 else mCurrentInPoint
            seekTo(beginTime, mCurrentOutPoint)
        } else {
            mVideoListPlayer?.start()
        }
    }

    /**
     * Clears every overlay, then gives the caller the uuid of the current source, or an empty
     * string if there is none. The isInitialized check avoids an exception when no callback was
     * assigned.
     */
    private fun reAuthPlay() {
        playingState()
        val currentSource = mVideoListPlayer?.currentUid
        if (::onRetryClick.isInitialized) {
            onRetryClick(currentSource ?: "")
        }
    }

    /**
     * 播放器内部状态
     */
    private fun sourceVideoPlayerStateChanged(newState: Int) {
        mPlayerState = newState
        // The play icon is hidden on every state change. Only paused, and completion through
        // finishPlay, show it again.
        mIvPlayer?.visibility = View.GONE
        when (newState) {
            IPlayer.idle -> {
            }
            IPlayer.initalized -> {
            }
            IPlayer.prepared -> {
                mPbLoading?.visibility = GONE
                // Each prepared state posts another progress poll.
                post(progressRunnable)
                val duration = getDuration()
                if (duration == null) {
                    mTvDuration?.text = java.lang.String.format(
                        "%02d:%02d",
                        0, 0
                    )
                } else {
                    mTvDuration?.text = java.lang.String.format(
                        "%02d:%02d",
                        duration / 1000 / 60, duration / 1000 % 60
                    )
                }
                start()
            }
            IPlayer.started -> {
                // A source can reach started while the host is in the background; stopping it
                // there keeps it from playing out of sight.
                if (isBackground) {
                    stop()
                }
                playingState()
            }
            IPlayer.paused -> {
                mIvPlayer?.visibility = View.VISIBLE
            }
            IPlayer.stopped -> {
            }
            IPlayer.completion -> {
                mPbLoading?.visibility = GONE
                finishPlay()
            }
            IPlayer.error -> {
            }
        }
    }

    /**
     * Hides every overlay, including the loading bar, so the bare video shows.
     */
    private fun playingState() {
        mIvPlayer?.visibility = View.GONE
        mPbLoading?.visibility = View.GONE
        mLlNoNetwork?.visibility = View.GONE
        mLlFinishPlay?.visibility = View.GONE
        mLlForbidden?.visibility = View.GONE
        mTvErrorCode?.visibility = View.GONE
    }

    /**
     * Shows the play icon so a tap can go through playVideo, which seeks back to the in point
     * after completion.
     */
    private fun finishPlay() {
        mLlNoNetwork?.visibility = View.GONE
        mLlFinishPlay?.visibility = View.GONE
        mLlForbidden?.visibility = View.GONE
        mIvPlayer?.visibility = View.VISIBLE
        mTvErrorCode?.visibility = View.GONE
    }

    private fun forbidden() {
        mLlNoNetwork?.visibility = View.GONE
        mLlFinishPlay?.visibility = View.GONE
        mLlForbidden?.visibility = View.VISIBLE
    }

    private fun noNetwork() {
        mLlNoNetwork?.visibility = View.VISIBLE
        mLlFinishPlay?.visibility = View.GONE
        mLlForbidden?.visibility = View.GONE
    }

    /**
     * The uuid is the player's identifier for the source; play(uuid) later moves to it.
     */
    fun addUrl(uuid: String, url: String) {
        urlIdMap[uuid] = url
        mVideoListPlayer?.addUrl(url, uuid)
    }

    fun removeUrl(uuid: String) {
        urlIdMap.remove(uuid)
        mVideoListPlayer?.removeSource(uuid)
    }

    fun addUrlMap(urlMap: HashMap<String, String>) {
        urlMap.forEach {
            addUrl(it.key, it.value ?: "")
        }
    }

    /**
     * Acts only after ON_STOP. If the old texture is still alive, the surface is reattached.
     * Otherwise the TextureView is removed and added back at index 0, so it builds a new texture
     * and onSurfaceTextureAvailable hands the player a fresh surface.
     */
    fun resume() {
        if (hasStop) {
            val surfaceTexture: SurfaceTexture? = mSurfaceTexture
            if (surfaceTexture?.isReleased == false) {
                // surfaceTexture没有release的情况
                mVideoListPlayer?.setSurface(mSurface)
                mVideoListPlayer?.redraw()
            } else {
                // surfaceTexture已经release的情况
                val viewParent = mTextureView?.parent
                if (viewParent is ViewGroup) {
                    viewParent.removeView(mTextureView)
                    viewParent.addView(mTextureView, 0)
                }
            }
        }
    }

    fun stop() {
        mVideoListPlayer?.stop()
    }

    fun pause() {
        Log.e("vod", "pause")
        mIvPlayer?.visibility = View.VISIBLE
        mPbLoading?.visibility = View.GONE
        mVideoListPlayer?.pause()
    }

    /**
     * The surface is detached from the player before the surface and its texture are released, and
     * the player is released last.
     */
    fun release() {
        Log.e("vod", "release")
        mVideoListPlayer?.setSurface(null)
        mSurface?.release()
        mSurfaceTexture?.release()
        mVideoListPlayer?.release()
    }

    /**
     * Shows loading while moveTo switches to the source; the state listener then hides it on
     * prepared.
     */
    fun play(uuid: String?) {
        if (mCurrentPlayUUID != uuid) {
            Log.e("vod", "play->" + uuid)
            mPbLoading?.visibility = View.VISIBLE
            mIvPlayer?.visibility = View.GONE
            mVideoListPlayer?.moveTo(uuid)
            mCurrentPlayUUID = uuid
        }
    }

    fun resetStoryboard() {
        mCurrentInPoint = 0
        mCurrentOutPoint = 0
    }

    fun start() {
        mVideoListPlayer?.start()
    }

    /**
     * beginTime is divided by 1000 and made positive to get the in point, e.g. -3500000 → -3500 →
     * 3500. That value goes to the player's seek, and playback starts. A null begin time or out
     * point counts as 0, and an out point of 0 disables the pause in the info listener.
     */
    fun seekTo(beginTime: Long?, outPoint: Long?) {
        Log.e("vod", "seekTo->beginTime:" + beginTime + ";outPoint:" + outPoint)
        Log.e("vod", "outPoint->" + outPoint)
        mCurrentInPoint = abs((beginTime ?: 0L) / 1000)
        mCurrentOutPoint = outPoint ?: 0
        Log.e("vod", "mCurrentInPoint->" + mCurrentInPoint)
        mVideoListPlayer?.seekTo(mCurrentInPoint, IPlayer.SeekMode.Accurate)
        mVideoListPlayer?.start()
    }

    fun isShowControlLayout(isShow: Boolean) {
        mControlLayout?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START -> {

            }
            // resume() runs before hasStop is cleared, because it acts only while that flag is
            // set.
            Lifecycle.Event.ON_RESUME -> {
                isBackground = false
                resume()
                hasStop = false
            }
            Lifecycle.Event.ON_PAUSE -> {
                isBackground = true
                pause()
            }
            // Only records the stop; the surface is checked again on the next ON_RESUME.
            Lifecycle.Event.ON_STOP -> {
                hasStop = true
            }
            Lifecycle.Event.ON_DESTROY -> {
                release()
            }
            else -> {}
        }
    }

    /**
     * Updates only the time label while the thumb moves, e.g. 50% of a 200000 ms duration gives
     * 100000 → "01:40". The seek itself happens when the touch ends.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val progress1 = (mVideoListPlayer?.duration ?: 0L) * progress / 100
        mTvCurrentDuration?.text =
            java.lang.String.format("%02d:%02d", progress1 / 1000 / 60, progress1 / 1000 % 60)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    dragBefore = mCurrentPosition
    }

    /**
     * Turns the final percentage back into milliseconds of the duration, seeks there accurately
     * and starts playback.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    mVideoListPlayer?.seekTo(
        (mVideoListPlayer?.duration ?: 0L) * (mProgressBar?.progress ?: 0) / 100,
        IPlayer.SeekMode.Accurate
    )
    mVideoListPlayer?.start()
    }

    private var dragBefore: Long = 0

    /**
     * Holds the view only through a WeakReference, so the player's listener keeps no strong
     * reference to it. Once the view is collected, callbacks do nothing.
     */
    private class VideoPlayerLoadingStatusListener(videoView: VodVideoListPlayer) :
        IPlayer.OnLoadingStatusListener {
        private val weakReference: WeakReference<VodVideoListPlayer> = WeakReference(videoView)
        override fun onLoadingBegin() {
            Log.e("vod", "onLoadingBegin")
            weakReference.get()?.sourceVideoPlayerLoadingBegin()
        }

        override fun onLoadingProgress(percent: Int, netSpeed: Float) {
            Log.e("vod", "onLoadingProgress-$percent")
            weakReference.get()?.sourceVideoPlayerLoadingProgress(percent)
        }

        override fun onLoadingEnd() {
            Log.e("vod", "onLoadingEnd")
            weakReference.get()?.sourceVideoPlayerLoadingEnd()
        }

    }

    /**
     * 播放器加载状态
     */
    private fun sourceVideoPlayerLoadingEnd() {
        mPbLoading?.visibility = View.GONE
    }

    private fun sourceVideoPlayerLoadingProgress(percent: Int) {}
    /**
     * Shows the loading bar and hides the play icon while the player buffers;
     * sourceVideoPlayerLoadingEnd hides the bar again.
     */
    private fun sourceVideoPlayerLoadingBegin() {
        Log.e("vod", "sourceVideoPlayerLoadingBegin")
        mPbLoading?.visibility = View.VISIBLE
        mIvPlayer?.visibility = View.GONE
    }

    /**
     * Receives the current source's uuid when the retry or re-auth text is tapped. It is optional,
     * because reAuthPlay checks whether it has been assigned.
     */
    lateinit var onRetryClick: (uuid: String) -> Unit

    /**
     * 获取listVideo对象
     */
    fun getPlayer(): AliListPlayer? = mVideoListPlayer

    /** Whether the current storyboard has played to its end. */
    fun endStatus(): Boolean = mCurrentStoryboardFinished
}
