/*
 * Show-view message for the picture-in-picture mix mode and opacity views, with one param saying
 * whether the view is to be shown.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class PipSv extends Sv {

    //显示画中画模式选择视图
    public static final int ACTION_SHOW_PIP_MIX_MODE_SELECT_VIEW = 0;

    //显示画中画透明度
    public static final int ACTION_SHOW_OPACITY_CHANGE_VIEW = 13;

    /* param */
    //是否是为了显示
    public static final int PARAM_IS_SHOW = 111;

    public PipSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
