package com.quaveren.sxedit;

import java.util.Map;

/**
 * Custom key/value fields kept on an editor object (manager, composite, track).
 */
public interface SXBase {
    void setField(String key, String value);

    String getField(String key);

    void removeField(String key);

    void clearField();

    Map<String, String> getFields();
}
