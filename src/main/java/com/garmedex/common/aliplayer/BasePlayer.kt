/*
 * Wraps an AliPlayer in one reusable video view that is moved from one RecyclerView item to
 * another, and keeps pause, stop, error and background flags that decide whether to start, resume
 * or prepare again. The constructor inflates the player and loading layouts, connects the player
 * callbacks through InitPlayer, sets the surface holder and resets the view. startPlay takes both
 * layouts off any earlier parent, adds them to the new item and prepares the URL unless the app is
 * in the background. Subclasses provide the AliPlayer, its setup, URL preparation and the release
 * of their reference.
 */
package com.garmedex.common.aliplayer

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.R
import com.garmedex.common.databinding.AliVideoPlayerLayoutNewBinding
import com.garmedex.common.databinding.AliVideoPlayerLoadingLayoutBinding
import com.aliyun.player.AliPlayer
import com.aliyun.player.bean.ErrorCode

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

abstract class BasePlayer(val context: Context) : IVideoPlayer {

    /**
     * Although mIsPause and mIsStop start as true, resetPlayView(true) in the init block sets both
     * to false before construction finishes.
     */
    var mIsOnBackground = false
    var mIsPause = true
    var mIsStop = true
    var isError = false
    abstract fun getPlayer(): AliPlayer
    var mBinding: AliVideoPlayerLayoutNewBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ali_video_player_layout_new, null, false)

    var mLoadingBinding: AliVideoPlayerLoadingLayoutBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ali_video_player_loading_layout, null, false)


    private var mRenderingStartListener: (() -> Unit)? = null

    /**
     * Runs after the two binding properties above are inflated. Properties declared below this
     * block are assigned only after it finishes.
     */
    init {
        initVideo()
        resetPlayView(true)
        initPlayListener()
    }

    private var reAuthorListener: (() -> Unit)? = null
    override fun setReAuthorListener(listener: (() -> Unit)?) {
        reAuthorListener = listener
    }

    private fun initVideo() {
        initPlayer()
        // The callbacks are passed in this order: one hides the loading layout and shows the
        // controls, one resumes, one handles an error object with code and msg, and one shows the
        // loading layout.
        with(InitPlayer) { getPlayer().initPlayer(
            context, mLoadingBinding?.loadingLayout, mLoadingBinding?.loadingInfo,
            mBinding?.mIvStop,
            mBinding?.tvTimeTotal, mBinding?.seekBar, mBinding?.tvTimeCurrent,
            {
                // Cancels the one-second timer started by resetPlayView(false), so the loading
                // layout does not reappear once the player has reported that rendering has begun.
                timerDispose?.let {
                    it.dispose()
                    timerDispose = null
                }
                mRenderingStartListener?.invoke()
                mBinding?.liControl?.visibility = View.VISIBLE
                mLoadingBinding?.loadingLayout?.visibility = View.GONE
            },
            {resumePlay()},
            {
                isError = true
                mErrorListener?.invoke()
                Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
                mLoadingBinding?.loadingLayout?.visibility = View.GONE

                // HTTP 403 and open-stream errors go to forbidden() and every other code goes to
                // noNetwork(). Both show the same llForbidden panel.
                when (it.code) {
                    ErrorCode.ERROR_NETWORK_HTTP_403, ErrorCode.ERROR_DEMUXER_OPENSTREAM -> forbidden()
                    else -> {
                        noNetwork()
                    }
                }
            }, {
                Log.e("xx","onLoadingBegin")
                mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
            }
        ) }
        with(InitPlayer) { getPlayer().initHolder(mBinding?.videoView) }
        mBinding?.tvReAuth?.apply {
            setOnClickListener {
                // The button is disabled for 1000 ms so that repeated taps cannot start several
                // re-authorization calls in a row.
                this.isClickable = false
                defaultState()
                reAuthPlay()
                postDelayed({
                    this.isClickable = true
                }, 1000)
            }
        }
    }

    private fun defaultState() {
        mBinding?.llForbidden?.visibility = View.GONE
        mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
        mBinding?.mIvStop?.visibility = View.GONE
    }

    private fun reAuthPlay() {
        // If no listener is set, a re-auth tap only restores the loading state.
        if (reAuthorListener != null) {
            reAuthorListener?.invoke()
        }
    }

    private fun forbidden() {
        mBinding?.llForbidden?.visibility = View.VISIBLE
    }

    private fun noNetwork() {
        mBinding?.llForbidden?.visibility = View.VISIBLE
    }

    abstract fun initPlayer()
    abstract fun playVideo(videoUrl: String)
    abstract fun setPlayerNull()

    override fun getVideoLayout(): View? {
        return mBinding?.root
    }

    fun initPlayListener() {
        //播放暂停、恢复
        mBinding?.mIvStop?.setOnClickListener {
            resumePlay()
        }
        mBinding?.root?.setOnClickListener {
            onPauseClick()
        }
    }

    /**
     * With isInit false, a timer shows the loading layout after one second. For example, startPlay
     * at t=0 with no rendering or error by t=1s shows the loading layout. A rendering-start
     * callback before that point disposes the timer, and an error sets isError so the timer has no
     * effect.
     */
    fun resetPlayView(isInit: Boolean) {
        mIsPause = false
        mIsStop = false
        isError = false
        mBinding?.mIvStop?.visibility = View.GONE
        mBinding?.liControl?.visibility = View.GONE
        // A View can have only one parent, so the shared roots must be detached before startPlay
        // adds them again. They are removed only when the parent is a FrameLayout.
        if (mBinding?.root?.parent is FrameLayout) {
            (mBinding?.root?.parent as ViewGroup).removeView(mBinding?.root)
        }
        if (mLoadingBinding?.root?.parent is FrameLayout) {
            (mLoadingBinding?.root?.parent as ViewGroup).removeView(mLoadingBinding?.root)
        }
        timerDispose?.let {
            it.dispose()
            timerDispose = null
        }
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        if (!isInit) {
            timerDispose = Observable.timer(1, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.e("xx", "timeout")
                    if (!isError)
                        mLoadingBinding?.loadingLayout?.visibility = View.VISIBLE
                }, {
                    Log.e("xx", "error==" + it.localizedMessage)
                })
        }
        mBinding?.seekBar?.setProgress(0)
    }

    private var timerDispose: Disposable? = null
    private var mVideoUrl: String? = null
    private var mIsPrepareSkipped = false

    override fun startPlay(viewGroup: RecyclerView.ViewHolder?, videoUrl: String) {
        if (viewGroup == null) return
        resetPlayView(false)

        // Requires the item view to be a FrameLayout. The video root goes in at index 0, behind
        // the item's other children, and the loading layout is added last so it sits on top.
        var view = viewGroup.itemView as FrameLayout
        view.addView(mBinding?.root, 0)
        view.addView(mLoadingBinding?.root)
        mVideoUrl = videoUrl
        // Remembers that preparation was deferred so that setOnBackground(false) can call
        // playVideo later.
        mIsPrepareSkipped = mIsOnBackground
        if (!mIsOnBackground)
            playVideo(videoUrl)
    }

    /**
     * Going to the background pauses playback. Coming back either prepares a deferred URL once or
     * resumes normal playback.
     */
    override fun setOnBackground(isOnBackground: Boolean) {
        mIsOnBackground = isOnBackground
        if (isOnBackground)
            pausePlay()
        else if (mIsPrepareSkipped) {
            mIsPrepareSkipped = false
            mVideoUrl?.let { playVideo(it) }
        } else
            resumePlay()
    }

    fun onPauseClick() {
        if (mIsPause)
            resumePlay()
        else
            pausePlay()
    }

    /**
     * Setting mIsStop makes the next resumePlay attach the surface holder again, because the
     * surface is cleared here.
     */
    override fun stopPlay() {
        mIsStop = true
        mIsPrepareSkipped = false
        if (mBinding?.root?.parent is FrameLayout) {
            (mBinding?.root?.parent as ViewGroup).removeView(mBinding?.root)
        }
        if (mLoadingBinding?.root?.parent is FrameLayout) {
            (mLoadingBinding?.root?.parent as ViewGroup).removeView(mLoadingBinding?.root)
        }
        getPlayer().stop()
        getPlayer().setSurface(null)
    }

    fun resumePlay() {
        // Nothing happens in the background. Resuming then comes through setOnBackground(false).
        if (mIsOnBackground)
            return
        // After an error the player is reset, rewound and prepared again from the current URL.
        if (isError) {
            getPlayer().reset()
            getPlayer().seekTo(0)
            mVideoUrl?.let { playVideo(it) }
        }
        if (mIsStop)
            // Attaches the surface again after stopPlay has set it to null.
            with(InitPlayer) { getPlayer().initHolder(mBinding?.videoView) }
        mIsStop = false
        isError = false
        mIsPause = false
        mBinding?.mIvStop?.visibility = View.GONE
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        getPlayer().start()
    }

    fun pausePlay() {
        mIsPause = true
        mBinding?.mIvStop?.visibility = View.VISIBLE
        mLoadingBinding?.loadingLayout?.visibility = View.GONE
        getPlayer().pause()
    }

    /**
     * Stops, clears the surface and releases the player, then lets the subclass drop its
     * reference. getPlayer must not be used after this call.
     */
    override fun destroy() {
        Log.e("xx", "===============destroy======================")
        getPlayer().stop()
        getPlayer().setSurface(null)
        getPlayer().release()
        setPlayerNull()
    }

    /**
     * Returns true only when none of the three flags is set. For example, after pausePlay sets
     * mIsPause, it returns false until resumePlay clears the flag.
     */
    override fun isPlay(): Boolean {
        return !(mIsPause || mIsStop || isError)
    }

    override fun setRenderingStartListener(listener: (() -> Unit)?) {
        mRenderingStartListener = listener
    }

    private var mErrorListener: (() -> Unit)? = null
    override fun setErrorListener(function: () -> Unit) {
        mErrorListener = function
    }

}
