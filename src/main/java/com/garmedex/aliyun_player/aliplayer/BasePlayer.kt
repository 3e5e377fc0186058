/*
 * Wraps an AliPlayer supplied by a subclass and drives its on-screen controls. It inflates a
 * player layout and a loading layout, wires the player's callbacks through InitPlayer extensions,
 * and attaches or detaches both layouts in a host FrameLayout. Three flags (mIsPause, mIsStop,
 * isError) record state; start, pause, stop, resume and background calls update them and then call
 * the player. While the app is in the background, preparing a new video waits until it returns to
 * the foreground.
 */
package com.garmedex.aliyun_player.aliplayer

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.garmedex.aliyun_player.R
import com.garmedex.aliyun_player.databinding.ModuleAliVideoPlayerLayoutBinding
import com.garmedex.aliyun_player.databinding.ModuleAliVideoPlayerLoadingLayoutBinding
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorCode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * The init block calls initPlayer and then getPlayer during construction, so a subclass's
 * getPlayer must return a player as soon as its initPlayer has run.
 */
abstract class BasePlayer(val context: Context) :
    IVideoPlayer {
    /**
     * Set by the error callback and cleared by resumePlay and resetPlayView. While it is true, the
     * delayed loading indicator stays hidden and resumePlay prepares the player again.
     */
    var isError = false
    var mIsOnBackground = false
    var mIsPause = true//暂停 默认为true
    var mIsStop = true//视频播放或停止
    var mBinding: ModuleAliVideoPlayerLayoutBinding? = null
    var mLoadingBinding: ModuleAliVideoPlayerLoadingLayoutBinding? = null
    /**
     * Holds the one-second task scheduled by resetPlayView(false). It is cancelled on the next
     * reset and by the callback that shows the controls, so the loading indicator appears only
     * when that callback takes longer than a second.
     */
    private var timerDispose: Disposable? = null
    private var reAuthorListener: ((String) -> Unit)? = null

    //首帧渲染
    private var mRenderingStartListener: ((String) -> Unit)? = null

    //报错回调
    private var mErrorListener: ((String) -> Unit)? = null
    private var mGestureDetector: GestureDetector? = null

    //播放完成回调
    private var mCompletionListener: ((String) -> Unit)? = null

    override fun setReAuthorListener(reAuthorListener: ((String) -> Unit)?) {
        this.reAuthorListener = reAuthorListener
    }

    override fun setCompletionListenerr(mCompletionListener: ((String) -> Unit)?) {
        this.mCompletionListener = mCompletionListener
    }

    /**
     * The order matters: both bindings must exist before initVideo hands their views to the
     * player, and initPlayListener then attaches listeners to the inflated root.
     */
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.module_ali_video_player_layout,
            null, false
        )
        mLoadingBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.module_ali_video_player_loading_layout,
                null, false
            )
        initVideo()
        resetPlayView(true)
        initPlayListener()
    }

    private fun initVideo() {
        // Runs first so that the getPlayer calls below have a player to return.
        initPlayer()
        with(InitPlayer) { (getPlayer() as IPlayer).initPlayer(
            context,
            mLoadingBinding?.loadingLayout,
            mLoadingBinding?.loadingInfo,
            mBinding?.mIvStop,
            { getCurrentUid() },
            { uid ->
                timerDispose?.run {
                    // Cancelling here stops the pending one-second task from showing the loading
                    // layout over a video that is already showing its controls.
                    dispose()
                    timerDispose = null
                }
                // Listeners receive an empty string when the current uid is null.
                mRenderingStartListener?.invoke(uid ?: "")
                mBinding?.liControl?.visibility = View.VISIBLE
                mLoadingBinding?.loadingLayout?.visibility = View.GONE
            },
            {
                resumePlay()
            },
            { info, uid ->
                //报错
                isError = true
                mErrorListener?.invoke(uid ?: "")

                Toast.makeText(context, info.msg, Toast.LENGTH_SHORT).show()
                mLoadingBinding?.loadingLayout?.visibility = View.GONE
                // HTTP 403 and the stream-open demuxer error show the forbidden panel through
                // forbidden(). Every other code goes to noNetwork, which shows the same panel.
                when (info.code) {
                    ErrorCode.ERROR_NETWORK_HTTP_403 -> {
                        forbidden()
                    }
                    ErrorCode.ERROR_DEMUXER_OPENSTREAM -> {
                        forbidden()
                    }
                    else -> noNetwork()
                }
            },
            {
                Log.e("xx", "onLoadingBegin")
                mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
            },
            {
                // Passes the uid from getCurrentUid, or an empty string when it is null.
                if (mCompletionListener != null) {
                    mCompletionListener?.invoke(getCurrentUid() ?: "")
                }
            }) }
        with(InitPlayer) { (getPlayer() as IPlayer).initPlayerProgress(
            mBinding?.tvTimeTotal,
            mBinding?.seekBar,
            mBinding?.tvTimeCurrent
        ) }
        // Binds the player's output to the videoView; resumePlay repeats this after stopPlay has
        // cleared the surface.
        with(InitPlayer) { (getPlayer() as IPlayer).initHolder(mBinding?.videoView) }
        // The re-auth button hides the forbidden panel, shows loading, and hands the current uid
        // to reAuthorListener.
        mBinding?.tvReAuth?.setOnClickListener {
            defaultState()
            reAuthPlay()
        }
    }

    private fun defaultState() {
        mBinding?.llForbidden?.visibility = View.GONE
        mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
        mBinding?.mIvStop?.visibility = View.GONE
    }

    private fun reAuthPlay() {
        reAuthorListener?.invoke(getCurrentUid() ?: "")
    }

    private fun forbidden() {
        mBinding?.llForbidden?.visibility = View.VISIBLE
    }

    private fun noNetwork() {
        mBinding?.llForbidden?.visibility = View.VISIBLE
    }

    override fun getVideoLayout(): View? = mBinding?.root

    fun initPlayListener() {
        mBinding?.mIvStop?.setOnClickListener { resumePlay() }
        mGestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onPauseClick()
                    return true
                }

                // Returning true for the down event keeps the detector receiving the rest of the
                // gesture, which it needs to confirm a single tap.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })
        mBinding?.root?.setOnTouchListener { _, event ->
            mGestureDetector!!.onTouchEvent(event)
        }
    }

    /**
     * Clears all three flags, hides the overlays, detaches both roots from any parent FrameLayout,
     * and cancels a pending loading timer. Only when isInit is false does it schedule the delayed
     * loading indicator.
     */
    override fun resetPlayView(isInit: Boolean) {
        mIsPause = false
        mIsStop = false
        isError = false
        mBinding?.mIvStop?.visibility = View.GONE
        mBinding?.liControl?.visibility = View.GONE
        mBinding?.llForbidden?.visibility = View.GONE
        (mBinding?.root?.parent as? FrameLayout)?.removeView(mBinding?.root)
        (mLoadingBinding?.root?.parent as? FrameLayout)?.removeView(mLoadingBinding?.root)
        timerDispose?.run {
            dispose()
            timerDispose = null
        }
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        if (!isInit) {
            // Example: if the controls-showing callback arrives 0.4 s after the reset, it disposes
            // this timer, so the loading layout never appears. If an error arrives first, isError
            // suppresses it.
            timerDispose =
                Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!isError) {
                            mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
                        }
                    }) { t -> Log.e("xx", "error==" + t.localizedMessage) }
        }
        mBinding?.seekBar?.progress = 0
    }

    private var mVideoUrl: String? = null
    private var mUuid = ""
    private var mIsPrepareSkipped = false

    /**
     * Stores the url and uuid even while in the background, so setOnBackground(false) can call
     * playVideo later.
     */
    override fun startPlay(viewGroup: View?, videoUrl: String, uuid: String) {
        addPlayView(viewGroup)
        mVideoUrl = videoUrl
        mUuid = uuid
        mIsPrepareSkipped = mIsOnBackground
        if (!mIsOnBackground) {
            playVideo(videoUrl, uuid)
        }
    }

    override fun addPlayView(viewGroup: View?) {
        viewGroup ?: return
        resetPlayView(false)
        mBinding?.root?.visibility = View.VISIBLE
        (viewGroup as FrameLayout).addView(mBinding?.root, 0)
        mLoadingBinding?.root?.visibility = View.VISIBLE
        (viewGroup as FrameLayout).addView(mLoadingBinding?.root)
    }


    /**
     * Going to the background pauses playback. Returning prepares the deferred video if startPlay
     * was skipped, and otherwise resumes playback.
     */
    override fun setOnBackground(isOnBackground: Boolean) {
        mIsOnBackground = isOnBackground
        if (isOnBackground) {
            pausePlay()
        } else if (mIsPrepareSkipped) {
            mIsPrepareSkipped = false
            mVideoUrl?.let { playVideo(it, mUuid) }
        } else {
            resumePlay()
        }
    }

    /**
     * Toggles on each confirmed single tap, based on mIsPause.
     */
    fun onPauseClick() {
        if (mIsPause) resumePlay() else pausePlay()
    }

    /**
     * mIsStop makes the next resumePlay bind the surface again. Clearing mIsPrepareSkipped stops a
     * later return from the background from starting this video.
     */
    override fun stopPlay() {
        mIsStop = true
        mIsPrepareSkipped = false
        (mBinding?.root?.parent as? FrameLayout)?.removeView(mBinding?.root)
        (mLoadingBinding?.root?.parent as? FrameLayout)?.removeView(mLoadingBinding?.root)
        getPlayer().stop()
        getPlayer().setSurface(null)
    }

    override fun resumePlay() {
        if (isError) {
            // After an error the player is stopped, prepared again on its current source and rewound
            // to the start before starting again.
            getPlayer().stop()
            getPlayer().prepare()
            getPlayer().seekTo(0)
        }
        if (mIsStop) {
            with(InitPlayer) { (getPlayer() as IPlayer).initHolder(mBinding?.videoView) }
        }
        mIsStop = false
        isError = false
        mIsPause = false
        mBinding?.mIvStop?.visibility = View.GONE
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        getPlayer().start()
    }

    override fun pausePlay() {
        mIsPause = true
        mBinding?.mIvStop?.visibility = View.VISIBLE
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        getPlayer().pause()
    }

    /**
     * Stops and releases the player, then lets the subclass drop its reference through
     * setPlayerNull.
     */
    override fun destroy() {
        getPlayer().stop()
        getPlayer().setSurface(null)
        getPlayer().release()
        setPlayerNull()
    }

    /**
     * True only while the player is not paused, not stopped and not in error.
     */
    override fun isPlay(): Boolean {
        return !mIsPause && !mIsStop && !isError
    }

    override fun setRenderingStartListener(mRenderingStartListener: ((String) -> Unit)?) {
        this.mRenderingStartListener = mRenderingStartListener
    }

    override fun setErrorListener(function: (String) -> Unit) {
        this.mErrorListener = function
    }

    /**
     * Must create the player that getPlayer returns. It runs from the base constructor, before
     * initialisers in the subclass's body have run.
     */
    abstract fun initPlayer()
    abstract fun getCurrentUid(): String?
    abstract fun getPlayer(): AliPlayer
    abstract fun playVideo(videoUrl: String, uuid: String)
    abstract fun setPlayerNull()
}
