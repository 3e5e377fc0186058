/*
 * Shows a pager of rank lists with one ShortVideoMyRankListFragment per rank tag. The intent's
 * type picks the explosive or the soar tag list, and selectRank picks the page shown first. Tab
 * labels come from each tag's sort name. Tab text is styled by hand: bold opaque white when
 * selected, normal translucent white otherwise, with a size fixed by type. Because the selection
 * listener is added after the tabs already exist, a final loop styles every tab once to match the
 * starting page.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.MyRankViewPagerAdapter
import com.garmedex.aivideo.fragment.ShortVideoMyRankListFragment
import com.garmedex.common.utils.RankTagUtils
import com.garmedex.common.utils.getExplosiveList
import com.garmedex.common.utils.getSoarList
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.utils.UiUtils
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.base.model.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ShortVideoMyRankActivity : BaseActivity() {

    companion object {
        /**
         * Any type other than EXPLOSESIVE, including null, falls through to the soar list.
         */
        val SOAR = "4"
        val EXPLOSESIVE = "3"
        /**
         * selectRank may be null, and then no tag matches, so the first page opens.
         */
        fun launch(mActivity: Activity, type: String, selectRank: String?) {
            val intent = Intent(mActivity, ShortVideoMyRankActivity::class.java).apply {
                putExtra("type", type)
                putExtra("selectRank", selectRank)
            }
            mActivity.startActivity(intent)
        }
    }


    private var type: String? = null
    private var selectRank: String? = null

    var mShortVideoMyRankFragment: BaseFragment? = null
    var mOperationMyRankFragment: BaseFragment? = null
    var mLiveMyRankFragment: BaseFragment? = null
    private var defaultPosition: Int = 0
    var showFragment: BaseFragment? = null
    private val tabTxt by lazy { mutableListOf<String>() }
    private val fragmentList by lazy { mutableListOf<Fragment>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.resetImmersionBar(R.color.transparent, false)
        setContentView(R.layout.activity_short_video_my_rank_layout)
        initIntentData()
        initView()
    }

    private fun initIntentData() {
        type = intent.getStringExtra("type")
        selectRank = intent.getStringExtra("selectRank")
    }

    private fun initView() {
        val tabLayout = findViewById<TabLayout>(R.id.tab_layout)
        val list =
            if (type == EXPLOSESIVE) RankTagUtils.getExplosiveList() else RankTagUtils.getSoarList()
        // If several tags equal selectRank, the last match wins; with no match, defaultPosition
        // stays 0.
        list.forEachIndexed { index, item ->
            if (selectRank == item) defaultPosition = index
            tabTxt.add(item.getSortNameValue())
            fragmentList.add(ShortVideoMyRankListFragment.newInstance(item, type))
        }
        val viewPager = findViewById<ViewPager2>(R.id.my_rank_pager)
        viewPager.adapter =
            MyRankViewPagerAdapter(this, fragmentList)
        // Set without animation before the mediator attaches, so the tab selected during attach
        // matches this page.
        viewPager.setCurrentItem(defaultPosition, false)
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabTxt[position]
        }.attach()
        // Registered after attach, so this listener never sees the initial selection; the loop
        // below covers that.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    changeTabTv(this, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    changeTabTv(this, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Strips each tab view's padding, re-applies its layout params unchanged, then styles the
        // tab at defaultPosition as selected and every other tab as unselected. For example, with
        // three tags and selectRank matching the second, index 1 is bold white while indices 0 and
        // 2 stay normal and translucent.
        for (i in 0 until (tabLayout?.tabCount ?: 0)) {
            val mTab = tabLayout?.getTabAt(i)
            if (mTab != null) {
                mTab.view.setPadding(0, 0, 0, 0)

                val mLayout = mTab.view.layoutParams
                mTab.view.setLayoutParams(mLayout)
                if (i == defaultPosition) {
                    changeTabTv(mTab, true)
                } else {
                    changeTabTv(mTab, false)
                }
            }
        }
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener { onBackPressed() }
    }

    /**
     * Styles only the first TextView child of the tab view, then stops; a tab view with no
     * TextView child is left as it is.
     */
    private fun changeTabTv(
        mTabMinute: TabLayout.Tab,
        b: Boolean
    ) {
        val style: Int
        // Color and typeface style are chosen in the same branch, so a bold style always goes with
        // the opaque color.
        val color = if (b) {
            style = Typeface.BOLD
            "#ffffffff"
        } else {
            style = Typeface.NORMAL
            "#99ffffff"
        }
        // The size depends only on type: 14sp for explosive and 12sp otherwise, given in sp.
        val textSize = if (type == EXPLOSESIVE) 14F else 12F
        val count = mTabMinute.view.childCount
        for (j in 0..count) {
            val tv = mTabMinute.view.getChildAt(j)
            if (tv is TextView) {
                tv.setTextColor(Color.parseColor(color))
                tv.typeface = Typeface.defaultFromStyle(style)
                tv.textSize = textSize
                break
            }
        }
    }
}
