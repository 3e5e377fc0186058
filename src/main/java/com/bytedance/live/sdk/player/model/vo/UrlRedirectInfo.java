package com.bytedance.live.sdk.player.model.vo;

/** A page to open and whether the room may float (small window) while it is open. */
public class UrlRedirectInfo {
    private final String openUrl;
    private final boolean enableFloating;

    public UrlRedirectInfo(String openUrl, boolean enableFloating) {
        this.openUrl = openUrl;
        this.enableFloating = enableFloating;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public boolean isEnableFloating() {
        return enableFloating;
    }
}
