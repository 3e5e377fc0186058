// Stand-in for the ByteDance ws channel (not served by any registry): one message from the
// live room's websocket, as its method id, payload type and payload bytes.
package com.bytedance.common.wschannel.model;

public class WsChannelMsg {
    private final int method;
    private final String payloadType;
    private final byte[] payload;

    public WsChannelMsg(int method, String payloadType, byte[] payload) {
        this.method = method;
        this.payloadType = payloadType;
        this.payload = payload;
    }

    public int getMethod() {
        return method;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public byte[] getPayload() {
        return payload;
    }
}
