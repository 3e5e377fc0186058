/*
 * Declares mask request action codes 0 and 1 and key 110, with constructors for an action alone or
 * with parameters.
 */
package com.pelnedex.business.bean.require;

public class MaskRq extends Rq{

    public static final int ACTION_GET_MASK_TYPE = 0;

    public static final int ACTION_GET_MASK_PARAM = 1;

    public static final int PARAM_IS_PIP = 110;

    public MaskRq(int action) {
        super(action);
    }

    public MaskRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
