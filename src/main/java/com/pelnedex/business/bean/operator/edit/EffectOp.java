/*
 * Op subclass with ids for setting an effect item and refreshing the effect list; its parameters
 * carry the item, a list-request flag and a flag for whether the effect targets a clip.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class EffectOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_EFFECT_ITEM = 1;
    public static final int ACTION_UPDATE_EFFECT_LIST = 2;

    /**************************************parameter**********************************************/
    public static final int PARAM_EFFECT_ITEM = 111;
    public static final int PARAM_NEED_EFFECT_LIST = 112;
    public static final int PARAM_IS_FX_FOR_CLIP = 113;


    /**
     * Adds no state; both tags go straight to Op.
     */
    public EffectOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
