/*
 * Show-view message for the compound caption select and edit views; its params carry the chosen
 * index and whether the selection creates a new caption rather than modifying one.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class CompoundCaptionSv extends Sv {
    //显示复合字幕选择界面
    public static final int ACTION_SHOW_COMPOUND_CAPTION_SELECT_VIEW = 10;
    //显示复合字幕编辑界面
    public static final int ACTION_SHOW_COMPOUND_CAPTION_EDIT_VIEW = 11;

    /* param */
    //选中了哪个复合字幕
    public static final int PARAM_SELECT_SOME_INDEX = 111;
    //选中的复合字幕视图是否是为了创建，如果不是创建则表明是为了修改
    public static final int PARAM_SELECT_VIEW_IS_NEW_CREATE = 116;

    public CompoundCaptionSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
