package com.quaveren.common.editable;

/**
 * A node of a template's editable tree (SXTemplate.getEditableProperties): a group or a property.
 * The engine fills the fields.
 */
public abstract class SXEditable {
    protected String mName;
    protected String mKey;

    public abstract boolean isGroup();

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }
}
