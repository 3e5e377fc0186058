/*
 * Op subclass with the ids for setting adjustment progress, applying an adjustment to all, and
 * clicking an adjustment item. Its parameters carry the progress, the item id and flags for all,
 * pip, edit and clip.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class AdjustOp extends Op {

    /**************************************action**********************************************/
    /*
     * set adjust progress
     * */
    public static final int ACTION_SET_ADJUST_PROGRESS = 2;
    public static final int ACTION_SET_ADJUST_IS_APPLY_ALL = 3;
    public static final int ACTION_CLICK_ADJUST_ITEM = 4;

    /**************************************parameter**********************************************/
    public static final int PARAM_ADJUST_PROGRESS = 112;
    /**
     * Parameter ids are not declared in numeric order; each one is only a key within one action's
     * parameter map, and sender and receiver must use the same number.
     */
    public static final int PARAM_ADJUST_ITEM_ID = 111;
    public static final int PARAM_IS_APPLY_ALL = 110;
    public static final int PARAM_IS_PIP = 113;
    public static final int PARAM_IS_EDIT = 114;
    public static final int PARAM_IS_CLIP = 115;


    public AdjustOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
