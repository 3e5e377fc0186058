/*
 * Describes one editable value of type T together with its default, limits, stream data type and
 * optional menu choices. isGroup returning false sets it apart from SXEditableGroup. The
 * constructor is private and there are no setters, so ordinary Java calls do not fill its fields.
 */
package com.quaveren.common.editable;

import java.util.LinkedHashMap;
import java.util.Map;

public class SXEditableProperty<T> extends SXEditable {
    private SXStreamData.DataType mDataType;
    private String mStreamPath;
    private int mControlType;
    private boolean m2D;
    private T mDefaultValue;
    private T mMaxValue;
    private T mMinValue;
    /**
     * 菜单
     * key -- menu key
     * value -- menu text
     */
    private Map<String, String> mMenus = new LinkedHashMap<String, String>();

    @Override
    public boolean isGroup() {
        return false;
    }

    private SXEditableProperty() {

    }

    public SXStreamData.DataType getDataType() {
        return mDataType;
    }

    public String getStreamPath() {
        return mStreamPath;
    }

    public int getControlType() {
        return mControlType;
    }

    public boolean is2D() {
        return m2D;
    }

    public T getDefaultValue() {
        return mDefaultValue;
    }

    public T getMaxValue() {
        return mMaxValue;
    }

    public T getMinValue() {
        return mMinValue;
    }

    /**
     * Returns the map itself, so callers read and can change the live menu.
     */
    public Map<String, String> getMenus() {
        return mMenus;
    }

}
