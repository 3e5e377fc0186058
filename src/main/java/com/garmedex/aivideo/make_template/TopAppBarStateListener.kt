/*
 * Drives the fragment's top area from AppBarLayout movement. States 0 and 1 are forwarded to
 * fragment.updateTopUI with isCollapsed false or true, and the same layout params and views are
 * passed each time; other states are ignored. On each scroll offset it computes how far the bar is
 * expanded as a fraction. That fraction scales the menu and course alpha, the add button's height
 * and margins, its label and the bottom row. The shared LayoutParams objects are changed in place
 * and then reassigned so their views lay out again.
 */
package com.garmedex.aivideo.make_template

import android.view.View
import android.widget.RelativeLayout
import com.garmedex.common.utils.getDp
import com.google.android.material.appbar.AppBarLayout

internal class TopAppBarStateListener(
    private val fragment: MakeTemplateFragment,
    private val lp: RelativeLayout.LayoutParams,
    private val ivAddLp: RelativeLayout.LayoutParams,
    private val tvAddLp: RelativeLayout.LayoutParams,
    private val rlBottomLp: AppBarLayout.LayoutParams,
    private val liMenu: View,
    private val liCourse: View,
    private val rlBottom: View,
    private val appBarLayout: AppBarLayout?,
) : AppBarStateChangeListener() {

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int, verticalOffset: Int) {
        when (state) {
            0 -> {
                fragment.updateTopUI(
                    isCollapsed = false,
                    lp = lp,
                    ivAddLp = ivAddLp,
                    tvAddLp = tvAddLp,
                    rlBottomLp = rlBottomLp,
                    liMenu = liMenu,
                    liCourse = liCourse,
                    rlBottom = rlBottom
                )
            }
            
            1 -> {
                fragment.updateTopUI(
                    isCollapsed = true,
                    lp = lp,
                    ivAddLp = ivAddLp,
                    tvAddLp = tvAddLp,
                    rlBottomLp = rlBottomLp,
                    liMenu = liMenu,
                    liCourse = liCourse,
                    rlBottom = rlBottom
                )
            }
            
            else -> {}
        }
    }

    override fun onScroll(verticalOffset: Int) {
        // verticalOffset runs from 0 when fully expanded to minus totalScrollRange when collapsed,
        // so position is the distance still expandable. For example, a range of 300 and an offset
        // of -75 give position 225.
        val position = appBarLayout!!.totalScrollRange + verticalOffset
        // Multiplying by 1.0f forces float division, so current goes from 1 expanded to 0
        // collapsed; the example above gives 0.75.
        val current = position * 1.0f / appBarLayout.totalScrollRange
        // The menu and course rows share one alpha and fade out together as the bar collapses.
        liMenu.alpha = current
        liCourse.alpha = liMenu.alpha

        fragment.mTvAdd.alpha = current
        // The height goes from 80dp collapsed to 120dp expanded; at current 0.75 it is 80dp plus
        // 30dp.
        lp.height = getDp(80) + (getDp(40) * current).toInt()
        fragment.flAdd.layoutParams = lp
        // The add icon's top margin moves between 25dp collapsed and 30dp expanded.
        ivAddLp.topMargin = (getDp(25) + getDp(5) * current).toInt()
        fragment.mIvAdd.layoutParams = ivAddLp
        // The label's bottom margin and the bottom row's top margin both scale from 0 to 30dp.
        // Reassigning layoutParams is what makes each new value take effect.
        tvAddLp.bottomMargin = (getDp(30) * current).toInt()
        fragment.mTvAdd.layoutParams = tvAddLp
        rlBottomLp.topMargin = (getDp(30) * current).toInt()
        rlBottom.layoutParams = rlBottomLp

    }

}
