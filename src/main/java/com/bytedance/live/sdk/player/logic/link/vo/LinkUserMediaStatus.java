/*
 * Carries one user's media state for a stream: the stream type, whether it has audio and video,
 * and whether the event came from RTC. It only holds values and does no checks.
 */
package com.bytedance.live.sdk.player.logic.link.vo;

public class LinkUserMediaStatus {
    /**
     * 是否来自rtc的事件
     */
    private boolean fromRTC;

    /**
     * 用户Id
     */
    private String UserId;

    /**
     * 流类型
     */
    private Integer StreamType;

    /**
     * 此流是否有音频
     */
    private Boolean EnableAudio;

    /**
     * 此流是否有视频
     */
    private Boolean EnableVideo;

    /**
     * StreamType, EnableAudio and EnableVideo are boxed and stored as given. They may be null, so
     * check them before unboxing to int or boolean.
     */
    public LinkUserMediaStatus(boolean fromRTC, String userId, Integer streamType, Boolean enableAudio,
            Boolean enableVideo) {
        this.fromRTC = fromRTC;
        UserId = userId;
        StreamType = streamType;
        EnableAudio = enableAudio;
        EnableVideo = enableVideo;
    }

    public boolean isFromRTC() {
        return fromRTC;
    }

    public void setFromRTC(boolean fromRTC) {
        this.fromRTC = fromRTC;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public Integer getStreamType() {
        return StreamType;
    }

    public void setStreamType(Integer streamType) {
        StreamType = streamType;
    }

    public Boolean getEnableAudio() {
        return EnableAudio;
    }

    public void setEnableAudio(Boolean enableAudio) {
        EnableAudio = enableAudio;
    }

    public Boolean getEnableVideo() {
        return EnableVideo;
    }

    public void setEnableVideo(Boolean enableVideo) {
        EnableVideo = enableVideo;
    }
}
