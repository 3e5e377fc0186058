/*
 * Declares one effect request action code, 0, with constructors for an action alone or an action
 * plus parameters.
 */
package com.pelnedex.business.bean.require;

public class EffectRq extends Rq{

    public static final int ACTION_GET_EFFECT_ITEM_VALUE = 0;

    public EffectRq(int action) {
        super(action);
    }

    @SafeVarargs
    public EffectRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
