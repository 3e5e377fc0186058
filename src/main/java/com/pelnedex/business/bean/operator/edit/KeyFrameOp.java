/*
 * Declares key-frame action codes 0 and 1 and parameter keys 110 and 111; the constructor only
 * forwards its two tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class KeyFrameOp extends Op{

    public static final int ACTION_SET_KEY_FRAME = 0;

    public static final int ACTION_SET_KEY_FRAME_CURVE = 1;

    public static final int PARAM_ADD_OR_DELETE_KEYFRAME = 110;

    public static final int PARAM_SET_KEY_FRAME_CURVE = 111;


    public KeyFrameOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
