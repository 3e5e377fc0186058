/*
 * Builds the participant list as tabs over a ViewPager2, with one tab and one
 * ActiveListItemFragment for each kind of content the contest has: short video (1) and live (2).
 * The contest bean and the requested type come from arguments set by newInstance and are read
 * lazily. initTabArray and initFragmentList must keep the same branch order, so that each tab
 * title lines up with its page. initDataCallback then moves to the live tab when type 2 is asked
 * for and both tabs exist. The toolbar info icon opens a dialog whose text depends on the selected
 * tab.
 */
package com.garmedex.college.contest.activelist

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.college.R
import com.garmedex.college.bean.ContestDetailsPageBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * 参与名单列表（tab+viewpager）
 */
@AndroidEntryPoint
class ActiveListFragment :
    Hilt_ActiveListFragment(R.layout.fragment_active_list) {

    companion object {
        private const val CONTEST_BEAN = "contestBean"
        private const val TYPE = "type"
        //type = 1：短视频    type = 2：直播
        fun newInstance(contestBean: ContestDetailsPageBean?,type:Int): ActiveListFragment {
            val fragment = ActiveListFragment()
            val bundle = Bundle()
            bundle.putParcelable(CONTEST_BEAN,contestBean)
            bundle.putInt(TYPE,type)
            fragment.arguments = bundle
            return fragment
        }
    }
    private val contestBean : ContestDetailsPageBean? by lazy { arguments?.getParcelable(CONTEST_BEAN) }
    /**
     * Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only when arguments
     * itself is null.
     */
    private val type : Int by lazy { arguments?.getInt(TYPE) ?: 1 }


    override fun prepareView() {
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"),Color.WHITE)
        mBinding.tabLayout.tabMargin = (22.dp).toFloat()
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL,Typeface.BOLD)
        mBinding.toolbar.setOnOptionImageClick {
            //点击info
            showInfoWindow()
        }
        mBinding.toolbar.setOnBackClick {
            //点击返回
            requireActivity().finish()
        }
    }

    private fun showInfoWindow(){
        val context = requireContext()
        val currentTabIndex = getTabLayout().selectPosition
        //根据选项判断展示什么内容
        val info = if(currentTabIndex == 0 && contestBean?.isVideo == 1){
            "活跃：3天内有发布符合活动规则的视频"
        }else{
            "活跃：3天内有发布符合活动规则的直播"
        }
        val needCheckDialog = CommonDialog.Builder(context).apply {
            dialogContext = info
            cancelBtnText = ""
            sureBtnText = context.getString(R.string.common_i_know)
            cancelBtnClickListener = {}
            sureBtnClickListener = {}
        }.build()
        needCheckDialog.show()
    }
    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout

    override fun getViewpager(): ViewPager2 = mBinding.viewPager

    override fun getErrorLayout(): SmartRefreshLayout? = null

    override fun loadData(loadStatus: LoadStatusBean) {
        //预留
    }

    override fun initDataCallback() {
        // Only type 2 with both tabs present needs a switch, because index 1 is then the live tab.
        // With a single tab, the default selection is already the only kind available.
        if(type == 2){
            if(contestBean?.isVideo == 1 && contestBean?.isLive == 1){
                getTabLayout().getTabAt(1)?.select()
            }
        }
    }

    override fun initTabArray(): List<CustomTabLayout.TabBean> {
        // Each bean value other than the three listed 0/1 pairs, including a null bean, gives no
        // tabs.
        return if(contestBean?.isVideo == 1 && contestBean?.isLive == 1){
            arrayListOf(CustomTabLayout.TabBean("短视频"), CustomTabLayout.TabBean("直播"))
        }else if(contestBean?.isVideo == 1 && contestBean?.isLive == 0){
            arrayListOf(CustomTabLayout.TabBean("短视频"))
        }else if(contestBean?.isVideo == 0 && contestBean?.isLive == 1){
            arrayListOf(CustomTabLayout.TabBean("直播"))
        }else{
            emptyList()
        }
    }

    override fun initFragmentList(): List<Fragment> {
        // A null bean gives an empty id, but in that case both lists below are empty anyway.
        val activityId = contestBean?.getActivityId() ?: ""
        return if(contestBean?.isVideo == 1 && contestBean?.isLive == 1){
            // The second argument uses the same codes as type: 1 for short video, 2 for live, in
            // the same order as the tab titles.
            arrayListOf(ActiveListItemFragment.newInstance(activityId,1), ActiveListItemFragment.newInstance(activityId,2))
        }else if(contestBean?.isVideo == 1 && contestBean?.isLive == 0){
            arrayListOf(ActiveListItemFragment.newInstance(activityId,1))
        }else if(contestBean?.isVideo == 0 && contestBean?.isLive == 1){
            arrayListOf(ActiveListItemFragment.newInstance(activityId,2))
        }else{
            emptyList()
        }
    }

}
