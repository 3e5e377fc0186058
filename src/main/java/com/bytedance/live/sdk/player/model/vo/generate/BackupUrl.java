/*
 * Holds three alternative stream URL strings, for FLV, HLS and RTMP, each null until set and
 * stored and returned unchanged by its own setter and getter.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class BackupUrl
{
    private String FlvUrl;

    private String HlsUrl;

    private String RtmpUrl;

    public void setFlvUrl(String FlvUrl) {
         this.FlvUrl = FlvUrl;
     }
     public String getFlvUrl() {
         return this.FlvUrl;
     }

    public void setHlsUrl(String HlsUrl) {
         this.HlsUrl = HlsUrl;
     }
     public String getHlsUrl() {
         return this.HlsUrl;
     }

    public void setRtmpUrl(String RtmpUrl) {
         this.RtmpUrl = RtmpUrl;
     }
     public String getRtmpUrl() {
         return this.RtmpUrl;
     }

}
