/*
 * Op subclass with the ids for setting a canvas background color, blur value or style item.
 * Parameters carry the color, blur and style values, an apply-to-all flag and the style's asset
 * and cover paths.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class CanvasBackgroundOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_BACKGROUND_COLOR_ITEM = 3;
    public static final int ACTION_SET_BACKGROUND_BLUR_VALUE = 4;
    public static final int ACTION_SET_BACKGROUND_STYLE_ITEM = 5;

    /**************************************parameter**********************************************/
    public static final int PARAM_COLOR_VALUE = 110;
    public static final int PARAM_BLUR_VALUE = 111;
    public static final int PARAM_STYLE_VALUE = 112;
    public static final int PARAM_IS_APPLY_ALL = 113;
    /**
     * Asset path and cover path are separate keys, so a style can carry both values in one action.
     */
    public static final int PARAM_STYLE_ASSETPATH = 114;
    public static final int PARAM_STYLE_COVERPATH = 115;



    /**
     * Adds no state; both tags go straight to Op.
     */
    public CanvasBackgroundOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }
}
