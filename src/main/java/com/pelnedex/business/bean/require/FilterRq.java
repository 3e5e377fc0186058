/*
 * Declares filter request action code 0 and key 110, with constructors for an action alone or with
 * parameters.
 */
package com.pelnedex.business.bean.require;

public class FilterRq extends Rq{

    public static final int PARAM_IS_PIP = 110;

    public static final int ACTION_GET_FILTER_VALUE = 0;

    public FilterRq(int action) {
        super(action);
    }

    public FilterRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
