/*
 * Show-view message for the animator select and track panels; the constructor passes any number of
 * target tags to Sv, and three param codes go with the two action codes.
 */
package com.pelnedex.business.bean.showview;

public class AnimatorSv extends Sv {

    //动画选择面板
    public static final int ACTION_SHOW_ANIMATOR_SELECT_VIEW = 0;
    //动画轨头面板
    public static final int ACTION_SHOW_ANIMATOR_TRACK_VIEW = 1;

    public static final int PARAM_ASSET_TYPE = 110;

    public static final int PARAM_ANIMATOR_TRACK_VIEW_IS_SHOW = 111;
    //是否画中画进入
    public static final int PARAM_IS_PIP = 112;

    public AnimatorSv(@Sv.IViewTag String... toViewTag) {
        super(toViewTag);
    }
}
