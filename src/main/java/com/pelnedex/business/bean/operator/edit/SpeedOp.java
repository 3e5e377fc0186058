/*
 * Declares speed action codes 3 and 4 and seven parameter keys numbered 110 to 116 in order, with
 * a constructor that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class SpeedOp extends Op{

    public static final int PARAM_NORMAL_SPEED_VALUE = 110;

    public static final int PARAM_IS_KEEP_AUDIO_PITCH = 111;

    public static final int PARAM_CURVE_SPEED_NAME = 112;

    public static final int PARAM_CURVE_SPEED_ITEM = 113;

    public static final int PARAM_CURVE_SPEED_CLIP = 114;

    public static final int PARAM_CURVE_SPEED_DURATION = 115;

    public static final int PARAM_CURVE_SPEED_REVERT_VALUE = 116;

    /**
     * Action codes start at 3 here; no constant in this class is 0 to 2.
     */
    public static final int ACTION_SET_NORMAL_SPEED_ITEM = 3;

    public static final int ACTION_SET_CURVE_SPEED_ITEM = 4;

    public SpeedOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
