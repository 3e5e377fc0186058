package com.bytedance.live.sdk.player.model.vo.request;

/** Request body of an audience member's co-hosting status: 1 asks to link, 2 leaves. */
public class LinkAudienceStatusUpdateRequest extends BaseRequest {

    private long ActivityId;
    private long UserId;
    private int LinkStatus;

    public LinkAudienceStatusUpdateRequest(long activityId, long userId, int linkStatus) {
        ActivityId = activityId;
        UserId = userId;
        LinkStatus = linkStatus;
    }

    public long getActivityId() {
        return ActivityId;
    }

    public long getUserId() {
        return UserId;
    }

    public int getLinkStatus() {
        return LinkStatus;
    }
}
