/*
 * Holds one layout snapshot: the layout mode number, the LayoutUser list to place on the canvas
 * and the snapshot's update time. The LAYOUT_ constants name modes 1 to 4.
 */
package com.bytedance.live.sdk.player.model.vo.server;

import java.util.List;

public class LinkLayoutResult extends BaseResult {
    // 布局， 0： 无人开启麦上， 1： 单人大窗， 2: 多人格子， 3， 讲座模式-主播在上,课程窗口在下， 4: 讲座模式-课程征相对复杂模式，上中下
    public static final int LAYOUT_SINGLE_FULL = 1;
    public static final int LAYOUT_MULTI = 2;
    public static final int LAYOUT_PRESENTER = 3;
    public static final int LAYOUT_FOCUS = 4;
    // 布局
    private int Layout;
    // 布局用户数组
    private List<LayoutUser> LayoutUsers;

    // 当前布局信息更新时间Ms UTC 时间戳 （保证顺序， 防止乱序）
    private long UpdateTime;

    public int getLayout() {
        return Layout;
    }

    public void setLayout(int layout) {
        Layout = layout;
    }

    public List<LayoutUser> getLayoutUsers() {
        return LayoutUsers;
    }

    /**
     * Keeps the given list reference rather than a copy, so edits to that list change this result.
     */
    public void setLayoutUsers(List<LayoutUser> layoutUsers) {
        LayoutUsers = layoutUsers;
    }

    public long getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        UpdateTime = updateTime;
    }

}
