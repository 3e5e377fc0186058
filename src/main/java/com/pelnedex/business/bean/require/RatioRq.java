/*
 * Declares ratio request action code 0, with constructors for an action alone or an action plus
 * parameters.
 */
package com.pelnedex.business.bean.require;

public class RatioRq extends Rq{

    public static final int ACTION_GET_RATIO_VALUE = 0;

    public RatioRq(int action) {
        super(action);
    }

    public RatioRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
