/*
 * Declares child-track request action codes 0 to 2 and parameter keys 110 to 113, with
 * constructors for an action alone or an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class BaseChildTrackRq extends Rq{
    public static final int ACTION_GET_CHILD_TRACK_ITEMS = 0;

    public static final int ACTION_GET_SHOWING_STICKER_CAPTION_BY_TIME_STAMP = 1;

    public static final int ACTION_GET_CHILD_TRACK_DURATION = 2;

    /**
     * Keys start at 110, so they never share a value with the action codes 0 to 2.
     */
    public static final int PARAM_TRACK_INDEX = 110;

    public static final int PARAM_CLIP_IN_POINT = 111;

    public static final int PARAM_CLIP_TYPE = 112;

    public static final int PARAM_TIMESTAMP = 113;

    public BaseChildTrackRq(int action) {
        super(action);
    }

    public BaseChildTrackRq(int action, RqParam... rqParams) {
        super(action, rqParams);
    }
}
