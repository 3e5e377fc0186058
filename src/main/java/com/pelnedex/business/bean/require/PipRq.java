/*
 * Declares Pip request action codes 0 to 6, numbered in order, and no parameter keys of its own,
 * with constructors for an action alone or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class PipRq extends Rq{

    public static final int ACTION_GET_PIP_INFO_FOR_LINE = 0;

    public static final int ACTION_GET_PIP_ROTATE_DEGREE = 1;

    public static final int ACTION_GET_IS_SELECT_PIP = 2;

    public static final int ACTION_GET_PIP_BOUNDING_RECTANGLE_VERTICES = 3;

    public static final int ACTION_GET_PIP_INPOINT_OUTPOINT = 4;

    public static final int ACTION_GET_PIP_MIX_MODE = 5;

    public static final int ACTION_GET_OPACITY = 6;

    public PipRq(int action) {
        super(action);
    }

    public PipRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }

}
