package com.bytedance.live.common.data;

class ListenerWrapper {
    public DataListener listener;
    public boolean isNullable;

    public ListenerWrapper(DataListener listener, boolean isNullable) {
        this.listener = listener;
        this.isNullable = isNullable;
    }
}
