/*
 * Sets up Aliyun players as extension functions on IPlayer. initHolder ties a TextureView's
 * surface lifecycle to the player, and initPlayer configures playback and wires the player's
 * callbacks. initPlayer turns off autoplay, makes stop clear the last frame, and installs a
 * disabled cache setup. Its listeners capture the passed views, so player events hide or show the
 * loading and stop overlays, fill the time labels and drive the SeekBar. A drag on the SeekBar
 * seeks back into the player, and optional lambdas pass events on to the caller.
 */
package com.garmedex.common.aliplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.garmedex.common.utils.FileUtils
import com.garmedex.common.utils.StringUtil
import com.aliyun.player.AliListPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import java.io.File

/**
 * 播放器
 */
object InitPlayer {
    //初始化viewHolder
    fun IPlayer.initHolder(videoView: TextureView?) {

        // If videoView is null nothing is attached. Otherwise any earlier listener on the view is
        // replaced, so the player only gets a surface once the texture becomes available.
        videoView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Holds the Surface that wraps this view's texture so the destroy callback can release
            // that same object. Each call to initHolder gets its own.
            private var mSurface: Surface? = null

            override fun onSurfaceTextureAvailable(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                mSurface = Surface(surfaceTexture)
                // The surface is handed over before the redraw so the current frame is drawn into
                // the new target.
                this@initHolder.setSurface(mSurface)
                this@initHolder.redraw()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Redraws so the frame is rendered again at the view's new size.
                this@initHolder.redraw()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // The player drops the surface, which is released; returning true lets the
                // TextureView release the SurfaceTexture itself once this returns.
                this@initHolder.setSurface(null)
                mSurface?.release()
                mSurface = null
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    //播放器设置
    fun IPlayer.initPlayer(
        context: Context,
        loadingImg: View?,
        loadingInfo: TextView?,
        stopImg: View?,
        tvTimeTotal: TextView?,
        seekBar: SeekBar?,
        tvTimeCurrent: TextView?,
        mOnRenderingStartListener: (() -> Unit)? = null,
        mOnPreparedListener: (() -> Unit)? = null,
        mOnErrorListener: ((ErrorInfo) -> Unit)? = null,
        mLoadingBegin: (() -> Unit)? = null,
        preloadCount: Int = 3
    ) {
        // 关闭自动播放
        setAutoPlay(false)
        //原native配置
        val config = this.config
        //设置close时，清除最后一帧
        config.mClearFrameWhenStop = true
        // The edited config is assigned back through the setter instead of relying on the change
        // to the fetched object.
        this.config = config

        //缓存配置
        val cacheConfig = CacheConfig().apply {
            //关闭缓存功能
            mEnable = false
            //能够缓存的单个文件最大时长，单位S
            mMaxDurationS = 200
            //缓存目录的位置
            mDir = (FileUtils.getDir(context) + "cache" + File.separator)
            //设置缓存大小， 单位MB
            mMaxSizeMB = 1000
        }
        // Because mEnable is false, the duration, directory and size limits are stored but no
        // caching is turned on.
        setCacheConfig(cacheConfig)

        //渲染回调
        setOnRenderingStartListener {
            // Both overlays are hidden before the caller's callback runs, so the callback sees the
            // first-frame state.
            stopImg?.visibility = View.GONE
            loadingImg?.visibility = View.GONE
            mOnRenderingStartListener?.invoke()

        }
        //缓冲回调
        setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
            override fun onLoadingBegin() {
                // Only passes the event on; no loading view is shown here, they are only hidden in
                // onLoadingEnd.
                mLoadingBegin?.invoke()
            }

            override fun onLoadingProgress(percent: Int, kbps: Float) {}
            override fun onLoadingEnd() {
                loadingInfo?.visibility = View.GONE
                loadingImg?.visibility = View.GONE
            }
        })

        //播放完成后回到开头
        setOnCompletionListener {
            // Seeks back to the start, keeping the source so a later start plays it again.
            seekTo(0)
        }

        setOnPreparedListener {
            mOnPreparedListener?.invoke()
            // 获取播放总时长
            tvTimeTotal?.text = StringUtil.formatMiliLongToString(duration)
            // The SeekBar max takes the duration value, and CurrentPosition later writes progress
            // on the same scale, so the later seekTo from progress lands in matching units.
            seekBar?.max = duration.toInt()
        }

        //状态改变回调
        setOnStateChangedListener { newState ->
            when (newState) {
                // States arrive as raw ints; any value other than 3, 4 or 6 leaves stopImg
                // unchanged.
                3 -> {   // 开始播放
                    stopImg?.visibility = View.GONE
                }
                4 -> {     // 暂停
                    stopImg?.visibility = View.VISIBLE
                }
                // State 6 is handled the same as 4 and shows the stop image.
                6 -> {
                    //显示暂停图标
                    stopImg?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }


        //播放出错处理
        setOnErrorListener { errorInfo ->
            Log.e("xx", "setOnErrorListener==${errorInfo.msg}")
            Log.e("xx", "setOnErrorListener==${errorInfo.extra}")
            Log.e("xx", "setOnErrorListener==${errorInfo.code}")

            //关闭loading图
            loadingImg?.visibility = View.GONE
            //播放失败
            stopImg?.visibility = View.VISIBLE
            // The caller's callback runs after the overlays are updated and the error is logged.
            mOnErrorListener?.invoke(errorInfo)
        }
        // 设置预加载数量
        if (this is AliListPlayer) {
            // Only list players take a preload count, so for any other IPlayer the preloadCount
            // argument, default 3, has no effect.
            setPreloadCount(preloadCount)
        }
        //播放位置更新回调
        setOnInfoListener { infoBean: InfoBean ->
            when (infoBean.code) {
                InfoCode.CurrentPosition -> {
                    // 当前播放进度
                    seekBar?.progress = infoBean.extraValue.toInt()
                    // The single extraValue drives both the bar position and the formatted
                    // current-time text.
                    tvTimeCurrent?.text = StringUtil.formatMiliLongToString(infoBean.extraValue)
                }
                InfoCode.BufferedPosition -> {
                    // 当前已缓冲到的进度
                    seekBar?.secondaryProgress = infoBean.extraValue.toInt()
                }
                else -> {
                }
            }

        }


        // Replaces any listener already set on the SeekBar; with a null seekBar no seek-by-drag
        // exists.
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //滑动的时候改变
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始滑动的时候
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                //滑动结束的时候
                this@initPlayer.seekTo(seekBar.progress.toLong(), IPlayer.SeekMode.Accurate)    // 拖动后跳转到相应位置进行播放
            }
        })
    }
}
