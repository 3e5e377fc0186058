package com.bytedance.live.sdk.player.model.vo;

/** A custom notice the host sends to the room. */
public class CustomNotice {
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
