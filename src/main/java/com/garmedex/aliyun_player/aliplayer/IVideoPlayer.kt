/*
 * Declares the playback contract shared by the single-source and list players: attaching the view,
 * play control, URL queueing, preload sizing, and callbacks that carry a UUID string for
 * completion, errors, re-authorization and the first frame. The companion factory picks the
 * implementation from the video count.
 */
package com.garmedex.aliyun_player.aliplayer

import android.content.Context
import android.view.View

interface IVideoPlayer {
    fun addPlayView(holder: View?)

    /**
     * 设置是否切换到后台播放
     * @param onBackground true 后台播放
     */
    fun setOnBackground(onBackground: Boolean)

    /**
     *  开始播放
     */
    fun resumePlay()

    /**
     *  暂停播放
     */
    fun pausePlay()

    /**
     * 停止播放
     */
    fun stopPlay()

    fun isPlay(): Boolean

    /**
     * 开始播放
     */
    fun startPlay(
        holder: View?,
        videoUrl: String,
        uuid: String
    )

    fun clearUrl()

    /**
     * randomUUID keys the URL, and the list player later plays it through moveTo, while the single
     * player only stores it.
     */
    fun addUrl(videoUrl: String, randomUUID: String)

    fun setPreLoadCount(size: Int)


    fun getVideoLayout(): View?

    fun destroy()

    fun resetPlayView(isInit: Boolean)

    /**
     * 播放完成回调
     */
    fun setCompletionListenerr(mCompletionListener: ((String) -> Unit)?)

    fun isListPlayer(): Boolean

    /**
     * 播放出错
     */
    fun setErrorListener(listener: (String) -> Unit)

    /**
     * auth 过期
     */
    fun setReAuthorListener(   reAuthorListener: ((String) -> Unit)?)

    /**
     * 首帧回调
     */
    fun setRenderingStartListener( mRenderingStartListener: ((String) -> Unit)?)
    companion object {
        /**
         * 根据条件初始化
         */
        fun createPlayer(videoListSize: Int, context: Context): IVideoPlayer {
            // Exactly one video gets the single-source player, and any other count, including
            // zero, gets the list player.
            return if (videoListSize == 1) {
                AliVideoPlayer(context)
            } else {
                AliVideoListPlayer(context)
            }
        }
    }
}
