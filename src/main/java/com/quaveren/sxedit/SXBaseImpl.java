/*
 * Implements the key-value field API of SXBase on top of a native node whose handle each subclass
 * supplies through getNativeHandle(). Every method forwards to a static native call only when that
 * handle is nonzero. With a 0 handle the setters do nothing and the getters return null, so
 * callers of getField and getFields must handle null.
 */
package com.quaveren.sxedit;

import java.util.HashMap;
import java.util.Map;

abstract class SXBaseImpl implements SXBase {
    @Override
    public void setField(String key, String value) {
        if (getNativeHandle() != 0) {
            nSetField(getNativeHandle(), key, value);
        }
    }

    @Override
    public String getField(String key) {
        if (getNativeHandle() != 0) {
            return nGetField(getNativeHandle(), key);
        }
        return null;
    }

    @Override
    public void removeField(String key) {
        if (getNativeHandle() != 0) {
            nRemoveField(getNativeHandle(), key);
        }
    }

    @Override
    public void clearField() {
        if (getNativeHandle() != 0) {
            nClearFields(getNativeHandle());
        }
    }

    @Override
    public Map<String, String> getFields() {
        if (getNativeHandle() != 0) {
            HashMap<String, String> map = new HashMap<>();
            // The native side fills this fresh map in place, and each call returns a new map.
            nGetFields(getNativeHandle(), map);
            return map;
        }
        return null;
    }

    /**
     * Each method calls this twice, once for the check and once for the call, so a lookup-based
     * implementation resolves the handle twice per operation.
     */
    abstract long getNativeHandle();

    protected static native void nSetField(long node, String key, String val);
    protected static native String nGetField(long node, String key);
    protected static native void nRemoveField(long node, String key);
    protected static native void nClearFields(long node);
    protected static native void nGetFields(long node, HashMap<String, String> map);
}
