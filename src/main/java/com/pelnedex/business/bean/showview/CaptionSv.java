/*
 * Show-view message for the caption edit and effect views; its params say whether a new caption is
 * being created and which text the effect view works on.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class CaptionSv extends Sv {
    //显示选择完字幕后的编辑界面
    public static final int ACTION_SHOW_CAPTION_EDIT_VIEW = 22;
    //字幕特效显示界面
    public static final int ACTION_SHOW_CAPTION_EFFECT_VIEW = 23;

    /* 获取参数值码 */
    //是否是创建新字幕
    public static final int PARAM_SHOW_EDIT_VIEW_IS_CREATE = 130;
    //字幕特效视图操作的文本
    public static final int PARAM_SHOW_EFFECT_VIEW_TEXT = 131;

    public CaptionSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
