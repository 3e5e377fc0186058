/*
 * Holds a control command on a user's media: the target user, the media kind, a control value and
 * a time stamp.
 */
package com.bytedance.live.sdk.player.logic.link.vo;

/**
 * No constructor is declared, so Media, Control and Time read 0 and UserId reads null until they
 * are set.
 */
public class UserMediaControl {
    /**
     * Media kinds are 1 for audio, 2 for video and 3 for both; numerically 3 equals 1 | 2.
     */
    public static final int MEDIA_TYPE_AUDIO = 1;

    public static final int MEDIA_TYPE_VIDEO = 2;

    public static final int MEDIA_TYPE_BOTH = 3;

    /**
     * 用户id
     */
    private String UserId;

    /**
     * 媒体类型
     */
    private int Media;

    /**
     * 控制状态
     */
    private int Control;

    /**
     * 时间戳
     */
    private long Time;


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getMedia() {
        return Media;
    }

    public void setMedia(int media) {
        Media = media;
    }

    public int getControl() {
        return Control;
    }

    public void setControl(int control) {
        Control = control;
    }

    public long getTime() {
        return Time;
    }

    public void setTime(long time) {
        Time = time;
    }
}
