/*
 * Show-view message for the normal speed, curve speed select and curve speed edit views; one param
 * carries the current curve speed item.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class SpeedSv extends Sv {

    //显示普通速度界面
    public static final int ACTION_SHOW_NORMAL_SPEED_SELECT_VIEW = 0;
    //显示曲线速度界面
    public static final int ACTION_SHOW_CURVE_SPEED_SELECT_VIEW = 1;
    //显示曲线速度编辑界面
    public static final int ACTION_SHOW_CURVE_SPEED_EDIT_VIEW = 2;


    //显示当前的曲线速度类型
    public static final int PARAM_CURVE_SPEED_ITEM = 110;


    public SpeedSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
