/*
 * Declares seek action codes 0 to 2 and two timestamp parameter keys, 110 and 111, with a
 * constructor that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.seek;

import com.pelnedex.business.bean.operator.Op;

public class SeekOp extends Op {

    public static final int PARAM_SEEK_TOTAL_TIMESTAMP = 110;

    public static final int PARAM_SEEK_ONE_CLIP_TIMESTAMP = 111;

    public static final int ACTION_SEEK_BY_USER = 0;

    public static final int ACTION_SEEK_BY_PLAYER = 1;

    public static final int ACTION_UPDATE_CURRENT_TIMESTAMP_SHOW = 2;

    public SeekOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
