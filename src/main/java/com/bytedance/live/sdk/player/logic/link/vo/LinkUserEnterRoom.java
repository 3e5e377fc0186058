/*
 * Holds one user's enter or leave event for a link room and answers questions about it. Status "1"
 * means joined and "2" means left. When the user has left, ForceStatus "1" marks a self leave and
 * "2" a kick. Every check calls equals on the constant, so a null field simply yields false.
 */
package com.bytedance.live.sdk.player.logic.link.vo;

public class LinkUserEnterRoom {
    /**
     * Leave reasons and user statuses reuse the same strings "1" and "2", but each set is compared
     * against a different field: ForceStatus for reasons and Status for statuses.
     */
    public static final String LEAVE_REASON_KICK = "2";
    public static final String USER_STATUS_LEFT = "2";
    // 自己离开
    public static final String LEAVE_REASON_SELF = "1";
    public static final String USER_STATUS_JOINED = "1";


    /**
     * 用户Id
     */
    private String UserId;

    /**
     * 状态 1：进入房间 2：离开房间
     */
    private String Status;

    /**
     * 主动离开或者kick离开
     */
    private String ForceStatus;
    /**
     * 用户昵称
     */
    private String Nickname;

    public LinkUserEnterRoom(String userId, String status, String forceStatus, String nickname) {
        UserId = userId;
        Status = status;
        ForceStatus = forceStatus;
        Nickname = nickname;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getForceStatus() {
        return ForceStatus;
    }

    public void setForceStatus(String forceStatus) {
        ForceStatus = forceStatus;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public boolean isJoined() {
        return USER_STATUS_JOINED.equals(Status);
    }

    public boolean isLeft() {
        return USER_STATUS_LEFT.equals(Status);
    }

    /**
     * ForceStatus only counts once Status is "2". For example, Status "2" with ForceStatus null is
     * left, but neither self-left nor kicked.
     */
    public boolean isSelfLeft() {
        return isLeft() && LEAVE_REASON_SELF.equals(ForceStatus);
    }

    public boolean isKicked() {
        return isLeft() && LEAVE_REASON_KICK.equals(ForceStatus);
    }

}
