/*
 * Declares one child-clip selection action, 0, and six parameter keys, 110 to 115, with a
 * constructor that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.select;

import com.pelnedex.business.bean.operator.Op;

public class SelectChildClipOp extends Op {

    public static final int PARAM_IS_SELECT = 110;

    public static final int PARAM_SELECT_CLIP_BEAN = 111;

    public static final int PARAM_SELECT_TYPE = 112;

    public static final int PARAM_CLICK_POINT = 113;

    public static final int PARAM_IS_CLICK_CHILD_TRACK = 114;

    public static final int PARAM_LEFT = 115;

    /**
     * The action is 0, below every key, so the two kinds never share a value.
     */
    public static final int ACTION_SELECT_CHILD_CLIP = 0;

    public SelectChildClipOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
