/*
 * Declares one main-clip selection action, 0, and seven parameter keys, 110 to 116, with a
 * constructor that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.select;

import com.pelnedex.business.bean.operator.Op;

public class SelectMainClipOp extends Op {

    public static final int PARAM_IS_SELECT = 110;

    /**
     * This key is 112 and the next is 111, so declaration order does not follow value order.
     */
    public static final int PARAM_CLIP_INDEX = 112;

    public static final int PARAM_TIME_POSITION = 111;

    public static final int PARAM_NEED_TO_UPDATE_SPAN_VIEW = 113;

    public static final int PARAM_IS_SELECT_CLIP_AGAIN = 114;

    public static final int PARAM_SELECT_CLIP_BEAN = 115;

    public static final int PARAM_CHANGE_DIRECTION = 116;

    public static final int ACTION_SELECT_MAIN_CLIP = 0;

    public SelectMainClipOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
