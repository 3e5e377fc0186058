/*
 * Op subclass that defines the ids for compound captions: revert edit, font, text, color, add,
 * frame update, transition, rotate-scale and list refresh. Parameters carry the edit index, text,
 * color, font, uuid, clip, style, scale, angle, anchor, transition and a list-request flag,
 * numbered 110 to 121 with no gaps.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class CompoundCaptionOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_REVERT_EDIT = 0;
    public static final int ACTION_SET_CAPTION_FONT = 1;
    public static final int ACTION_SET_CAPTION_TEXT = 2;
    public static final int ACTION_SET_CAPTION_COLOR = 3;
    public static final int ACTION_ADD_COMPOUND_CAPTION = 4;
    public static final int ACTION_UPDATE_FRAME = 5;
    public static final int ACTION_SET_COMPOUND_CAPTION_TRANSITION = 6;
    public static final int ACTION_SET_ROTATION_SCALE = 7;
    public static final int ACTION_UPDATE_COMPOUND_CAPTION_LIST = 8;


    /**************************************parameter**********************************************/
    public static final int PARAM_CAPTION_EDIT_INDEX = 110;
    public static final int PARAM_CAPTION_TEXT = 111;
    public static final int PARAM_CAPTION_COLOR = 112;
    public static final int PARAM_CAPTION_FONT = 113;
    public static final int PARAM_CAPTION_UUID = 114;
    public static final int PARAM_CAPTION_CLIP = 115;
    public static final int PARAM_CAPTION_STYLE = 116;
    public static final int PARAM_SCALE = 117;
    public static final int PARAM_ANGLE = 118;
    public static final int PARAM_ASSET_ANCHOR = 119;
    public static final int PARAM_TRANSITION = 120;
    public static final int PARAM_NEED_COMPOUND_CAPTION_LIST = 121;

    /**
     * Adds no state; both tags go straight to Op.
     */
    public CompoundCaptionOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
