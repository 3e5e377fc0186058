/*
 * Holds a user's identity for the player: a numeric UserId, an external id string, a nickname, an
 * email and an avatar URL.
 */
package com.bytedance.live.sdk.player.model.vo;

public class UserInfo extends BaseVO {
    private String ExternalUserId;

    private String Nickname;

    private String Email;

    private String AvatarUrl;

    private long UserId;

    /**
     * Leaves every string null and UserId at 0 until the setters are called.
     */
    public UserInfo() {
    }

    /**
     * Leaves AvatarUrl and Email null. Email is set only through setEmail, since no constructor
     * takes it.
     */
    public UserInfo(String nickName, long userId, String externalUserId) {
        this.Nickname = nickName;
        this.UserId = userId;
        this.ExternalUserId = externalUserId;
    }

    /**
     * Same as the three-argument constructor, but also sets AvatarUrl. Email still stays null.
     */
    public UserInfo(String nickName, long userId, String externalUserId, String avatarUrl) {
        this.Nickname = nickName;
        this.UserId = userId;
        this.ExternalUserId = externalUserId;
        this.AvatarUrl = avatarUrl;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        this.Nickname = nickname;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        this.UserId = userId;
    }

    public String getExternalUserId() {
        return ExternalUserId;
    }

    public void setExternalUserId(String externalUserId) {
        this.ExternalUserId = externalUserId;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        this.Email = email;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }
}
