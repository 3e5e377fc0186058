/*
 * Declares play-status request action codes 0 and 1 and two constructors.
 */
package com.pelnedex.business.bean.require;

public class PlayStatusRq extends Rq{

    public static final int ACTION_GET_PLAY_STATUS = 0;

    public static final int ACTION_GET_CURRENT_TOTAL_TIMESTAMP = 1;

    public PlayStatusRq(int action) {
        super(action);
    }

    /**
     * Takes an array, not varargs, so callers must build the RqParam[] themselves.
     */
    public PlayStatusRq(int action, RqParam[] pairS) {
        super(action, pairS);
    }
}
