/*
 * Declares adjust request action codes 0 and 1 and keys 110 and 111, with constructors that take
 * an action alone or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class AdjustRq extends Rq{

    public static final int ACTION_GET_ADJUST_DATA = 0;

    public static final int ACTION_GET_ADJUST_ORIGIN_DATA = 1;

    public static final int PARAM_IS_PIP = 110;

    public static final int PARAM_ADJUST_ITEM = 111;

    public AdjustRq(int action) {
        super(action);
    }

    @SafeVarargs
    public AdjustRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
