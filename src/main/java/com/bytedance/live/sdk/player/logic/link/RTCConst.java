package com.bytedance.live.sdk.player.logic.link;

/**
 * Accepted link versions run from MIN_LINK_VERSION to LINK_VERSION.
 */
public class RTCConst {

    /**
     * RTC 链麦支持的最新的链麦版本号
     */
    public static final int LINK_VERSION = 1;

    /**
     * 支持使用的最低的链麦版本号
     */
    public static final int MIN_LINK_VERSION = 1;
    /**
     * 火山引擎 RTC SDK 的 APPID
     */
    public static final String APP_ID = "YOUR_RTC_APP_ID";
}
