package com.garmedex.aivideo.view.vod

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.source.UrlSource

/**
 * The Aliyun player with the view it renders into (a TextureView or a SurfaceView, by [surfaceType]);
 * VideoView drives it like the player itself.
 */
class AliyunRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class SurfaceType { TEXTURE_VIEW, SURFACE_VIEW }

    private val player: AliPlayer = AliPlayerFactory.createAliPlayer(context.applicationContext)
    private var renderView: View? = null

    var surfaceType: SurfaceType = SurfaceType.TEXTURE_VIEW
        set(value) {
            field = value
            addRenderView()
        }

    var cacheConfig: CacheConfig? = null
        set(value) {
            field = value
            value?.let { player.setCacheConfig(it) }
        }

    val duration: Long
        get() = player.duration

    val mediaInfo: MediaInfo?
        get() = player.mediaInfo

    init {
        addRenderView()
    }

    private fun addRenderView() {
        renderView?.let { removeView(it) }
        val view = if (surfaceType == SurfaceType.TEXTURE_VIEW) {
            TextureView(context).apply {
                surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                    private var surface: Surface? = null

                    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                        surface?.release()
                        surface = Surface(texture)
                        player.setSurface(surface)
                    }

                    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
                        player.surfaceChanged()
                    }

                    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                        player.setSurface(null)
                        surface?.release()
                        surface = null
                        return true
                    }

                    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
                }
            }
        } else {
            SurfaceView(context).apply {
                holder.addCallback(object : SurfaceHolder.Callback {
                    override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = player.surfaceChanged()
                    override fun surfaceDestroyed(holder: SurfaceHolder) = player.setSurface(null)
                })
            }
        }
        renderView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPreparedListener(listener: IPlayer.OnPreparedListener) = player.setOnPreparedListener(listener)
    fun setOnRenderingStartListener(listener: IPlayer.OnRenderingStartListener) = player.setOnRenderingStartListener(listener)
    fun setOnStateChangedListener(listener: IPlayer.OnStateChangedListener) = player.setOnStateChangedListener(listener)
    fun setOnErrorListener(listener: IPlayer.OnErrorListener) = player.setOnErrorListener(listener)
    fun setOnInfoListener(listener: IPlayer.OnInfoListener) = player.setOnInfoListener(listener)
    fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) = player.setOnLoadingStatusListener(listener)

    fun setDataSource(source: UrlSource) = player.setDataSource(source)
    fun prepare() = player.prepare()
    fun start() = player.start()
    fun pause() = player.pause()
    fun stop() = player.stop()
    fun release() = player.release()
    fun seekTo(position: Long) = player.seekTo(position)
    fun seekTo(position: Long, mode: IPlayer.SeekMode) = player.seekTo(position, mode)
    fun setSpeed(speed: Float) = player.setSpeed(speed)
}
