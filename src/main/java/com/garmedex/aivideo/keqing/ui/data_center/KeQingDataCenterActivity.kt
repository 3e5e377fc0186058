/*
 * Shows a tabbed data screen whose tab titles and fragments are built together from the user's
 * permissions, then given to a ViewPager2 adapter and labeled by a TabLayoutMediator. fragments is
 * filled only as a side effect of the lazy tabs initializer, so tabs must be read before fragments
 * is indexed. The adapter's getItemCount reads it before any createFragment call. With no granted
 * tab, the empty view replaces the pager. Page duration is timed from onStart to onStop.
 */
package com.garmedex.aivideo.keqing.ui.data_center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseVBActivity as BaseActivity
import com.garmedex.aivideo.base.PageTimer
import com.garmedex.aivideo.databinding.ActivityKeqingDataCenterBinding
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.userHasPermission
import com.garmedex.common.utils.visible
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KeQingDataCenterActivity :
    Hilt_KeQingDataCenterActivity<ActivityKeqingDataCenterBinding>(R.layout.activity_keqing_data_center) {

    private val tabLayout by lazy {
        mBinding.tabLayout
    }
    private val viewPager by lazy {
        mBinding.viewPager
    }

    /**
     * Kept index-aligned with tabs: each title added in the tabs initializer adds its fragment in
     * the same step, so position n in both lists is the same page. It stays empty until tabs is
     * first read.
     */
    internal val fragments: ArrayList<Fragment> = ArrayList()
    internal val tabs: ArrayList<String> by lazy {
        arrayListOf<String>().apply {
            // Only users holding this permission get the tab; without it both lists stay empty,
            // giving zero pages.
            if (userHasPermission("/news/v2/pipi")) {
                add("皮皮拉客数据")
                fragments.add(KeQingPPLKDataFragment.newInstance())
            }
        }
    }

    //页面时长打点
    private val pageTimer by lazy {
        PageTimer.newInstance("Page_Duration", "数据中心")
    }

    override fun onStart() {
        super.onStart()
        // Paired with endTime in onStop, so each visible stretch is measured, including returns
        // from the background.
        pageTimer.startTime()
    }

    override fun onStop() {
        super.onStop()
        pageTimer.endTime()
    }

    override fun initView(savedInstanceState: Bundle?) {
        AftTrackUtil.track("zxmk_kq_sjzx_view", kvMap = hashMapOf())
        resetImmersionBar(R.color.color_171722, false)
        mBinding.toolbar.setOnBackClick {
            finish()
        }
        // Either this or the tabs.isEmpty check below triggers the one-time lazy build of both
        // lists.
        initViewPager()
        // The pager is shown when a tab was added; otherwise the empty view is shown.
        if (tabs.isEmpty()) {
            mBinding.viewPager.gone()
            mBinding.icEmptyView.root.visible()
        } else {
            mBinding.viewPager.visible()
            mBinding.icEmptyView.root.gone()
        }
    }

    private fun initViewPager() {
        viewPager.adapter = object : FragmentStateAdapter(this) {
            // Reading tabs here builds both lists on first use, before createFragment indexes
            // fragments.
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }


        }
        // attach() titles each tab from tabs at the same position; with zero pages no tab is
        // created.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    override fun initData() {
    }

    companion object {
        /**
         * Starts the screen with an intent that carries no extras, since all content comes from
         * permissions.
         */
        fun launch(context: Context) {
            val intent = Intent(context, KeQingDataCenterActivity::class.java)
            context.startActivity(intent)
        }
    }


}
