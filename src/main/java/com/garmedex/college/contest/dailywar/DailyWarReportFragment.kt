/*
 * Shows one tab per daily report, labelled with its date, and one ViewPager2 page per report; the
 * overrides here feed a tabbed-pager base class. refreshTabData asks the view model for the list
 * for the activity id in arguments. initDataCallback relays each LiveData result to the base,
 * which builds tabs through getTabItemBean and pages through newFragmentFun. Unread reports carry
 * a red dot, cleared locally when their page is selected; the server is told through each page's
 * onResume.
 */
package com.garmedex.college.contest.dailywar

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.dto.DailyWarReport
import com.garmedex.college.contest.viewmodel_respository.DailyWarReportViewModel
import com.garmedex.college.databinding.FragmentDailyWarReportBinding
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sdk.common.utils.TimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat

@AndroidEntryPoint
class DailyWarReportFragment :
    Hilt_DailyWarReportFragment<FragmentDailyWarReportBinding, DailyWarReportViewModel, DailyWarReport>(
        R.layout.fragment_daily_war_report
    ) {
    companion object {

        private const val ACTIVITY_ID = "activityId"

        fun newInstance(activityId: String): DailyWarReportFragment {
            val fragment = DailyWarReportFragment()
            val args = Bundle()
            args.putString(ACTIVITY_ID, activityId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun prepareView() {
        mBinding.tabLayout.setTabTextColors(
            Color.parseColor("#99ffffff"),
            Color.parseColor("#ffffffff")
        )
        mBinding.tabLayout.tabMargin = (getDp(22)).toFloat()
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(0, 1)
        mBinding.tabLayoutCompanion.isVisible = true
        mBinding.tabLayoutCompanion.mCustomTabLayout = mBinding.tabLayout
        // Registered once here and removed in onDestroy; selecting a page clears that tab's red
        // dot.
        mBinding.viewPager.registerOnPageChangeCallback(vpChangeCallback)
    }

    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout
    override fun getViewpager(): ViewPager2 = mBinding.viewPager
    override fun getErrorLayout(): SmartRefreshLayout = mBinding.errorLayout

    /**
     * An isRead of 0 marks an unread report, whose tab gets a 4dp red dot at its end-top corner;
     * any other value gives plain text. A null date shows as "--".
     */
    override fun getTabItemBean(bean: DailyWarReport): CustomTabLayout.TabBean =
        if (bean.isRead != 0) {
            CustomTabLayout.TabBean(bean.date ?: "--")
        } else {
            CustomTabLayout.TabBean(
                tabText = bean.date ?: "--",
                tabImg = CustomTabLayout.TabImgBean(
                    tabEndTopImg = R.mipmap.ic_red_4dp_4dp,
                    width = getDp(4),
                    height = getDp(4),
                    mLocation = CustomTabLayout.Location.EndTop,
                    marginTop = getDp(10),
                    marginRight = getDp(0)
                )
            )
        }


    /**
     * Returns false for every fragment, so none is reported as matching a bean.
     */
    override fun getSameFragmentByTag(mFragment: Fragment, bean: DailyWarReport?): Boolean {
        return false
    }

    override fun initDataCallback(dataCallback: (Boolean, List<DailyWarReport>?) -> Unit) {
        // A null list is reported with the flag true and no data. Any non-null list, even an empty
        // one, is reported with false. The loading view is hidden in both cases.
        mViewModel.dailyWarReportListLiveData.observe(viewLifecycleOwner) {
            // 将结果返回
            if (it == null) {
                dataCallback(true, null)
            } else {
                dataCallback(false, it)
            }
            mBinding.loading.gone()
        }
        //返回
        mBinding.toolbar.setOnBackClick {
            requireActivity().finish()
        }
    }

    /**
     * isRead is part of the comparison, so a report that becomes read counts as changed and its
     * tab can be rebuilt without the dot.
     */
    override fun isSameItemCallback(newBean: DailyWarReport, oldBean: DailyWarReport): Boolean =
        newBean.dailyPicture == oldBean.dailyPicture && newBean.date == oldBean.date && newBean.isRead == oldBean.isRead && newBean.time == oldBean.time

    override fun newFragmentFun(newBean: DailyWarReport?): Fragment {
        // A missing id reaches the page as "", and so does a missing day.
        val activityId = arguments?.getString(ACTIVITY_ID)
        var day: String? = ""
        // Reduces the report time from "yyyy-MM-dd HH:mm:ss" to its "yyyy-MM-dd" day. If parsing
        // or formatting throws, the exception is swallowed and day stays "".
        try {
            SimpleDateFormat("yyyy-MM-dd").format(
                TimeUtils.string2Date(
                    newBean?.time,
                    "yyyy-MM-dd HH:mm:ss"
                )
            ).apply {
                day = this
            }
        } catch (e: Exception) {
        }
        // A report without a picture yields an empty url, so the page still opens and loads
        // nothing.
        val url = newBean?.dailyPicture ?: ""
        return DailyWarReportItemFragment.newInstance(url, activityId ?: "", day ?: "")
    }

    override fun refreshTabData() {
        // Only absent arguments skip the request; an empty id is still sent.
        val activityId = arguments?.getString(ACTIVITY_ID) ?: return
        mViewModel.getDailyWarReportList(activityId)
    }

    /**
     * As a property initializer this object exists before prepareView registers it.
     */
    private val vpChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            hiderRedPointTip(position)
        }
    }

    //隐藏红点
    private fun hiderRedPointTip(position: Int) {
        // Clears the dot from every tab whose text equals the selected tab's, so tabs sharing a
        // date lose it together.
        mBinding.tabLayout.tabBeanList[position].apply {
            mBinding.tabLayout.tabBeanList.forEach {
                if (it.tabText == this.tabText) {
                    it.tabImg = null
                }
            }
        }
        mBinding.tabLayout.setScrollPosition(position, 0f, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewPager.unregisterOnPageChangeCallback(vpChangeCallback)
    }

    override fun finishFreshDataCallback(loadError: Boolean) {
    }
}
