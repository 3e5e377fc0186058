/*
 * Wires an Aliyun IPlayer to Android views through extension functions. initHolder passes a
 * TextureView's surface to the player and releases it when the texture goes away.
 * initPlayerProgress keeps the time labels and a SeekBar in step with playback. initPlayer sets
 * autoplay, frame clearing and a disabled cache, then attaches listeners that toggle the loading
 * and stop overlays and forward events tagged with the UID from getCurrentUid. A preload count is
 * applied only when the player is an AliListPlayer.
 */
package com.garmedex.aliyun_player.aliplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import com.garmedex.aliyun_player.utils.Utils
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig

import java.io.File

/**
 * 播放配置
 */
object InitPlayer {
    /**
     * Does nothing when videoView is null, and otherwise makes the player follow the view's
     * surface lifecycle.
     */
    fun IPlayer.initHolder(videoView: TextureView?) {
        videoView?.run {
            surfaceTextureListener =
                object : TextureView.SurfaceTextureListener {
                    // Kept so the Surface made from the texture can be released once the texture
                    // is destroyed.
                    private var mSurface: Surface? = null

                    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                        mSurface = Surface(surfaceTexture).apply {
                            this@initHolder.setSurface(this)
                        }
                    }

                    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                        // Tells the player that the surface size changed.
                        this@initHolder.surfaceChanged()
                    }

                    // The player drops the surface before the texture goes away. Returning true
                    // lets the TextureView release the SurfaceTexture.
                    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                        this@initHolder.setSurface(null)
                        mSurface?.release()
                        mSurface = null
                        return true
                    }

                    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                }
        }
    }

    fun IPlayer.initPlayerProgress(tvTimeTotal: TextView?, seekBar: SeekBar?, tvTimeCurrent: TextView?) {
        setOnPreparedListener {
            // Once prepared, the duration becomes both the total label and the SeekBar maximum, so
            // SeekBar progress is in the same unit as playback positions.
            tvTimeTotal?.text = Utils.formatMiliLongToString(duration)
            seekBar?.max = duration.toInt()
        }
        setOnInfoListener {
            when (it.code) {
                InfoCode.CurrentPosition -> {
                    // Position reports drive the thumb and the current-time label, so a drag in
                    // progress can be moved by the next report.
                    seekBar?.progress = it.extraValue.toInt()
                    tvTimeCurrent?.text = Utils.formatMiliLongToString(it.extraValue)
                }

                InfoCode.BufferedPosition -> {
                    // The buffered position shows as the SeekBar's secondary bar, in the same
                    // unit.
                    seekBar?.secondaryProgress = it.extraValue.toInt()
                }

                else -> {}
            }
        }
        seekBar?.run {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Seeks only when the drag ends, so each gesture sends one seek rather than
                    // one per progress step.
                    seekTo(seekBar.progress.toLong())
                }
            })
        }
    }

    fun IPlayer.initPlayer(
        context: Context,
        loadingImg: View?,
        loadingInfo: TextView?,
        stopImg: View?,
        getCurrentUid: () -> String?,
        /**
         * 首帧加载完毕
         */
        mOnRenderingStartListener: ((String?) -> Unit)? = null,
        /**
         *准备完成, 可以调用播放的时候
         */
        mOnPreparedListener: (() -> Unit)? = null,
        mOnErrorListener: ((info: ErrorInfo, uuid: String?) -> Unit)? = null,
        /**
         * 开始加载
         */
        mLoadingBegin: (() -> Unit)? = null,
        /**
         * 播放完成
         */
        mCompletionListener: (() -> Unit)? = null,
        /**
         * ListPlayer 预加载
         */
        preloadCount: Int = 3
    ) {
        // With autoplay on, prepare alone starts playback, and prepare is all that
        // AliVideoPlayer.playVideo calls.
        setAutoPlay(true)
        // Reads the player config, turns on frame clearing at stop and writes it back with
        // setConfig.
        config.run {
            mClearFrameWhenStop = true
            setConfig(this)
        }
        //设置缓存配置
        CacheConfig().apply {
            mEnable = false//是否开启缓存
            mMaxDurationS = 200//最大缓存时间
            mDir = Utils.getDir(context) + "cache" + File.separator
            mMaxSizeMB = 1000//最大缓存大小
            setCacheConfig(this)
        }
        setOnRenderingStartListener {
            //第一帧显示后影藏停止画面
            stopImg?.visibility = View.GONE
            loadingImg?.visibility = View.GONE
            // The UID is fetched when the first frame shows, so a list player reports the item now
            // playing.
            mOnRenderingStartListener?.invoke(getCurrentUid())
        }
        setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                // Only forwards the start of loading, and the loading overlays are hidden again in
                // onLoadingEnd.
                mLoadingBegin?.invoke()
            }

            override fun onLoadingProgress(percent: Int, network: Float) {
            }

            override fun onLoadingEnd() {
                loadingInfo?.visibility = View.GONE
                loadingImg?.visibility = View.GONE
            }
        })
        setOnCompletionListener {
            // Rewinds to the start before notifying, so the completion listener sees the player
            // already at the start.
            seekTo(0)
            mCompletionListener?.invoke()
        }
        setOnPreparedListener {
            mOnPreparedListener?.invoke()
        }
        // Other states leave the stop overlay as it is.
        setOnStateChangedListener { newState ->
            when (newState) {
                3 -> {// 开始播放
                    stopImg?.visibility = View.GONE
                }

                4, 6 -> {// 暂停播放
                    stopImg?.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
        setOnErrorListener {
            Log.e("xx", "setOnErrorListener==" + it.msg)
            Log.e("xx", "setOnErrorListener==" + it.extra)
            Log.e("xx", "setOnErrorListener==" + it.code)
            // On error the loading overlay is hidden and the stop overlay shown before the caller
            // gets the error with the current UID.
            loadingImg?.visibility = View.GONE
            stopImg?.visibility = View.VISIBLE
            mOnErrorListener?.invoke(it, getCurrentUid())
        }
        (this as? AliListPlayer)?.setPreloadCount(preloadCount)
    }
}
