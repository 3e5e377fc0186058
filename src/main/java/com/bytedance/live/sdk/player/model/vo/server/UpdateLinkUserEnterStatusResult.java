/*
 * Holds link timing settings: three polling or report intervals, a maximum media report gap and
 * the host's mute state. The interval fields start with defaults from their initializers, so an
 * instance keeps those values unless a setter replaces them. Unlike its sibling results it extends
 * BaseVO instead of BaseResult.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import com.bytedance.live.sdk.player.model.vo.BaseVO;

public class UpdateLinkUserEnterStatusResult extends BaseVO {
    public static final int AUDIO_UN_MUTE = 1;//非静音
    public static final int AUDIO_MUTE = 2;//静音
    private int MediaUpdateIntervalError = 30;// 推拉流上报的最大间隔 默认30s
    private int LayoutGetInterval = 10;// 前端布局查询间隔 默认 10s
    private int HeartBeatInterval = 10;// 心跳上报间隔 默认 10s
    private int LinkStatusQueryInterval = 30;// 申请连麦，上麦的轮询间隔 默认 30s
    /**
     * AudioMute has no initializer, so it starts at 0, which matches neither AUDIO_UN_MUTE (1) nor
     * AUDIO_MUTE (2) until it is set.
     */
    private int AudioMute;//主播静音状态

    public int getMediaUpdateIntervalError() {
        return MediaUpdateIntervalError;
    }

    public void setMediaUpdateIntervalError(int mediaUpdateIntervalError) {
        MediaUpdateIntervalError = mediaUpdateIntervalError;
    }

    public int getLayoutGetInterval() {
        return LayoutGetInterval;
    }

    public void setLayoutGetInterval(int layoutGetInterval) {
        LayoutGetInterval = layoutGetInterval;
    }

    public int getHeartBeatInterval() {
        return HeartBeatInterval;
    }

    public void setHeartBeatInterval(int heartBeatInterval) {
        HeartBeatInterval = heartBeatInterval;
    }

    public int getLinkStatusQueryInterval() {
        return LinkStatusQueryInterval;
    }

    public void setLinkStatusQueryInterval(int linkStatusQueryInterval) {
        LinkStatusQueryInterval = linkStatusQueryInterval;
    }

    public int getAudioMute() {
        return AudioMute;
    }

    public void setAudioMute(int audioMute) {
        AudioMute = audioMute;
    }
}
