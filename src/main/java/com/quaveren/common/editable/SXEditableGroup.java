/*
 * Represents a group of editable items with a start and end time, and isGroup returning true sets
 * it apart from a single property. The constructor is private and there are no setters.
 */
package com.quaveren.common.editable;

import java.util.ArrayList;
import java.util.List;

public class SXEditableGroup extends SXEditable {

    private List<SXEditable> mEditables = new ArrayList<SXEditable>();
    private float mStartTime;
    private float mEndTime;

    @Override
    public boolean isGroup() {
        return true;
    }

    private SXEditableGroup() {

    }

    /**
     * Returns the live list, not a copy, so callers that change it change the group.
     */
    public List<SXEditable> getEditables() {
        return mEditables;
    }

    public float getStartTime() {
        return mStartTime;
    }

    public float getEndTime() {
        return mEndTime;
    }
}
