/*
 * Describes one published stream: its type and whether video and audio are on. equals and hashCode
 * both use all three fields, so it behaves as a value in lists and hash sets, and LinkUserInfo
 * compares its stream lists through it.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import com.bytedance.live.sdk.player.model.vo.BaseVO;

import java.util.Objects;

//推拉流信息
public class StreamInfo extends BaseVO {
    // 流类型 0 摄像头，1 屏幕
    private int StreamType;

    // 是否使用视频 1 开启
    private boolean EnableVideo;

    // 是否使用音频 1 开启
    private boolean EnableAudio;


    /**
     * The empty constructor leaves type 0 and both flags false; the fields are then filled through
     * setters.
     */
    public StreamInfo() {

    }
    public StreamInfo(int streamType, boolean enableVideo, boolean enableAudio) {
        StreamType = streamType;
        EnableVideo = enableVideo;
        EnableAudio = enableAudio;
    }

    public int getStreamType() {
        return StreamType;
    }

    public void setStreamType(int streamType) {
        StreamType = streamType;
    }

    public boolean isEnableVideo() {
        return EnableVideo;
    }

    public void setEnableVideo(boolean enableVideo) {
        EnableVideo = enableVideo;
    }

    public boolean isEnableAudio() {
        return EnableAudio;
    }

    public void setEnableAudio(boolean enableAudio) {
        EnableAudio = enableAudio;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamInfo that = (StreamInfo) o;
        // Two entries are equal only when all three fields match; for example (0, true, false) and
        // (0, true, true) differ on audio alone.
        return StreamType == that.StreamType &&
                EnableVideo == that.EnableVideo &&
                EnableAudio == that.EnableAudio;
    }

    @Override
    public int hashCode() {
        return Objects.hash(StreamType, EnableVideo, EnableAudio);
    }
}
