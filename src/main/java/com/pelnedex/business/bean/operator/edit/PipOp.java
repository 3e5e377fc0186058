/*
 * Declares Pip action codes and parameter keys, with a constructor that forwards both tags to the
 * superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class PipOp extends Op {

    public static final int PARAM_SCALE = 110;

    public static final int PARAM_ANGLE = 111;

    public static final int PARAM_PRE_POSITION = 112;

    public static final int PARAM_NEW_POSITION = 113;

    public static final int PARAM_MIX_MODE_ITEM = 114;

    public static final int PARAM_MIX_MODE_OPACITY = 115;

    /**
     * Keys run 110 to 115 and then jump to 119, so 116 to 118 belong to no constant in this class.
     */
    public static final int PARAM_PIP_OPACITY = 119;

    public static final int ACTION_ADD_PIP = 0;

    public static final int ACTION_SCALE_ROTATE_PIP = 1;

    public static final int ACTION_TRANSILATE_PIP = 2;

    public static final int ACTION_SET_MIX_MODE = 3;

    public static final int ACTION_SET_MIX_MODE_OPACITY= 4;

    /**
     * Action codes run 0 to 4 and then jump to 11, so a new action can take 5 to 10 without
     * clashing.
     */
    public static final int ACTION_PIP_SET_OPACITY =11;

    public PipOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
