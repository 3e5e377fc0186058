/*
 * Show-view message for the effect select view, with one param saying whether the selected effect
 * is being replaced.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class EffectSv extends Sv {

    //显示特效选择界面
    public static final int ACTION_SHOW_EFFECT_SELECT_VIEW = 0;

    /* param */
    //是否是替换一个特效
    public static final int PARAM_IS_REPLACE_SELECT_EFFECT = 110;

    public EffectSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
