/*
 * Show-view message for the adjust selection panel, with one action code and three param codes for
 * picture-in-picture, edit and clip entry.
 */
package com.pelnedex.business.bean.showview;

public class AdjustSv extends Sv {
    //显示调节选择面板
    public static final int ACTION_SHOW_ADJUST_SELECT_VIEW = 0;

    /* param */
    //是否为画中画
    public static final int PARAM_IS_PIP = 110;
    //是否为编辑进入
    public static final int PARAM_IS_EDIT = 111;
    //是否为剪切进入
    public static final int PARAM_IS_CLIP = 112;

    public AdjustSv(@Sv.IViewTag String toViewTag) {
        super(toViewTag);
    }
}
