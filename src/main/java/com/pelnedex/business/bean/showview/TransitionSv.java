/*
 * Show-view message for the transition select panel; its params carry the transition track index
 * and the selected item's uuid.
 */
package com.pelnedex.business.bean.showview;

import java.util.Arrays;

public class TransitionSv extends Sv {
    //显示转场选择面板
    public static final int ACTION_SHOW_TRANSITION_SELECT_VIEW = 0;


    //转场轨道index
    public static final int PARAM_TRANSITION_TRACK_INDEX = 110;
    //选中转场item的uuid
    public static final int PARAM_TRANSITION_ITEM_UUID = 111;

    public TransitionSv(@Sv.IViewTag String... toViewTags) {
        this.toViewTags = Arrays.asList(toViewTags);
    }
}
