/*
 * Declares a full-screen action code 0 and parameter key 110, with a constructor that forwards
 * both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.status;

import com.pelnedex.business.bean.operator.Op;

public class FullScreenOp extends Op{
    public static final int PARAM_FULL_SCREEN = 110;

    public static final int ACTION_FULL_SCREEN = 0;

    public FullScreenOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
