/*
 * Hosts three ranking pages in a ViewPager driven by a TabLayout, and reports how long the page
 * stays visible. initView attaches the adapter and gives each tab a custom TextView label. A
 * selection listener swaps each label between a bold 24sp opaque white style and a normal 20sp
 * translucent style. onHiddenChanged pairs a show with the next hide and sends one Page_Duration
 * event carrying both timestamps.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPagerAdapter
import com.garmedex.aivideo.databinding.FragmentRankBinding
import com.garmedex.common.base.BaseDataBindFragment
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.dp
import com.google.android.material.tabs.TabLayout
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat

class RankFragment : BaseDataBindFragment<FragmentRankBinding>(R.layout.fragment_rank) {

    private var rxDispose: Disposable? = null

    val tabArray: ArrayList<String> = arrayListOf(
        "短视频",
        "直播",
        "客情运营"
    )

    private val fragmentList: MutableList<Fragment> = ArrayList()

    private var startTime = ""

    /**
     * The child fragments are created once per instance, in the same order as tabArray, so index i
     * in both lists describes the same page.
     */
    init {
        fragmentList.add(ShortVideoRankFragment.newInstance())
        fragmentList.add(LiveRankFragment.newInstance())
        fragmentList.add(OperationRankFragment.newInstance())
    }


    override fun initView(rootView: View) {
        mBinding?.viewPager?.adapter = ViewPagerAdapter(
            childFragmentManager, tabArray, fragmentList
        )
        // Page 0 starts selected, which matches getCustomTextView giving only index 0 the selected
        // style.
        mBinding?.viewPager?.currentItem = 0

        mBinding?.rankTabLayout?.let { tabLayout ->
            tabLayout.setupWithViewPager(mBinding?.viewPager)
            for (i in 0 until tabArray.size) {
                val tab = tabLayout.getTabAt(i)
                // Padding and start margin are cleared so the only gap between tabs is the 18dp
                // end margin; the params are assigned back so the view picks up the change.
                tab?.view?.let { it ->
                    it.setPadding(0, 0, 0, 0)
                    val mLayout = it.layoutParams
                    if (mLayout is ViewGroup.MarginLayoutParams) {
                        mLayout.marginEnd = 18.dp
                        mLayout.marginStart = 0.dp
                        it.layoutParams = mLayout
                    }
                    tab.customView = this.getCustomTextView(i)
                }
            }
            // Only select and unselect restyle a tab; reselecting the current tab leaves its look
            // unchanged.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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


    // 获取自定义布局
    private fun getCustomTextView(i: Int): TextView {
        // Builds the starting label for tab i. Index 0 gets the selected look (bold, 24sp, opaque
        // white), and every other index gets the unselected look (normal, 20sp, white with 0x66
        // alpha), the same pair that changeTabTv switches between.
        val text = TextView(context)
        val color: String
        val j: Float
        val typeface: Int
        if (i == 0) {
            typeface = Typeface.BOLD
            j = 24f
            color = "#ffffffff"
        } else {
            typeface = Typeface.NORMAL
            j = 20f
            color = "#66ffffff"
        }
        text.gravity = Gravity.CENTER
        text.setTextColor(Color.parseColor(color))
        text.setTypeface(Typeface.defaultFromStyle(typeface))
        text.setPadding(0, 0, 0, 0)
        text.textSize = j
        text.text = tabArray[i]
        return text
    }

    override fun initData() {
    }

    private fun changeTabTv(tab: TabLayout.Tab, b: Boolean) {
        val color: String
        val j: Float
        val typeface: Int
        // True applies the selected style and false the unselected one; these values must match
        // getCustomTextView, or a tab would change size on its first switch.
        if (b) {
            typeface = Typeface.BOLD
            color = "#ffffffff"
            j = 24f
        } else {
            typeface = Typeface.NORMAL
            j = 20f
            color = "#66ffffff"
        }
        val intValue = tab.view.childCount
        for (i in 0..intValue) {
            // The custom TextView set in initView sits inside the tab's view, so each TextView
            // child found here is restyled; other children are skipped.
            tab.view.getChildAt(i).let {
                if (it is TextView) {
                    it.setTextColor(Color.parseColor(color))
                    it.setTypeface(Typeface.defaultFromStyle(typeface))
                    it.textSize = j
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        Log.e("xx", "onDestroyView")
        super.onDestroyView()
        rxDispose?.dispose()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible stamps the start time. Hiding sends an event only once a start time
        // exists, so a hide with no earlier show reports nothing.
        if (!hidden) {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            startTime = formatter.format(System.currentTimeMillis())
        } else if (startTime.isNotEmpty()) {
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val endTime = formatter.format(System.currentTimeMillis())
            // startTime and endTime are both yyyy-MM-dd HH:mm:ss strings in the device's default
            // time zone.
            val kvMap = HashMap<String, Any>()
            kvMap["pageName"] = "榜单"
            kvMap["pageParent"] = ""
            kvMap["startTime"] = startTime
            kvMap["endTime"] = endTime
            AftTrackUtil.track("Page_Duration", kvMap)
        }
    }
}
