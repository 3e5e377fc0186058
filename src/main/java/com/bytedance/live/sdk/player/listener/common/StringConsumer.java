package com.bytedance.live.sdk.player.listener.common;

public interface StringConsumer {
    void accept(String value);
}
