package com.bytedance.live.common.data;

public interface DataListener {
    void onChange(Object data);
}
