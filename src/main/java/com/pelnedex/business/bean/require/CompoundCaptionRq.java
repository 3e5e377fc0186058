/*
 * Declares compound caption request action codes 1 to 9 and parameter keys 110 and 111, with
 * constructors for an action alone or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class CompoundCaptionRq extends Rq{

    /**
     * No action here is 0; codes start at 1 and run without gaps to 9.
     */
    public static final int ACTION_GET_SELECT_COMPOUND_CAPTION_BOUNDING_RECTANGLE_VERTICES = 1;

    public static final int ACTION_GET_SHOWING_COMPOUND_CAPTIONS_BY_TIME_STAMP = 2;

    public static final int ACTION_GET_COMPOUND_CAPTION_INFO_FOR_LINE = 3;

    public static final int ACTION_GET_SELECT_COMPOUND_CAPTION_PART_OF_TEXT = 4;

    public static final int ACTION_GET_SELECT_COMPOUND_CAPTION_PART_OF_COLOR = 5;

    public static final int ACTION_GET_SELECT_COMPOUND_CAPTION_PART_OF_FONT = 6;

    public static final int ACTION_GET_SELECT_COMPOUND_CAPTION_CHILD_BOUNDING_RECTANGLE_VERTICES = 7;

    public static final int ACTION_GET_COMPOUND_INPOINT_OUTPOINT = 8;

    public static final int ACTION_GET_COMPOUND_ITEM_COUNT = 9;

    /**
     * Keys 110 and 111 sit above every action code, so the two kinds never overlap.
     */
    public static final int PARAM_TIMESTAMP = 110;

    public static final int PARAM_SELECT_PART_INDEX = 111;

    public CompoundCaptionRq(int action) {
        super(action);
    }

    @SafeVarargs
    public CompoundCaptionRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }

}
