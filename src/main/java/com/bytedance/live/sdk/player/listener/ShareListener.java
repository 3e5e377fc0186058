package com.bytedance.live.sdk.player.listener;

/** The host app's own share of the room link in place of the room's share dialog. */
public interface ShareListener {
    void onShare(String url);
}
