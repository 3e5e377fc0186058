package com.bytedance.live.sdk.player.listener.common;

/** Something listeners of type T can be added to and removed from. */
public interface MonitorAble<T> {
    void addListener(T listener);

    void removeListener(T listener);

    void clearListeners();
}
