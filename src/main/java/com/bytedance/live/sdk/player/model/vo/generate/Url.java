/*
 * Groups four URL strings named for FLV, HLS, RTMP and LLS, with plain getters and setters; each
 * stays null until it is set.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class Url {

    private String FlvUrl;
    private String HlsUrl;
    private String RtmpUrl;
    /**
     * LLSUrl is set and read independently of the other three, with no fallback between them.
     */
    private String LLSUrl;

    public void setFlvUrl(String FlvUrl) {
        this.FlvUrl = FlvUrl;
    }

    public String getFlvUrl() {
        return FlvUrl;
    }

    public void setHlsUrl(String HlsUrl) {
        this.HlsUrl = HlsUrl;
    }

    public String getHlsUrl() {
        return HlsUrl;
    }

    public void setRtmpUrl(String RtmpUrl) {
        this.RtmpUrl = RtmpUrl;
    }

    public String getRtmpUrl() {
        return RtmpUrl;
    }

    public String getLLSUrl() {
        return LLSUrl;
    }

    public void setLLSUrl(String LLSUrl) {
        this.LLSUrl = LLSUrl;
    }
}
