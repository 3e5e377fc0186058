/*
 * Show-view message for the sticker select and sticker opacity views.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class StickerSv extends Sv {

    //显示贴纸选择视图
    public static final int ACTION_SHOW_STICKER_SELECT_VIEW = 0;

    //显示贴纸透明度
    public static final int ACTION_SHOW_STICKER_OPACITY_CHANGE_VIEW = 13;


    public StickerSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
