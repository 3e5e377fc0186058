/*
 * Show-view message for the canvas background colour, blur and style views.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class CanvasBackgroundSv extends Sv {
    //显示画布背景颜色视图
    public static final int ACTION_SHOW_CANVAS_BACKGROUND_COLOR_VIEW = 0;
    //显示画布背景模糊视图
    public static final int ACTION_SHOW_CANVAS_BACKGROUND_BLUR_VIEW = 1;
    //显示画布背景样式视图
    public static final int ACTION_SHOW_CANVAS_BACKGROUND_STYLE_VIEW = 2;

    /**
     * The implicit super() call runs Sv's varargs constructor with no tags, and this line then
     * replaces that empty list.
     */
    public CanvasBackgroundSv(@IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
