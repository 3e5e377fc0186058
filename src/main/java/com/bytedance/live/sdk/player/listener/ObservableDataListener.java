package com.bytedance.live.sdk.player.listener;

/** Told when a property (a BR id) of an observed data object changes. */
public interface ObservableDataListener<T> {
    void onDataChanged(T source, int propertyId);
}
