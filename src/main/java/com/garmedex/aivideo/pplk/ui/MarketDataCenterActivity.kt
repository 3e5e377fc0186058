/*
 * Shows the marketing data screen. launch stores an opened flag in the intent, and initView reads
 * it to show either a two-tab time pager or an empty view. When the flag is set, each tab gets its
 * own MarketDataCenterFragment, TabLayoutMediator links the pager to the tab bar, and the pager
 * starts on the month tab. setUpdateTime writes a given string into the update-time label.
 */
package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.BaseVBActivity as BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.ActivityMarketDataCenterBinding
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 营销数据中心
 *
 */
@AndroidEntryPoint
class MarketDataCenterActivity : Hilt_MarketDataCenterActivity<ActivityMarketDataCenterBinding>(R.layout.activity_market_data_center) {

    private val tabLayoutTime by lazy { mBinding.tabLayoutTime }
    private val viewPagerTime by lazy { mBinding.viewPagerTime }
    /**
     * The labels mean this week and this month, and the list size sets the pager's page count.
     */
    private val tabsTime by lazy { arrayListOf("本周", "本月") }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick { finish() }

        // If the extra is missing it counts as false, so the empty view shows and the pager is
        // never set up.
        if (intent.getBooleanExtra(STATUS_IS_OPENED, false)) {
            initViewPager()
            mBinding.llTimeHeader.visible()
            mBinding.viewPagerTime.visible()
            mBinding.icEmptyView.root.gone()
        } else {
            mBinding.llTimeHeader.gone()
            mBinding.viewPagerTime.gone()
            mBinding.icEmptyView.root.visible()
        }

    }

    override fun initData() {

    }

    private fun initViewPager() {
        viewPagerTime.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabsTime.size
            }

            override fun createFragment(position: Int): Fragment {
                return getFragment(position)
            }
        }
        TabLayoutMediator(tabLayoutTime, viewPagerTime) { tab, position ->
            tab.text = tabsTime[position]
        }.attach()
        // Index 1 opens the month tab first.
        viewPagerTime.currentItem = 1
    }

    private fun getFragment(position: Int): MarketDataCenterFragment {
        // The tab index and the fragment argument are reversed, so position 0 (week) gives 1 and
        // position 1 (month) gives 0.
        return MarketDataCenterFragment.newInstance(if (position == 0) 1 else 0)
    }

    fun setUpdateTime(uTime: String) {
        mBinding.tvUpdateTime.text = uTime
    }

    companion object {
        private const val STATUS_IS_OPENED = "statusIsOpened"

        /**
         * statusIsOpened decides whether the data pager or the empty view appears.
         */
        fun launch(context: Context, statusIsOpened: Boolean) {
            val intent = Intent(context, MarketDataCenterActivity::class.java)
            intent.putExtra(STATUS_IS_OPENED, statusIsOpened)
            context.startActivity(intent)
        }
    }

}
