/*
 * Carries one user's report of entering or leaving the room for a live activity. The constructor
 * fills every field in one call, and the getters and setters read or replace single values
 * afterwards. Nothing is checked here, so any Status value or id is stored exactly as given.
 */
package com.bytedance.live.sdk.player.model.vo.request;

public class LinkUserEnterStatusUpdateRequest extends BaseRequest {
    // 直播活动id
    private long ActivityId;
    // 0: 退房间
    // 1: 进房间
    private int Status;
    // 用户ID
    private long UserId;
    // 是否是主持人，true: 主持人
    private boolean IsConsole;
    // 是否使用视频，true: 使用视频流
    private boolean EnableVideo;
    // 是否使用音频，true: 使用音频流
    private boolean EnableAudio;
    // 链路协议版本
    private int LinkVersion;


    /**
     * Argument order matters because neighbours share types: activityId and userId are both long,
     * and isConsole, enableVideo and enableAudio are three booleans in that order, so swapping two
     * of them still compiles but sends the wrong values.
     */
    public LinkUserEnterStatusUpdateRequest(long activityId, int status, long userId,
                                            boolean isConsole, boolean enableVideo,
                                            boolean enableAudio, int linkVersion) {
        ActivityId = activityId;
        Status = status;
        UserId = userId;
        IsConsole = isConsole;
        EnableVideo = enableVideo;
        EnableAudio = enableAudio;
        LinkVersion = linkVersion;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }

    public boolean isConsole() {
        return IsConsole;
    }

    /**
     * Named setConsole rather than setIsConsole so that it pairs with isConsole(); it writes the
     * IsConsole field.
     */
    public void setConsole(boolean console) {
        IsConsole = console;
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

    public int getLinkVersion() {
        return LinkVersion;
    }

    public void setLinkVersion(int linkVersion) {
        LinkVersion = linkVersion;
    }
}
