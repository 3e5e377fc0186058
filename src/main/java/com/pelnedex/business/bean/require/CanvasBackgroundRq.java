/*
 * Declares canvas background request action codes 0 to 2, with constructors for an action alone or
 * an action plus parameters.
 */
package com.pelnedex.business.bean.require;

public class CanvasBackgroundRq extends Rq{

    public static final int ACTION_GET_BACKGROUND_COLOR = 0;

    public static final int ACTION_GET_BACKGROUND_BLUR = 1;

    public static final int ACTION_GET_BACKGROUND_STYLE = 2;

    public CanvasBackgroundRq(int action) {
        super(action);
    }

    @SafeVarargs
    public CanvasBackgroundRq(int action, RqParam<?>... rqParams) {
        super(action, rqParams);
    }
}
