/*
 * Turns the vertical offsets an AppBarLayout reports into three states: expanded at offset 0,
 * collapsed once the absolute offset reaches totalScrollRange, and idle in between. It reports
 * them to subclasses through two abstract callbacks. mCurrentState keeps the last state, so
 * onStateChanged fires only when the state changes.
 */
package com.garmedex.aivideo.make_template

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    var mCurrentState = IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //offset为0,说明是展开状态
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED, verticalOffset) //修改状态标记为展开
            }
            mCurrentState = EXPANDED //展开状态
        } else if (Math.abs(verticalOffset) >= appBarLayout!!.totalScrollRange) {
            // 当前位置偏移量的绝对值，如果大于或者等于整个布局的高度，说明折叠了
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED, verticalOffset) // 修改状态标记为折叠
            }
            mCurrentState = COLLAPSED // 折叠状态
        } else { //中间状态
            // onScroll runs before the state check, so it fires for every offset in the middle
            // range, not just the first one.
            onScroll(verticalOffset)
            if (mCurrentState != IDLE) {
                onStateChanged(appBarLayout, IDLE, verticalOffset) //修改状态标记为中间
            }
            mCurrentState = IDLE //中间状态
        }
    }

    abstract fun onScroll(verticalOffset: Int)

    /**
     * Callback for when the [AppBarLayout] has changed state.
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int)


    companion object {
        const val EXPANDED = 0
        const val COLLAPSED = 1
        const val IDLE = 2
    }
}
