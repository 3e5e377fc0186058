/*
 * Shows two ranking lists in a swipeable pager with a tab strip above it, and restyles each tab's
 * label as it gains or loses selection. Both pages are LiveAudienceRankFragment instances built at
 * construction with arguments 0 and 1, in the same order as the tab titles. initView(rootView)
 * sets the pager adapter first, then links the tab strip to the pager, styles every tab once, and
 * registers a listener that keeps the styling matched to the selection.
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
import com.garmedex.aivideo.databinding.FragmentLiveRankLayoutBinding
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.utils.dp
import com.google.android.material.tabs.TabLayout

class LiveRankFragment: BaseDataBindFragment<FragmentLiveRankLayoutBinding>(R.layout.fragment_live_rank_layout) {

    /**
     * Titles here are paired with pages in fragmentList by position, so both lists must keep the
     * same length and order.
     */
    val tabArray = ArrayList<String>().apply {
        add("集客榜")
        add("有效客流榜")
    }

    private val fragmentList = ArrayList<Fragment>()

    /**
     * Runs once per instance, so each LiveRankFragment owns its own pair of child pages.
     */
    init {
        fragmentList.add(LiveAudienceRankFragment.newInstance(0))
        fragmentList.add(LiveAudienceRankFragment.newInstance(1))
    }

    companion object {
        /**
         * The attached bundle is empty, and no arguments are read in this class.
         */
        fun newInstance(): LiveRankFragment {
            val fragment = LiveRankFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View) {
        if (rootView == null) {
            return
        }
        mBinding?.viewPager?.let {
            it.adapter = ViewPagerAdapter(childFragmentManager, tabArray, fragmentList)
            it.currentItem = 0
        }

        mBinding?.rankTabLayout?.let {
            // The tabs are built from the pager's adapter, so this call follows the adapter
            // assignment, and the tabCount read next counts those tabs.
            it.setupWithViewPager(mBinding?.viewPager)
            val tabCount = it.tabCount
            if (tabCount > 0) {
                // Clears each tab's padding and sets a 14dp end margin. Tab 0 is styled as
                // selected to match currentItem = 0.
                for (i in 0 until tabCount) {
                    it.getTabAt(i)?.let { tab ->
                        tab.view.setPadding(0, 0, 0, 0)
                        val mLayout = tab.view.layoutParams
                        if (mLayout is ViewGroup.MarginLayoutParams) {
                            mLayout.marginEnd = 14.dp
                            tab.view.layoutParams = mLayout
                        }
                        if (i == 0) {
                            changeTabTv(tab, true)
                        } else {
                            changeTabTv(tab, false)
                        }
                    }
                }
            }

            // Reselecting a tab does nothing, because its selected style is already applied.
            it.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    changeTabTv(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    changeTabTv(tab, true)
                }

            })
        }
    }

    /**
     * When b is true the label gets a bold typeface (style 1), opaque white, 24sp and the selected
     * background. When b is false it gets normal weight, semi-transparent white, 20sp and the
     * default background.
     */
    private fun changeTabTv(tab: TabLayout.Tab, b: Boolean) {
        var style = 0
        var color = "#66ffffff"
        var textSize = 20f
        var background: Drawable? = null
        if (b) {
            style = 1
            color = "#ffffffff"
            textSize = 24f
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.rank_tab_background_selected)
        } else {
            style = 0
            color = "#66ffffff"
            textSize = 20f
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.ank_tab_background_default)
        }

        // 拿到 TextView 对象(通过 TabLayout 源码，它复用了 TabView 亦 是 LinearLayout)
        val count = tab.view.childCount
        // Only the first TextView child found is restyled, and then the loop stops.
        for (index in 0..count) {
            val textView = tab.view.getChildAt(index)
            if (textView is TextView) {
                textView.setTextColor(Color.parseColor(color))
                textView.setTypeface(Typeface.defaultFromStyle(style))
                textView.setTextSize(textSize)
                textView.setPadding(19.dp, 6.dp, 19.dp, 6.dp)
                textView.background = background
                break
            }
        }

    }

    /**
     * These overrides are empty, and all setup happens in initView(rootView).
     */
    override fun initView() {
    }

    override fun initData() {
    }

}
