package com.sdk.meishesdk.adapter;

/**
 * 时间线数据转换
 *
 */
public interface TimelineDataParserAdapter<T>{

    /**
     * 将本地数据恢复到时间线中
     * @param lVideoEditor
     */
    void recoverFromLocalData(T lVideoEditor);

    /**
     * 从时间线中解析成SDK本地数据
     * @return
     */
    T parseToLocalData();
}
