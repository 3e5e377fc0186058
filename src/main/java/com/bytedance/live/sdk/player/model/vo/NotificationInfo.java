package com.bytedance.live.sdk.player.model.vo;

/** The notification shown while co-hosting runs in the background. */
public class NotificationInfo {
    private String title;
    private String content;
    private int smallIcon;

    public NotificationInfo(String title, String content, int smallIcon) {
        this.title = title;
        this.content = content;
        this.smallIcon = smallIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getSmallIcon() {
        return smallIcon;
    }
}
