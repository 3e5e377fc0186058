/*
 * Builds a three-page ranking screen: a ViewPager of three child fragments linked to a TabLayout
 * whose titles come from tabArray by index. initView(rootView) installs the adapter, links the tab
 * layout, styles every existing tab, then registers a listener so later selection changes restyle
 * tabs. changeTabTv is the one styling routine, shared by the first pass and the listener, and it
 * changes only the first TextView child of a tab view. The no-argument initView and initData do
 * nothing.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPagerAdapter
import com.garmedex.aivideo.databinding.FragmentShortVideoRankLayoutBinding
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.getDp
import com.garmedex.rank.rank_fragment.short_video_rank.deligent.all.DiligentRankFragment
import com.google.android.material.tabs.TabLayout

class ShortVideoRankFragment :
    BaseDataBindFragment<FragmentShortVideoRankLayoutBinding>(R.layout.fragment_short_video_rank_layout) {

    /**
     * Titles pair with fragmentList by position, so adding a title needs a matching page at the
     * same index.
     */
    val tabArray = arrayListOf<String>().apply {
        this.add("爆品榜")
        this.add("飙升榜")
        this.add("勤奋榜")
    }

    // Order must match tabArray: the pager pairs titles and pages by index.
    private val fragmentList: List<Fragment> = mutableListOf(
        ShortVideoExplosivePageFragment.newInstance(),
        ShortVideoSoarPageFragment.newInstance(),
        DiligentRankFragment()
    )


    override fun initView(rootView: View) {
        if (rootView == null) {
            return
        }
        mBinding?.viewPager?.apply {
            // childFragmentManager makes the pages children of this fragment, not of the activity.
            adapter = ViewPagerAdapter(this@ShortVideoRankFragment.childFragmentManager, tabArray, fragmentList)
            currentItem = 0
        }
        mBinding?.rankTabLayout?.apply {
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so the styling loop
            // below has to run after it; tabs styled earlier would be replaced.
            setupWithViewPager(mBinding?.viewPager)

            val count = this.tabCount
            if (count > 0) {
                for (i in 0 until count) {
                    val tab = this.getTabAt(i)
                    tab?.let {
                        // Padding is cleared so spacing comes only from the 14dp end margin below
                        // and the TextView padding set in changeTabTv.
                        it.view.setPadding(0, 0, 0, 0)
                        val nLayout = it.view.layoutParams
                        if (nLayout is ViewGroup.MarginLayoutParams) {
                            nLayout.marginEnd = 14.getDp()
                            it.view.layoutParams = nLayout
                        }

                        // Tab 0 is styled as selected to match currentItem = 0, because the
                        // listener is added afterwards and only reacts to later changes.
                        if (i == 0) {
                            changeTabTv(tab, true)
                        } else {
                            changeTabTv(tab, false)
                        }
                    }
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    changeTabTv(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    changeTabTv(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        }
    }

    override fun initView() {

    }

    /**
     * With b true the text is bold, opaque white, 14sp, on the selected drawable; with b false it
     * is normal weight, white at alpha 0x66, 12sp, on the default drawable.
     */
    private fun changeTabTv(tab: TabLayout.Tab, b: Boolean) {
        val typeface: Int
        val color: String
        val textSize: Float
        val background: Drawable?

        if (b) {
            typeface = Typeface.BOLD
            color = "#ffffffff"
            textSize = 14f
            background = ContextCompat.getDrawable(requireActivity(),
                R.drawable.rank_tab_background_selected)
        } else {
            typeface = Typeface.NORMAL
            color = "#66ffffff"
            textSize = 12f
            background = ContextCompat.getDrawable(requireActivity(),
                R.drawable.ank_tab_background_default)
        }

        // The first TextView child found is restyled, then the loop stops.
        for (i in 0..tab.view.childCount) {
            val tv = tab.view.getChildAt(i)
            if (tv is TextView) {
                tv.setTextColor(Color.parseColor(color))
                tv.setTypeface(Typeface.defaultFromStyle(typeface))
                tv.textSize = textSize
                tv.setPadding(19.getDp(), 6.getDp(), 19.getDp(), 6.getDp())
                tv.background = background
                break
            }
        }
    }

    companion object {
        /**
         * 实例化
         *
         * @return ShortVideoRankFragment
         */
        fun newInstance(): ShortVideoRankFragment {
            // The bundle is empty, and nothing in this class reads the arguments.
            val fragment = ShortVideoRankFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {

    }
}
