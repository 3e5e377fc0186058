/*
 * Transition query with one action code and one param code; the param is supplied as an RqParam
 * whose type is 110.
 */
package com.pelnedex.business.bean.require;

public class TransitionRq extends Rq {
    public static final int ACTION_GET_SELECT_TRANSITION_DURATION = 0;

    public static final int PARAM_GET_SELECT_TRANSITION_INDEX = 110;

    public TransitionRq(int actionType) {
        super(actionType);
    }

    public TransitionRq(int actionType, RqParam<?>... params) {
        super(actionType, params);
    }
}
