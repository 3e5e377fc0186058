/*
 * Show-view message for the mask select view, with param codes for picture-in-picture entry and
 * whether the view is to be shown.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class MaskSv extends Sv {
    //显示蒙版画面选择视图
    public static final int ACTION_SHOW_MASK_SELECT_VIEW = 0;

    //画中画是否进入
    public static final int PARAM_IS_PIP = 110;
    /* param */
    //是否需要显示
    public static final int PARAM_IS_SHOW = 111;

    public MaskSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags =  Arrays.asList(toViewTags);
    }
}
