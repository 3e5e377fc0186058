/*
 * A pager with two tabs, one for courses in progress and one for completed ones. The tab list and
 * the fragment list are in the same order, so the item fragment at each index matches the tab at
 * that index. The tab bar gets a yellow indicator, translucent white for unselected text, and bold
 * text for the selected tab.
 */
package com.garmedex.college.diagnosis.course_page

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.common.common_page_fragment.BaseTabViewPagerFragment
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout

class DiagnosisCourseNeedLearnFragment :
    BaseTabViewPagerFragment<DiagnosisCourseNeedLearnViewModel>() {
    override fun getTabArray(): MutableList<CustomTabLayout.TabBean> {
        return listOf(
            CustomTabLayout.TabBean("进行中"),
            CustomTabLayout.TabBean("已完成")
        ).toMutableList()
    }

    /**
     * Each item fragment gets its own tab position, 0 or 1, as its argument.
     */
    override fun getFragmentList(): MutableList<Fragment> {
        return listOf<Fragment>(
            DiagnosisCourseNeedLearnItemFragment.newInstance(0),
            DiagnosisCourseNeedLearnItemFragment.newInstance(1)
        ).toMutableList()
    }

    override fun initTabLayout(tabLayout: CustomTabLayout) {
        tabLayout.setSelectedTabIndicator(R.drawable.shape_tab_indicator)
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FFE52A"))
        // 0x99 in the alpha byte makes unselected tab text about 60% opaque white.
        tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        tabLayout.tabMargin = (30.dp).toFloat()
        tabLayout.setTextSize(14f, 16f)
        tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    override fun initViewPager(viewPager: ViewPager2) {
        super.initViewPager(viewPager)
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs does not
        // rebuild them.
        viewPager.offscreenPageLimit = 2
    }

    override fun initData() {

    }

    companion object {
        /**
         * Arguments is set to an empty Bundle, so the fragment starts with no parameters.
         */
        fun newInstance(): DiagnosisCourseNeedLearnFragment {
            return DiagnosisCourseNeedLearnFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
