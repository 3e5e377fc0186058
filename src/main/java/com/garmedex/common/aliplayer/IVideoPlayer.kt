package com.garmedex.common.aliplayer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @description：视频播放器 父接口
 */
interface IVideoPlayer {
    // 视频播放View
    fun getVideoLayout(): View?
    // 添加视频地址
    fun addUrl(videoUrl: String)
    // 开始播放
    fun startPlay(holder: RecyclerView.ViewHolder?, videoUrl: String)
    // 暂停播放
    fun stopPlay()
    // 判断是否处于播放状态
    fun isPlay(): Boolean
    // 是否处于列表播放   true-列表   false-单个
    fun isListPlayer(): Boolean
    // 设置是否处于后台
    fun setOnBackground(onBackground: Boolean)
    // 设置预加载数量
    fun setPreLoadCount(size: Int)
    // 渲染回调
    fun setRenderingStartListener(mRenderingStartListener: (() -> Unit)?)
    // 错误回调
    fun setErrorListener(listener: () -> Unit)
    // 鉴权信息过期回调
    fun setReAuthorListener(reAuthorListener: (() -> Unit)?)
    // 清空所有视频链接和播放状态信息
    fun clearUrl()
    // 销毁
    fun destroy()
}
