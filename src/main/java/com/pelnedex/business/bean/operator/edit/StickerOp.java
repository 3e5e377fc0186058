/*
 * Declares eight sticker action codes, 1 to 8, and eleven parameter keys between 110 and 122, with
 * a constructor that forwards both tags to the superclass.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class StickerOp extends Op{

    /**
     * Keys are not declared in numeric order and 112 and 113 are unused; check every value in the
     * class before picking a new one, since two constants with the same value cannot both be case
     * labels in one switch.
     */
    public static final int PARAM_HORIZONTAL_FLIP = 110;

    public static final int PARAM_HAS_AUDIO = 111;

    /**
     * 转场
     * */
    public static final int PARAM_TRANSITION = 119;

    public static final int PARAM_CURRENT_STICKER = 115;

    public static final int PARAM_STICKER_ITEM = 114;

    public static final int PARAM_SCALE = 116;

    public static final int PARAM_ANGLE = 117;

    public static final int PARAM_ASSET_ANCHOR = 118;

    public static final int PARAM_NEED_STICKER_LIST = 120;

    public static final int PARAM_IS_FULL = 121;

    public static final int PARAM_OPACITY = 122;

    public static final int ACTION_UPDATE_STICKER_TRANSITION = 1;

    public static final int ACTION_SET_HORIZONTAL_FLIP = 2;

    public static final int ACTION_SET_ROTATION_SCALE = 3;

    public static final int ACTION_SET_AUDIO = 4;

    public static final int ACTION_ADD_STICKER = 5;

    public static final int ACTION_STICKER_CHANGE_VOLUME = 6;

    public static final int ACTION_UPDATE_STICKER_LIST = 7;

    public static final int ACTION_STICKER_SET_OPACITY = 8;

    public StickerOp(String fromTag, String toTag) {
        super(fromTag, toTag);
    }

}
