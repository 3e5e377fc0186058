/*
 * Declares key-frame request action codes 0, 1, 2, 4 and 5, with constructors for an action alone
 * or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class KeyFrameRq extends Rq{

    public static final int ACTION_GET_KEY_FRAME_STATUS = 0;

    public static final int ACTION_GET_KEY_FRAME_CURVE_PAIR = 1;

    public static final int ACTION_GET_KEY_FRAME_CURVE_STATUS = 2;

    /**
     * No constant in this class is 3.
     */
    public static final int ACTION_GET_KEY_FRAME_CONTROL_CURRENT_POINT = 4;

    public static final int ACTION_GET_CLIP_HAS_KEY_FRAME = 5;


    public KeyFrameRq(int action) {
        super(action);
    }

    @SafeVarargs
    public KeyFrameRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
