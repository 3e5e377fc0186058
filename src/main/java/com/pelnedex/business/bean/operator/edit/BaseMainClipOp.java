/*
 * Op subclass that defines the ids for editing clips on the main track: add, delete, copy, update,
 * drag display, move, divide, rotate, mirror, replace, reverse, freeze, track refresh, live
 * window, voice and screen scale-rotate or translate. Parameters run from 110 to 130 with no gaps.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class BaseMainClipOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_ADD_MAIN_CLIP = 0;
    public static final int ACTION_DELETE_MAIN_CLIP = 1;
    public static final int ACTION_COPY_MAIN_CLIP = 2;
    public static final int ACTION_UPDATE_MAIN_CLIP = 3;
    public static final int ACTION_SHOW_DRAG_MAIN_CLIP = 4;
    public static final int ACTION_MOVE_MAIN_CLIP = 5;
    public static final int ACTION_DIVIDE_MAIN_CLIP = 6;
    public static final int ACTION_ROTATE_MAIN_CLIP = 7;
    public static final int ACTION_MIRROR_MAIN_CLIP = 8;
    public static final int ACTION_REPLACE_MAIN_CLIP = 9;
    public static final int ACTION_REVERSE_MAIN_CLIP = 10;
    public static final int ACTION_FREEZE_MAIN_CLIP = 11;
    public static final int ACTION_UPDATE_TIMELINE_TRACK = 12;
    public static final int ACTION_SET_LIVE_WINDOW = 13;
    public static final int ACTION_CLOSE_MAIN_VOICE = 14;
    public static final int ACTION_SCALE_ROTATE_SCREEN = 15;
    public static final int ACTION_TRANSILATE_SCREEN = 16;


    /**************************************parameter**********************************************/
    public static final int PARAM_DRAG_CLICK_TIME_STAMP = 110;
    public static final int PARAM_CLIP_INDEX = 111;
    /**
     * Source and target positions are two separate parameters; the final-from and final-to ids at
     * 125 and 126 form a second, distinct pair, so a receiver reads only the pair the sender
     * filled.
     */
    public static final int PARAM_MOVE_MAIN_CLIP_FROM = 112;
    public static final int PARAM_MOVE_MAIN_CLIP_TO = 113;
    public static final int PARAM_UPDATE_MAIN_CLIP_IS_TRIM_IN = 114;
    public static final int PARAM_UPDATE_MAIN_CLIP_TRIM_TIME = 115;
    public static final int PARAM_IS_NEED_PLAY = 116;
    public static final int PARAM_THUMBNALIL_DESCS = 117;
    public static final int PARAM_THUMB_CLIP_BEANS = 118;
    public static final int PARAM_TIMELINE_TOTAL_DURATION = 119;
    public static final int PARAM_IS_UPDATE_TRIM = 120;
    /**
     * Left and right padding are separate keys, so one can be present without the other.
     */
    public static final int PARAM_LEFT_PADDING = 121;
    public static final int PARAM_RIGHT_PADDING = 122;
    public static final int PARAM_LIVE_WINDOW = 123;
    public static final int PARAM_IS_OPEN_VOICE = 124;
    public static final int PARAM_MOVE_MAIN_CLIP_FINAL_FROM = 125;
    public static final int PARAM_MOVE_MAIN_CLIP_FINAL_TO = 126;
    /**
     * Scale, angle and the previous and new positions are separate keys that can all sit in one
     * action's map.
     */
    public static final int PARAM_SCALE = 127;
    public static final int PARAM_ANGLE = 128;
    public static final int PARAM_PRE_POSITION = 129;
    public static final int PARAM_NEW_POSITION = 130;

    /**
     * Adds no state; both tags go straight to Op.
     */
    public BaseMainClipOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
