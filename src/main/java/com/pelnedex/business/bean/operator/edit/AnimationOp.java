/*
 * Op subclass with ids for setting, registering and refreshing animation items; its parameters
 * carry the item, a pip flag and a list-request flag.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class AnimationOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_ANIMATOR_ITEM = 2;
    public static final int ACTION_REGIST_ANIMATOR_ITEM = 3;
    public static final int ACTION_UPDATE_ANIMATOR_LIST = 4;

    /**************************************parameter**********************************************/
    public static final int PARAM_ANIMATOR_ITEM =116;
    public static final int PARAM_IS_PIP = 117;
    public static final int PARAM_NEED_ANIMATOR_LIST = 118;

    /**
     * Adds no state; both tags go straight to Op.
     */
    public AnimationOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }
}
