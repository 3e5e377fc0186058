/*
 * Declares a single action code, 0, and parameter key 110, with a constructor that forwards both
 * tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class ScreenCutOp extends Op{

    public static final int PARAM_IS_PIP = 110;

    public static final int ACTION_SHOW_SCREEN_CUT_OP = 0;


    public ScreenCutOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
