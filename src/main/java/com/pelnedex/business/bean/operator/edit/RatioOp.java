/*
 * Declares one ratio action code, 1, and one parameter key, 110, with a constructor that forwards
 * both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class RatioOp extends Op{

    public static final int PARAM_RATIO = 110;

    public static final int ACTION_SET_RATIO = 1;

    public RatioOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
