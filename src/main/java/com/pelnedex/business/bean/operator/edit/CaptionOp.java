/*
 * Op subclass that defines the ids for editing captions: text, effect, spacing, position, font,
 * colors, background, outline, shadow, bold, italic, opacity, alignment, transition, rotate-scale,
 * apply-to-all for style and position, AI caption setup and start, effect duration, font
 * registration, style list refresh and font fixing. Parameters carry the matching values, plus
 * anchor, duration, list-request and clear-previous flags.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

/**
 * function:字幕
 */
public class CaptionOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_CAPTION_TEXT = 0;
    /**
     * Action ids skip 1 and 2, and font (8) is declared after text color (7); lookups use only the
     * number.
     */
    public static final int ACTION_SET_CAPTION_EFFECT = 3;
    public static final int ACTION_SET_CAPTION_WORD_SPACE = 4;
    public static final int ACTION_SET_CAPTION_LINE_SPACE = 5;
    public static final int ACTION_SET_CAPTION_LOCAL = 6;
    public static final int ACTION_SET_CAPTION_FONT = 8;
    public static final int ACTION_SET_CAPTION_TEXT_COLOR = 7;
    public static final int ACTION_SET_BACKGROUND_OPACITY = 9;
    public static final int ACTION_SET_BACKGROUND_CORNOR = 10;
    public static final int ACTION_SET_BACKGROUND_COLOR = 11;
    public static final int ACTION_SET_OUTLINE_COLOR = 12;
    public static final int ACTION_SET_OUTLINE_OPACITY = 13;
    public static final int ACTION_SET_OUTLINE_WIDTH = 14;
    public static final int ACTION_SET_SHADOW = 15;
    public static final int ACTION_SET_BOLD = 16;
    public static final int ACTION_SET_ITALIC = 17;
    public static final int ACTION_SET_CAPTION_OPACITY = 18;
    public static final int ACTION_SET_TEXT_ALIGIN = 19;
    public static final int ACTION_SET_CAPTION_TRANSITION = 20;
    public static final int ACTION_SET_ROTATION_SCALE = 21;
    public static final int ACTION_SET_APPLY_STYLE_TO_ALL_CAPTION = 22;
    public static final int ACTION_SET_APPLY_STYLE_TO_ALL_AI_CAPTION = 23;
    public static final int ACTION_SET_APPLY_LOCATION_TO_ALL_CAPTION = 24;
    public static final int ACTION_SET_INIT_AI_CAPTION = 25;
    public static final int ACTION_SET_START_AI_CAPTION = 26;
    public static final int ACTION_SET_CAPTION_EFFECT_DURATION = 27;
    public static final int ACTION_REGIST_CAPTION_FONT = 28;
    public static final int ACTION_UPDATE_CAPTION_STYLE_LIST = 29;
    public static final int ACTION_FIX_CAPTION_FONT = 30;

    /**************************************parameter**********************************************/
    public static final int PARAM_CAPTION_TEXT = 110;
    public static final int PARAM_CAPTION_STYLE = 111;
    public static final int PARAM_CAPTION_EFFECT = 113;
    public static final int PARAM_CAPTION_WORD_SPACE = 114;
    public static final int PARAM_CAPTION_LINE_SPACE = 115;
    public static final int PARAM_CAPTION_LOCAL = 116;
    public static final int PARAM_CAPTION_COLOR = 117;
    /**
     * Caption font and caption font bean are separate keys, 118 and 140, so an action can carry
     * either or both.
     */
    public static final int PARAM_CAPTION_FONT = 118;
    public static final int PARAM_BACKGROUND_OPACITY = 119;
    public static final int PARAM_BACKGROUND_CORNOR = 120;
    public static final int PARAM_BACKGROUND_COLOR = 121;
    public static final int PARAM_OUTLINE_COLOR = 123;
    public static final int PARAM_OUTLINE_OPACITY = 124;
    public static final int PARAM_OUTLINE_WIDTH = 125;
    public static final int PARAM_SHADOW = 126;
    public static final int PARAM_BOLD = 127;
    public static final int PARAM_ITALIC = 128;
    public static final int PARAM_CAPTION_OPACITY = 129;
    /**
     * Transition uses 133 and clear-all-previous uses 132; declaration order does not follow the
     * numbers.
     */
    public static final int PARAM_TRANSITION = 133;
    public static final int PARAM_CLEAN_ALL_PRE_CAPTION = 132;
    /**
     * Scale, angle and anchor are separate keys that one action can carry together.
     */
    public static final int PARAM_SCALE = 134;
    public static final int PARAM_ANGLE = 135;
    public static final int PARAM_ASSET_ANCHOR = 136;
    public static final int PARAM_CAPTION_EFFECT_DURATION = 137;
    public static final int PARAM_NEED_CAPTION_STYLE_LIST = 138;
    public static final int PARAM_CAPTION_FONT_BEAN = 140;


    /**
     * Adds no state; both tags go straight to Op.
     */
    public CaptionOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
