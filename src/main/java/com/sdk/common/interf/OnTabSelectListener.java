package com.sdk.common.interf;

/**
 * 导航切换、刷新监听
 */

public interface OnTabSelectListener {
    /**
     * 导航tab 选中
     */
    void onTabSelect(int position);

    /**
     * 导航tab 重选时，刷新
     */
    void onTabReselect(int position);
}
