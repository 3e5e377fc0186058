// Stand-in for the ByteDance live push SDK (avframework; not served by any registry): keeps what the app sets; captures, encodes and streams nothing.
package com.ss.avframework.utils;

import java.util.HashMap;
import java.util.Map;

public class TEBundle {
    private final Map<String, Object> mValues = new HashMap<>();

    public TEBundle() {
    }

    public TEBundle(TEBundle other) {
        if (other != null) {
            synchronized (other) {
                mValues.putAll(other.mValues);
            }
        }
    }

    public synchronized void setBool(String key, boolean value) {
        mValues.put(key, value);
    }

    public synchronized void setInt(String key, int value) {
        mValues.put(key, value);
    }

    public synchronized void setLong(String key, long value) {
        mValues.put(key, value);
    }

    public synchronized void setDouble(String key, double value) {
        mValues.put(key, value);
    }

    public synchronized void setString(String key, String value) {
        mValues.put(key, value);
    }

    public synchronized int getInt(String key) {
        Object v = mValues.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public synchronized long getLong(String key) {
        Object v = mValues.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }


    public synchronized void release() {
        mValues.clear();
    }
}
