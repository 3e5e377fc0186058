/*
 * Declares caption request action codes and one parameter key, 110, with constructors for an
 * action alone or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class CaptionRq extends Rq{

    /**
     * Action codes here are sparse: 1, 3, then 9 to 26 and 32 to 36; 2, 4 to 8 and 27 to 31 belong
     * to no constant in this class.
     */
    public static final int ACTION_GET_SELECT_CAPTION_BOUNDING_RECTANGLE_VERTICES = 1;

    public static final int ACTION_GET_CAPTION_INFO_FOR_LINE = 3;

    /**
     * Get text
     * */
    public static final int ACTION_GET_CAPTION_TEXT = 9;

    /**
     * Every constant is a static final int set from a literal, so it is a compile-time constant
     * copied into each class that reads it; changing a value needs those classes recompiled.
     */
    public static final int ACTION_GET_CAPTION_TEXT_COLOR = 10;

    public static final int ACTION_GET_CAPTION_LINE_APACE = 11;

    public static final int ACTION_GET_CAPTION_WORK_APACE = 12;

    public static final int ACTION_GET_CAPTION_BACKGROUND_COLOR = 13;

    public static final int ACTION_GET_CAPTION_BACKGROUND_CORNOR = 14;

    public static final int ACTION_GET_CAPTION_BACKGROUND_OPACITY = 15;

    public static final int ACTION_GET_CAPTION_OUTLINE_WIDTH = 16;

    public static final int ACTION_GET_CAPTION_OUTLINE_OPACITY = 17;

    public static final int ACTION_GET_CAPTION_OUTLINE_COLOR = 18;

    public static final int ACTION_GET_CAPTION_OPACITY = 19;

    public static final int ACTION_GET_CAPTION_SHADOW = 20;

    public static final int ACTION_GET_CAPTION_ITALIC = 21;

    public static final int ACTION_GET_CAPTION_FONT = 22;

    public static final int ACTION_GET_CAPTION_BOLD = 23;

    public static final int ACTION_GET_CAPTION_LOCAL = 24;

    public static final int ACTION_GET_CAPTION_INPOINT_OUTPOINT = 25;

    public static final int ACTION_GET_TEXT_ALIGNMENT = 26;

    public static final int ACTION_GET_CAPTION_RICHER_WORD = 32;

    public static final int ACTION_GET_CAPTION_ANIMATOR_COMBINE = 33;

    public static final int ACTION_GET_CAPTION_ANIMATOR_IN = 34;

    public static final int ACTION_GET_CAPTION_ANIMATOR_OUT = 35;

    public static final int ACTION_GET_CAPTION_ANIMATOR_DURATION = 36;

    /**
     * The key is 110, above the highest action code 36, so it shares no value with them.
     */
    public static final int PARAM_TIMESTAMP = 110;

    public CaptionRq(int action) {
        super(action);
    }

    @SafeVarargs
    public CaptionRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }

}
