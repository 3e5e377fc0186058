package com.bytedance.live.common.data;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory values of the room keyed by name, with listeners told when a value changes.
 */
public class RamDataMap {
    private static final RamDataMap INSTANCE = new RamDataMap();
    private final Map<String, MonitorData> mDataMap = new HashMap<>();

    public static RamDataMap getInstance() {
        return INSTANCE;
    }

    private MonitorData monitorData(String key) {
        MonitorData monitorData = mDataMap.get(key);
        if (monitorData == null) {
            monitorData = new MonitorData();
            mDataMap.put(key, monitorData);
        }
        return monitorData;
    }

    public synchronized Object getData(String key, Object defaultValue) {
        MonitorData monitorData = mDataMap.get(key);
        return monitorData == null || monitorData.data == null ? defaultValue : monitorData.data;
    }

    public synchronized void setData(String key, Object value) {
        monitorData(key).setData(value);
    }

    /** The listener hears only non-null values. */
    public synchronized void addNonNullListener(String key, DataListener listener) {
        monitorData(key).addListener(listener, false);
    }

    public synchronized void clear() {
        mDataMap.clear();
    }
}
