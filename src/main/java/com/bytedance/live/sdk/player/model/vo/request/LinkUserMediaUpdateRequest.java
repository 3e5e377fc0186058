/*
 * Reports which streams one user in a live activity is publishing, as a list of StreamInfo entries
 * alongside the activity id, user id and console flag. The constructor and setStreamInfo both keep
 * the caller's list reference, so later changes to that list show up in this request.
 */
package com.bytedance.live.sdk.player.model.vo.request;

import com.bytedance.live.sdk.player.model.vo.server.StreamInfo;

import java.util.List;

public class LinkUserMediaUpdateRequest extends BaseRequest {

    private long ActivityId;
    private long UserId;
    private boolean IsConsole;
    private List<StreamInfo> StreamInfo;

    /**
     * No argument is validated; a null streamInfo is stored as null.
     */
    public LinkUserMediaUpdateRequest(long activityId, long userId, boolean isConsole,
                                      List<com.bytedance.live.sdk.player.model.vo.server.StreamInfo> streamInfo) {
        ActivityId = activityId;
        UserId = userId;
        IsConsole = isConsole;
        StreamInfo = streamInfo;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public void setActivityId(long activityId) {
        ActivityId = activityId;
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

    public void setConsole(boolean console) {
        IsConsole = console;
    }

    public List<com.bytedance.live.sdk.player.model.vo.server.StreamInfo> getStreamInfo() {
        return StreamInfo;
    }

    public void setStreamInfo(List<com.bytedance.live.sdk.player.model.vo.server.StreamInfo> streamInfo) {
        StreamInfo = streamInfo;
    }
}
