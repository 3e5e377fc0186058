package com.bytedance.live.sdk.player.logic.link.vo;

/** A room message: the user changed their nickname. */
public class UserNickNameUpdate {
    private String UserId;
    private String NewName;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNewName() {
        return NewName;
    }

    public void setNewName(String newName) {
        NewName = newName;
    }
}
