/*
 * Show-view message for the ratio select view.
 */
package com.pelnedex.business.bean.showview;

public class RatioSv extends Sv {
    //显示选择比例视图
    public static final int ACTION_SHOW_RATIO_SELECT_VIEW = 0;

    public RatioSv(@Sv.IViewTag String... toViewTags) {
        super(toViewTags);
    }
}
