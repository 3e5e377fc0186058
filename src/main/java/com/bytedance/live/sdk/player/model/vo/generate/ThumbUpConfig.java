/*
 * Holds thumb-up settings as a mutable bean: two int flags, a URL string, a shown count and a
 * version number, each with a plain getter and setter and no checks.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class ThumbUpConfig {

    private int IsThumbUpEnable;
    /**
     * IsThumbUpNumberEnable and ShowThumbUpNumber are set independently, so nothing here ties the
     * displayed count to the flag.
     */
    private int IsThumbUpNumberEnable;
    private String ThumbUpUrl;
    private int ShowThumbUpNumber;
    /**
     * ThumbUpVersion is a bare int with no range enforced.
     */
    private int ThumbUpVersion;

    public void setIsThumbUpEnable(int IsThumbUpEnable) {
        this.IsThumbUpEnable = IsThumbUpEnable;
    }

    public int getIsThumbUpEnable() {
        return IsThumbUpEnable;
    }

    public void setIsThumbUpNumberEnable(int IsThumbUpNumberEnable) {
        this.IsThumbUpNumberEnable = IsThumbUpNumberEnable;
    }

    public int getIsThumbUpNumberEnable() {
        return IsThumbUpNumberEnable;
    }

    public void setThumbUpUrl(String ThumbUpUrl) {
        this.ThumbUpUrl = ThumbUpUrl;
    }

    public String getThumbUpUrl() {
        return ThumbUpUrl;
    }

    public void setShowThumbUpNumber(int ShowThumbUpNumber) {
        this.ShowThumbUpNumber = ShowThumbUpNumber;
    }

    public int getShowThumbUpNumber() {
        return ShowThumbUpNumber;
    }

    public void setThumbUpVersion(int ThumbUpVersion) {
        this.ThumbUpVersion = ThumbUpVersion;
    }

    public int getThumbUpVersion() {
        return ThumbUpVersion;
    }
}
