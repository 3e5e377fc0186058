/*
 * Hosts a two-tab pager of skill progress pages for a medal and drives their loading from one
 * place. initView reads the ids from the arguments, styles the tab bar and builds one
 * MedalSkillGetItemFragment per tab label. setTabData then installs these pages in the ViewPager2
 * and links the tab bar to it. Every fetch goes through getData, whether loadData or a page's
 * loadDataCallback starts it, and each result from medalSkillGetBeanLiveData is handed to every
 * page.
 */
package com.garmedex.aivideo.medal.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ViewPager2Adapter
import com.garmedex.aivideo.bean.MedalSkillGetBean
import com.garmedex.aivideo.databinding.FragmentMedalSkillGetLayoutBinding
import com.garmedex.aivideo.medal.view_model.MedalSkillGetItemViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout

/**
 * 技能获得
 */
class MedalSkillGetFragment :
    PageNewFragment<FragmentMedalSkillGetLayoutBinding, MedalSkillGetItemViewModel, MedalSkillGetBean>(
        R.layout.fragment_medal_skill_get_layout
    ) {

    companion object {
        fun newInstance(
            medalId: String?,
            examId: String?,
            examinationId: String?,
            medalExaminationId: String?
        ): MedalSkillGetFragment {
            val fragment = MedalSkillGetFragment()
            val bundle = Bundle()
            bundle.putString("medalId", medalId)
            bundle.putString("examId", examId)
            bundle.putString("examinationId", examinationId)
            bundle.putString("medalExaminationId", medalExaminationId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var medalId: String? = null
    var examId: String? = null
    var examinationId: String? = null
    var medalExaminationId: String? = null


    override fun initDataCallback() {
        // The page list is read when each result arrives, so any page in the adapter at that
        // moment receives the data.
        mViewModel.medalSkillGetBeanLiveData.observe(this) { data ->
            val fragments = (mBinding?.viewPager?.adapter as? ViewPager2Adapter)?.fragmentList
            fragments?.forEach {
                (it as? MedalSkillGetItemFragment)?.setData(data)
            }
        }
        // Unlike the observer, this loop runs only once, so only pages already in the adapter get
        // the callback. It therefore depends on initView having created the adapter before this
        // method runs.
        val fragments = (mBinding?.viewPager?.adapter as? ViewPager2Adapter)?.fragmentList
        fragments?.forEach {
            (it as? MedalSkillGetItemFragment)?.loadDataCallback = {
                getData()
            }
        }
    }

    override fun loadOnce() {
        refreshData()
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        getData()
    }

    private fun initTabLayout(tabLayout: CustomTabLayout?) {
        // The margins are set only when the parent uses margin layout params. The params are
        // assigned back so the view is laid out again with them.
        tabLayout?.layoutParams = tabLayout?.layoutParams?.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                marginStart = 16.getDp()
                marginEnd = 16.getDp()
            }
        }
        tabLayout?.setSelectedTabIndicator(R.drawable.shape_tab_indicator_new)
        tabLayout?.setSelectedTabIndicatorColor(
            Color.parseColor("#FFE52A")
        )
        tabLayout?.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)

        tabLayout?.tabMargin = 30.getDp().toFloat()
        tabLayout?.setTextSize(16F, 16F)
        tabLayout?.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    private fun initViewPager(viewPager: ViewPager2?) {


    }

    private fun initTabData() {
        // Each label becomes the first argument of its page, so the number and order of pages
        // follow this list: two labels give two pages.
        val tabText = mutableListOf<String>(
            "进行中",
            "已完成",
        )
        val fragmentlist = ArrayList<Fragment>()
        tabText.forEach {
            fragmentlist.add(
                MedalSkillGetItemFragment.newInstance(
                    it,
                    medalId,
                    examId,
                    medalExaminationId
                )
            )
        }
        setTabData(tabText, fragmentlist)
    }

    override fun initView() {
        medalId = arguments?.getString("medalId")
        examId = arguments?.getString("examId")
        examinationId = arguments?.getString("examinationId")
        medalExaminationId = arguments?.getString("medalExaminationId")
        mBinding?.tabLayout?.let { lifecycle.addObserver(it) }
        initTabLayout(mBinding?.tabLayout)
        initViewPager(mBinding?.viewPager)
        initTabData()
    }

    fun setTabData(tabText: List<String>, fragmentDataList: List<Fragment>) {
        mBinding?.tabLayout?.setTabTextList(tabText)
        // The child fragment manager and the view lifecycle tie the pages to this fragment's view
        // rather than to the activity.
        mBinding?.viewPager?.adapter =ViewPager2Adapter(

            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentDataList
        )
        // This keeps every page alive beside the current one: with two tabs the limit is 2. An
        // empty list falls back to 1 because ViewPager2 rejects a limit of 0.
        mBinding?.viewPager?.offscreenPageLimit =
            fragmentDataList.takeIf { it.isNotEmpty() }?.size ?: 1
        mBinding?.viewPager?.let {
            mBinding?.tabLayout?.attachViewPager2(it)
        }
    }

    /**
     * examId is not part of this request; it reaches the pages only through their arguments.
     */
    fun getData() {
        mViewModel.getSkillGetList(medalId, examinationId, medalExaminationId)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)



    }
}
