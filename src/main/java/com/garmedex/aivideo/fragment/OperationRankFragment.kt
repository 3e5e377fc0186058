/*
 * Shows two child rank pages in a view pager under a tab strip and restyles each tab's text as the
 * selection moves. The two child fragments are built when the instance is constructed, then handed
 * with the tab titles to the pager adapter in initView(rootView). The tab layout is bound to that
 * pager, each tab's margins are set, and every tab gets its starting style. After that, a
 * selection listener calls changeTabTv to restyle the tab that gains selection and the one that
 * loses it.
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
import com.garmedex.aivideo.databinding.FragmentOperationRankLayoutBinding
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.utils.dp
import com.google.android.material.tabs.TabLayout

class OperationRankFragment : BaseDataBindFragment<FragmentOperationRankLayoutBinding>(R.layout.fragment_operation_rank_layout) {
    /**
     * Titles are paired with fragmentList by position, so index 0 here labels the child built with
     * 0.
     */
    val tabArray = arrayListOf("短视频运营", "私信")
    private val fragmentList: MutableList<Fragment> = ArrayList()

    companion object {
        fun newInstance(): OperationRankFragment {
            val fragment = OperationRankFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Creating the children here means the list is already filled when initView hands it to the
     * adapter.
     */
    init {
        fragmentList.add(OperationChildRankFragment.newInstance(0))
        fragmentList.add(OperationChildRankFragment.newInstance(1))
    }

    override fun initView(rootView: View) {
        if (rootView == null) return
        mBinding?.viewPager?.run {
            adapter = ViewPagerAdapter(childFragmentManager, tabArray, fragmentList)
            currentItem = 0
        }

        mBinding?.rankTabLayout?.run {
            // Binding to the pager rebuilds the tabs from the adapter's titles, so the margin and
            // style loop must run after this line.
            setupWithViewPager(mBinding?.viewPager)
            val nums = tabCount
            if (nums > 0) {
                for (i in 0 until nums) {
                    getTabAt(i)?.run {
                        view.setPadding(0, 0, 0, 0)
                        val mLayout = view.layoutParams
                        if (mLayout is ViewGroup.MarginLayoutParams) {
                            mLayout.marginEnd = 14.dp
                            view.layoutParams = mLayout
                        }
                        // Only the first tab starts in the selected style, matching currentItem =
                        // 0 set above.
                        if (i == 0)
                            changeTabTv(this, true)
                        else changeTabTv(this, false)
                    }
                }
            }
            // Reselecting does nothing because the tab already carries the selected style.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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

    override fun initView() {
    }

    /**
     * Selected tabs get opaque white bold 24sp text on the selected background. Other tabs get
     * white at alpha 0x66, normal weight, 20sp text and the default background. Padding is the
     * same in both cases.
     */
    private fun changeTabTv(tab: TabLayout.Tab, isSelected: Boolean) {
        var colorStr: String
        var fontWeight = if (isSelected) Typeface.BOLD
                else Typeface.NORMAL
        var textSize: Float
        var background: Drawable?
        if (isSelected) {
            colorStr = "#ffffffff"
            textSize = 24.0f
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.rank_tab_background_selected)
        } else {
            colorStr = "#66ffffff"
            textSize = 20.0f
            background = ContextCompat.getDrawable(requireActivity(), R.drawable.ank_tab_background_default)
        }
        val count = tab.view.childCount
        for (i in 0..count) {
            val tv = tab.view.getChildAt(i)
            // Only the first TextView child of the tab's view is styled, and the search stops
            // there.
            if (tv is TextView) {
                val color = Color.parseColor(colorStr)
                tv.setTextColor(color)
                tv.typeface = Typeface.defaultFromStyle(fontWeight)
                tv.textSize = textSize
                tv.setPadding(19.dp, 6.dp, 19.dp, 6.dp)
                tv.background = background
                break
            }
        }
    }

    override fun initData() {
    }
}
