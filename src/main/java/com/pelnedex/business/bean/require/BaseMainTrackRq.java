/*
 * Declares main-track request action codes 0 to 12 and one constructor that takes only an action,
 * so no parameters can be passed through this class.
 */
package com.pelnedex.business.bean.require;

public class BaseMainTrackRq extends Rq {

    public static final int ACTION_GET_CURRENT_TOTAL_DURATION = 0;

    public static final int ACTION_GET_ALL_CLIP_STARTS_END_POINTS = 1;

    public static final int ACTION_GET_ALL_CLIP_FILE_DURATIONS = 2;

    public static final int ACTION_GET_SELECT_CLIP_DURATION = 3;

    /**
     * Codes skip 5, going from this 4 to 6, so 5 and anything above 12 are free for a new action.
     */
    public static final int ACTION_GET_MAIN_TRACK_VOLUME = 4;

    /**
     * 获取时间线的分辨率
     */
    public static final int ACTION_GET_TIMELINE_RESOLUTION = 6;

    public static final int ACTION_GET_MAIN_TRACK_CLIP_UI_BEANS = 7;

    public static final int ACTION_GET_ALL_MAIN_CLIP_SPEED_CURVE = 8;

    public static final int ACTION_GET_VIDEO_SIZE = 9;

    public static final int ACTION_GET_MAIN_BOUNDING_RECTANGLE_VERTICES = 10;

    public static final int ACTION_GET_MAIN_INPOINT_OUTPOINT = 11;

    public static final int ACTION_GET_CURRENT_MAIN_CLIP_ID = 12;

    public BaseMainTrackRq(int action) {
        super(action);
    }
}
