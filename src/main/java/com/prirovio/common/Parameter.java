package com.prirovio.common;

import java.util.HashMap;
import java.util.Map;

/** Named settings of a capture or processing stage, read back with a default when unset. */
public class Parameter {
    private final Map<String, Object> mValues = new HashMap<>();

    public synchronized void setInt(String key, int value) {
        mValues.put(key, value);
    }

    public synchronized int getInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
