/*
 * Shows two tabs over a pager of two LaunchVideoListFragment pages, plus two selector buttons that
 * share one bottom wheel popup for picking a video category or a history range. A wheel choice
 * goes through selectCategory, which relabels the active button and pushes the value into every
 * page. Pages that are resumed refresh at once, and the others are flagged to load later.
 * isAllVide records which button opened the popup, so it is set before the popup is shown. The
 * popup's dismiss callback clears the selected state of both buttons.
 */
package com.garmedex.college.ppht.launch.video

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.LaunchVideoWheelBean
import com.garmedex.college.databinding.FragmentPphtLaunchVideoNavigationLayoutBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTAllCaseViewModel
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonBottomWheelPopup
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LaunchVideoNavigationFragment : BaseTabViewPagerCustomBindingFragment<FragmentPphtLaunchVideoNavigationLayoutBinding, PPHTAllCaseViewModel>(R.layout.fragment_ppht_launch_video_navigation_layout) {

    /**
     * Read lazily from the arguments, with a fallback of 1 when there are no arguments or no key,
     * which matches the first allVideoList entry at startup.
     */
    val videoFilterType: Int by lazy {
        arguments?.getInt("videoFilterType", 1) ?: 1
    }
    /**
     * True sends wheel values to allVideoList labels and each page's videoFilterType; false sends
     * them to allHistoryVideoList labels and dataFilterType.
     */
    var isAllVide = true

    companion object {
        /**
         * The value is stored in the arguments Bundle, so videoFilterType can read it back after
         * the fragment is recreated.
         */
        fun newInstance(videoFilterType: Int): LaunchVideoNavigationFragment {
            return LaunchVideoNavigationFragment().apply {
                arguments = Bundle().apply {
                    putInt("videoFilterType", videoFilterType)
                }
            }
        }
    }

    /**
     * Returns the field list built at construction, so every call gives the same instance.
     */
    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        return tabLayout_2
    }

    override fun initFragmentList(): List<Fragment> {
        return fragmentList
    }

    override fun loadData(loadStatus: LoadStatusBean) {
    }

    override fun initDataCallback() {
    }

    override fun prepareView() {
        getTabLayout().setSelectedTabIndicator(null)
        getTabLayout().setSelectedTabIndicatorColor(Color.TRANSPARENT)
        getTabLayout().setTabTextColors(Color.parseColor("#99ffffff"), Color.parseColor("#cc000000"))
        getTabLayout().tabMargin = (getDp(12)).toFloat()
        getTabLayout().setTabTextPadding(getDp(14), getDp(6), getDp(14), getDp(5))
        getTabLayout().setTabBackground(R.drawable.shape_564e48_14dp, R.drawable.shape_gradient_d2aa86_f6d8be_14dp)
        getTabLayout().setTextSize(12f, 12f)
        getTabLayout().setTabTextStyle(Typeface.BOLD, Typeface.BOLD)

        // Each selector is disabled for a second after a click to ignore repeated taps
        val allVideo = mBinding.allVideo
        // The wheel is preselected on the entry whose text equals the current label, e.g. index 0
        // for "全部视频". When no label matches, setSelectItem is not called.
        allVideo.setOnClickListener {
            allVideo.isClickable = false
            isAllVide = true
            allVideo.isSelected = true
            mCommonBottomWheelPopup.setDataList(allVideoList)
            allVideoList.forEachIndexed { index, launchVideoWheelBean ->
                if (launchVideoWheelBean.wheelTxt == allVideo.text) {
                    mCommonBottomWheelPopup.setSelectItem(index)
                }
            }
            mCommonBottomWheelPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
            allVideo.postDelayed({ allVideo.isClickable = true }, 1000)
        }

        val allHistory = mBinding.allHistory
        // Same flow as allVideo, but with the history list. isAllVide is false here, so the chosen
        // value becomes dataFilterType.
        allHistory.setOnClickListener {
            allHistory.isClickable = false
            isAllVide = false
            allHistory.isSelected = true
            mCommonBottomWheelPopup.setDataList(allHistoryVideoList)
            allHistoryVideoList.forEachIndexed { index, launchVideoWheelBean ->
                if (launchVideoWheelBean.wheelTxt == allHistory.text) {
                    mCommonBottomWheelPopup.setSelectItem(index)
                }
            }
            mCommonBottomWheelPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
            allHistory.postDelayed({ allHistory.isClickable = true }, 1000)
        }

        // Set before selectCategory so the startup value applies to the video filter. For example,
        // value 3 labels allVideo "高播放低转化" and sets videoFilterType 3 on both pages.
        isAllVide = true
        selectCategory(videoFilterType)
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    override fun getErrorLayout(): SmartRefreshLayout? {
        return null
    }


    /**
     * Tab order pairs with fragmentList by index: tab 0 shows newInstance(1) and tab 1 shows
     * newInstance(2).
     */
    val tabLayout_2 = mutableListOf<CustomTabLayout.TabBean>().apply {
        add(CustomTabLayout.TabBean("播放量多优先"))
        add(CustomTabLayout.TabBean("转化率高优先"))
    }

    val fragmentList = mutableListOf<Fragment>().apply {
        add(LaunchVideoListFragment.newInstance(1))
        add(LaunchVideoListFragment.newInstance(2))
    }

    val allVideoList = mutableListOf<LaunchVideoWheelBean>().apply {
        add(LaunchVideoWheelBean("全部视频", 1))
        add(LaunchVideoWheelBean("高播放高转化", 2))
        add(LaunchVideoWheelBean("高播放低转化", 3))
        add(LaunchVideoWheelBean("低播放高转化", 4))
        add(LaunchVideoWheelBean("低播放低转化", 5))
    }

    /**
     * Values 1–3 overlap those in allVideoList, so only isAllVide decides which list a value is
     * matched against.
     */
    val allHistoryVideoList = mutableListOf<LaunchVideoWheelBean>().apply {
        add(LaunchVideoWheelBean("历史全部数据", 1))
        add(LaunchVideoWheelBean("近30天数据", 2))
        add(LaunchVideoWheelBean("近7天数据", 3))
    }

    /**
     * Created on first access, which comes from a click handler after the fragment is attached, so
     * requireActivity has an activity to return.
     */
    val mCommonBottomWheelPopup: CommonBottomWheelPopup<LaunchVideoWheelBean> by lazy {
        CommonBottomWheelPopup<LaunchVideoWheelBean>(requireActivity()).apply {
            selectTagCategoryListener = {
                selectCategory(it.value)
            }
            dismissListener = {
                mBinding.allVideo.isSelected = false
                mBinding.allHistory.isSelected = false
            }
        }
    }

    /**
     * If the value matches no entry, the label stays unchanged, but the value is still pushed to
     * every page.
     */
    fun selectCategory(value: Int) {
        if (isAllVide) {
            allVideoList.forEach {
                if (it.value == value) {
                    mBinding.allVideo.text = it.wheelTxt
                }
            }
        } else {
            allHistoryVideoList.forEach {
                if (it.value == value) {
                    mBinding.allHistory.text = it.wheelTxt
                }
            }
        }
        fragmentList.forEach {
            if (it is LaunchVideoListFragment) {
                if (isAllVide) {
                    it.videoFilterType = value
                } else {
                    it.dataFilterType = value
                }
                // Pages that are not resumed are not refreshed now; they only get needLoad set to
                // true.
                if (it.isResumed) {
                    it.refreshLayoutRefresh()
                } else {
                    it.needLoad = true
                }
            }

        }
    }

}
