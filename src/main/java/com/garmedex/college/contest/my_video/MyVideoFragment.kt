/*
 * Shows two tabs over a ViewPager2 that split the user's videos by whether they meet the activity
 * rules. activityId and type come from the arguments that newInstance sets, and both item pages
 * receive them. initTabArray and initFragmentList return lists in matching order, so the first tab
 * title goes with the page for category "1". prepareView styles the tab layout, while loadData and
 * initDataCallback do nothing here.
 */
package com.garmedex.college.contest.my_video

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.databinding.FragmentMyVideoBinding
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的视频显示框
 */
class MyVideoFragment :
    BaseTabViewPagerCustomBindingFragment<FragmentMyVideoBinding, MyVideoViewModel>
        (R.layout.fragment_my_video) {
    /**
     * Both arguments may be null, because newInstance stores nullable values as given.
     */
    val activityId by lazy {
        arguments?.getString("activityId")
    }
    val type by lazy {
        arguments?.getString("type")
    }

    companion object {
        fun newInstance(activityId: String?, type: String?) = MyVideoFragment().apply {
            arguments = Bundle().apply {
                putString("activityId", activityId)
                putString("type", type)
            }
        }
    }

    override fun initTabArray(): MutableList<CustomTabLayout.TabBean> {
        return mutableListOf(
            CustomTabLayout.TabBean("符合活动规则"),
            CustomTabLayout.TabBean("不符合活动规则")
        )
    }

    override fun initFragmentList(): MutableList<Fragment> {
        // The third argument picks the category: "1" for rule-compliant videos and "2" for the
        // rest, in the same order as the tab titles.
        return mutableListOf(
            MyVideoItemFragment.newInstance(activityId, type, "1"),
            MyVideoItemFragment.newInstance(activityId, type, "2")
        )
    }

    override fun prepareView() {
        // 0x99FFFFFF is white with alpha 0x99 (153 of 255, about 60%) for unselected tabs, and
        // selected tabs are fully white.
        mBinding.tabLayout.setTabTextColors(0x99FFFFFF.toInt(), Color.WHITE)
        // dp turns 32 into pixels for the current screen density, and the Int is then widened to
        // Float.
        mBinding.tabLayout.tabMargin = (32.dp).toFloat()
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(0, 1)
    }

    override fun getErrorLayout(): SmartRefreshLayout? {
        // Returning null means this fragment supplies no refresh layout for the error state.
        return null
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun loadData(loadStatus: LoadStatusBean) {

    }

    override fun initDataCallback() {

    }
}
