package com.bytedance.live.sdk.player.logic.link;

import android.widget.FrameLayout;

import com.bytedance.live.sdk.player.listener.common.MonitorAble;
import com.bytedance.live.sdk.player.logic.link.vo.LinkUserMediaStatus;

/**
 * 链麦接入口
 */
public interface IAudienceLinkManager extends MonitorAble<IAudienceLinkEventListener> {


    /**
     * 手动开始链麦，视频推流、声音推流开启。
     * @param autoPublishAudio 自动推流音频
     * @param autoPublishVideo 自动推流视频
     */
    void manualStartLink(boolean autoPublishAudio, boolean autoPublishVideo);


    /**
     * 设置本地预览画面
     */
    void setLocalRenderView(FrameLayout container);

    /**
     * 设置远端用户视频渲染画面
     *
     * @param uid 设置渲染画面的远端用户 uid
     * @param StreamType {@link com.bytedance.live.sdk.player.model.vo.server.LayoutUser#STREAM_TYPE_CAMERA} 等流类型
     * @param renderMode 渲染模式
     * @param container 渲染画面的容器
     */
    void setRemoteRenderView(String uid, int StreamType,int renderMode, FrameLayout container);


    /**
     * 手动切换前后摄像头
     */
    void flopCamera();

    /**
     * 开启/关闭音频推流
     * @param enable
     */
    void enableRTCAudioPush(boolean enable);

    /**
     * 开启/关闭视频推流
     * @param enable
     */
    void enableRTCVideoPush(boolean enable);

    /**
     * 手动取消链麦，对应开启链麦方法{@link #manualStartLink(boolean, boolean)}
     */
    void manualUnLink();

    /**
     * 获取当前的功能状态
     */
    AudienceLinkState getCurAudienceLinkState();

    /**
     * 根据用户和流类型，获取指定用户流的资源显示状态
     * @param uid
     * @param streamType
     * @return
     */
    LinkUserMediaStatus getLinkUserRTCMediaStatus(String uid, int streamType);

    /**
     * 当前是否正在执行视频推流
     * @return true 表示正在推流。
     */
    boolean isLocalVideoPublish();

    /**
     * 当前是否正在执行声音推流
     * @return true 表示正在推流。
     */
    boolean isLocalAudioPublish();

    /**
     * 销毁链麦控制类
     */
    void destroy();
}
