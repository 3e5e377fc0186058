package com.bytedance.live.sdk.player.net.ws;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/** Told about the room's websocket: connected, failed, and each message. */
public interface WSListener {
    void onConnectFailed();

    void onConnected();

    void onReceiveMsg(WsChannelMsg wsChannelMsg);
}
