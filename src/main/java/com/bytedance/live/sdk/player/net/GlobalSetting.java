package com.bytedance.live.sdk.player.net;

/** Settings shared by the room's requests. */
public class GlobalSetting {
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
