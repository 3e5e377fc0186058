/*
 * Declares transition action codes and parameter keys 110 and 112 to 118, with a constructor that
 * forwards both tags to the superclass; 111 is used by no key here.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class TransitionOp extends Op{

    public static final int PARAM_TRANSITION_INDEX = 110;

    public static final int PARAM_TRANSITION_ITEM = 112;

    public static final int PARAM_TRANSITION_DURATION = 113;

    public static final int PARAM_TRANSITION_IS_APPLY_ALL = 114;

    public static final int PARAM_TRANSITION_ALL_ITEMS = 115;

    public static final int PARAM_TRANSITION_ITEM_PAIR = 116;

    public static final int PARAM_NEED_TRANSITION_LIST = 117;

    public static final int PARAM_SET_TRANSITION_FAIL = 118;

    public static final int ACTION_SET_TRANSITION_ITEM = 1;

    public static final int ACTION_SET_TRANSITION_DURATION = 2;

    public static final int ACTION_SET_TRANSITION_IS_APPLY_ALL = 3;

    /**
     * Action codes go from 3 straight to 5, so 4 is free in this class.
     */
    public static final int ACTION_UPDATE_TRANSITION_DATA_ITEMS = 5;

    public static final int ACTION_UPDATE_TRANSITION_LIST = 6;

    public TransitionOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }

}
