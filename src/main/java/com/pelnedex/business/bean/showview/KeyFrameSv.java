/*
 * Show-view message for the key frame curve select and edit views; it defines action codes only.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class KeyFrameSv extends Sv {

    //显示关键帧选择界面
    public static final int ACTION_SHOW_KEY_FRAME_CURVE_SELECT_VIEW = 0;
    //显示关键帧编辑界面
    public static final int ACTION_SHOW_KEY_FRAME_CURVE_EDIT_VIEW = 1;

    public KeyFrameSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
