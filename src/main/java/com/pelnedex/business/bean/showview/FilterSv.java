/*
 * Show-view message for the filter select view, with param codes for picture-in-picture and edit
 * entry.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class FilterSv extends Sv {
    //调节滤镜视图显示调用码
    public static final int ACTION_SHOW_FILTER_SELECT_VIEW = 0;
    /* param */
    //是否画中画进入
    public static final int PARAM_IS_PIP = 110;
    //是否编辑进入
    public static final int PARAM_IS_EDIT = 117;


    /**
     * String keys for the same two flags; Sv's param map is keyed by int and does not use them.
     */
    public static final String TAG_IS_PIP = "is_pip";
    public static final String TAG_IS_EDIT = "is_edit";

    public FilterSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
