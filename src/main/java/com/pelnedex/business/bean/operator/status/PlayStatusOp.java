/*
 * Declares play-status action code 0 and parameter keys 110 to 112, with a constructor that
 * forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.status;

import com.pelnedex.business.bean.operator.Op;

public class PlayStatusOp extends Op{

    public static final int PARAM_PLAY_STATUS = 110;

    public static final int PARAM_CURRENT_CLIP_DURATION = 111;

    public static final int PARAM_ONLY_PLAY_CURRENT_CLIP = 112;

    public static final int ACTION_SET_PLAY_STATUS = 0;

    public PlayStatusOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }
}
