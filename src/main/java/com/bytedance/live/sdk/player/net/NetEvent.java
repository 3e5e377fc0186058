package com.bytedance.live.sdk.player.net;

/** Told the network type after each connectivity change. */
public interface NetEvent {
    void onNetChange(NetUtil.NetType netType);
}
