/*
 * Declares mask action codes 1 to 3 and parameter keys 111, 112, 116 and 117, with a constructor
 * that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class MaskOp extends Op{

    /**
     * No key in this class uses 110 or 113 to 115, so those values are free for a new key.
     */
    public static final int PARAM_MASK_ITEM = 111;

    public static final int PARAM_IS_SHOW = 112;

    public static final int PARAM_TRACK_INDEX = 116;

    public static final int PARAM_CLIP_INDEX = 117;

    public static final int ACTION_SET_MASK_EDIT = 1;

    public static final int ACTION_UPDATE_MASK_INFO = 2;

    public static final int ACTION_SET_MASK_REVERSE = 3;


    public MaskOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
