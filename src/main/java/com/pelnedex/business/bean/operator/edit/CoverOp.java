/*
 * Op subclass with the ids for setting a cover and opening the cover editor; its parameters carry
 * the cover bitmap and path.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

/**
 * function:封面相关
 */
public class CoverOp extends Op {

    /**************************************action**********************************************/
    public static final int EVENT_SET_COVER = 0;
    /**
     * These are named EVENT_ rather than ACTION_, but they are plain int keys like the action ids
     * of the other Op subclasses.
     */
    public static final int EVENT_OPEN_COVER_EDIT_VIEW = 1;

    /**************************************parameter**********************************************/
    public static final int PARAM_COVER_BITMAP = 110;
    public static final int PARAM_COVER_PATH = 111;

    /**
     * Adds no state; both tags go straight to Op.
     */
    public CoverOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
