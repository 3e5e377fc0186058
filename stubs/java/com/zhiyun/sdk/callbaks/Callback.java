// Stand-in for the Zhiyun gimbal SDK (not served by any registry): a one-value callback.
package com.zhiyun.sdk.callbaks;

public interface Callback<T> {
    void call(T value);
}
