/*
 * Speed query built on Rq, though it sits in the showview package; its action codes ask for the
 * normal speed value, the curve speed name and the clip under curve-speed edit.
 */
package com.pelnedex.business.bean.showview;

import com.pelnedex.business.bean.require.Rq;
import com.pelnedex.business.bean.require.RqParam;

public class SpeedRq extends Rq {

    public static final int ACTION_GET_NORMAL_SPEED_VALUE = 0;
    public static final int ACTION_GET_CURVE_SPEED_NAME = 1;
    //获取当前曲线变速编辑的片段
    public static final int ACTION_GET_CURVE_SPEED_EDIT_CLIP = 2;

    public SpeedRq(int actionType) {
        super(actionType);
    }

    public SpeedRq(int actionType, RqParam<?>... params) {
        super(actionType, params);
    }
}
