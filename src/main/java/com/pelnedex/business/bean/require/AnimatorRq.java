/*
 * Declares animator request action codes 0 and 1 and two constructors.
 */
package com.pelnedex.business.bean.require;

public class AnimatorRq extends Rq{

    public static final int ACTION_GET_ANIMATOR_ITEM = 0;

    public static final int ACTION_GET_ANIMATOR_TRIM_IN_OUT = 1;

    public AnimatorRq(int action) {
        super(action);
    }

    /**
     * A call such as new AnimatorRq(ACTION_GET_ANIMATOR_ITEM) picks the one-argument constructor,
     * because Java matches non-varargs overloads before varargs ones.
     */
    @SafeVarargs
    public AnimatorRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
