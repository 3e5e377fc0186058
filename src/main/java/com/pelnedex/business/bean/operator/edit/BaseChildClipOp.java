/*
 * Op subclass that defines the ids for editing clips on the child tracks: mode, copy, delete,
 * replace, update, divide, mirror, move, rotate, exchange and batch update. Parameters carry the
 * track type and index, the clip bean or a list of beans, drag and exchange in-points, track data,
 * timeline duration, and flags for clearing selection, reverse type and side.
 */
package com.pelnedex.business.bean.operator.edit;

import com.pelnedex.business.bean.operator.Op;

public class BaseChildClipOp extends Op {

    /**************************************action**********************************************/
    public static final int ACTION_SET_CHILD_CLIP_MODE = 0;
    public static final int ACTION_COPY_CHILD_CLIP = 1;
    public static final int ACTION_DELETE_CHILD_CLIP  = 2;
    public static final int ACTION_REPLACE_CHILD_CLIP = 3;
    public static final int ACTION_UPDATE_CHILD_CLIP = 4;
    public static final int ACTION_DIVIDE_CHILD_CLIP = 5;
    public static final int ACTION_MIRROR_CHILD_CLIP = 6;
    public static final int ACTION_MOVE_CHILD_CLIP = 7;
    public static final int ACTION_ROTATE_CHILD_CLIP = 8;
    public static final int ACTION_EXCHANGE_CHILD_CLIP = 9;
    public static final int ACTION_BATCH_UPDATE_CHILD_CLIP = 10;

    /**************************************parameter**********************************************/
    public static final int PARAM_CHILD_CLIP_TRACK_TYPE = 110;
    /**
     * Parameter ids start at 110 and skip 111.
     */
    public static final int PARAM_CHILD_CLIP_BEAN = 112;
    public static final int PARAM_CHILD_CLIP_TRACK_INDEX = 113;
    public static final int PARAM_CHILD_CLIP_MOVE_NEW_DRAG_INPOINT = 114;
    public static final int PARAM_CHILD_TRACK_DATA = 115;
    public static final int PARAM_TIMELINE_DURATION = 116;
    public static final int PARAM_CLEAN_SELECT = 117;
    public static final int PARAM_IS_REVERSE_TYPE = 118;
    public static final int PARAM_IS_LEFT = 119;
    public static final int PARAM_DRAGGED_CHILD_CLIP = 120;
    public static final int PARAM_EXCHANGE_CHILD_CLIP = 121;
    public static final int PARAM_CHILD_CLIP_MOVE_NEW_EXCHANGE_INPOINT = 122;
    /**
     * Holds the same value, 122, as the exchange in-point id above, so within one action either
     * name reads and writes the same entry.
     */
    public static final int PARAM_LIST_CHILD_CLIP_BEANS = 122;


    /**
     * Adds no state; both tags go straight to Op.
     */
    public BaseChildClipOp(@IViewTag String fromViewTag, @IViewTag String toViewTag) {
        super(fromViewTag, toViewTag);
    }

}
