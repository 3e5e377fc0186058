/*
 * Decides which of two main pages a user sees and hosts that page as a child fragment. The first
 * resume requests user info, and the observer on mPphtInfoForUser picks page one or page two from
 * the info flags. When the load fails, it shows a pull-to-refresh error layout instead. Each page
 * is added to its own container at most once, and later switches only toggle the two containers'
 * visibility. The first page can also open the second through its openListener.
 */
package com.garmedex.college.ppht.main_page

import android.os.Bundle
import android.util.Log
import android.view.View
import com.garmedex.base.ui.BaseMvvmFragment
import com.garmedex.college.R
import com.garmedex.college.databinding.FragmentPphtMainPageNavigationPageBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTFirstMainPageViewModel
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.college.bean.PphtMainUserInfo

/**
 * Description:主页入口
 *
 */
class PPHTMainPageNavigationFragment :
    BaseMvvmFragment<FragmentPphtMainPageNavigationPageBinding, PPHTFirstMainPageViewModel>(
        R.layout.fragment_ppht_main_page_navigation_page
    ) {

    private val mPPHTSecondMainPageFragment by lazy {
        PPHTSecondMainPageFragment.newInstance()
    }

    companion object {
        fun newInstance(): PPHTMainPageNavigationFragment {
            return PPHTMainPageNavigationFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }

    /**
     * Being lazy, this fragment and its listener are created on first use by toPageOne; the
     * listener switches this host to page two.
     */
    private val mPPHTFirstMainPageFragment by lazy {
        PPHTFirstMainPageFragment.newInstance().apply {
            openListener = {
                toPageTwo()
            }
        }
    }

    override fun initView() {
        mBinding.errorRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    /**
     * Stays true until the first resume, so later resumes do not reload; after a failure,
     * pull-to-refresh reloads instead.
     */
    var needLoad = true
    override fun onResume() {
        super.onResume()
        loadOnce()
    }

    fun loadOnce(){
        if (needLoad){
            needLoad = false
            loadData()
         }
    }

    override fun initData() {
        mViewModel.mPphtInfoForUser.observe(this) {
            if (!it.loadError) {
                val data = it.data
                it.list
                val userInfo = data as PphtMainUserInfo?
                mBinding.errorRefreshLayout.gone()
                // Page choice: isShowAccount true gives page one even for an advertiser.
                // Otherwise, isRelationAdvertiser true gives page two. Anything else, including
                // null data, gives page one.
                if (userInfo?.isShowAccount == true) {
                    toPageOne()
                } else if (userInfo?.isRelationAdvertiser == true) {
                    toPageTwo()
                } else {
                    toPageOne()
                }
            }
            if (it.loadError) {
                val localizewdCode = it.localizewdCode
                val localizewdMessage = it.localizewdMessage
                mBinding.errorRefreshLayout.visible()
                mBinding.firstMainPage.visibility = View.GONE
                mBinding.secondMainPage.visibility = View.GONE
            }
            // Ends the refresh gesture as successful only when the load did not fail.
            mBinding.errorRefreshLayout.finishRefresh(!it.loadError)
            mBinding.loading.gone()
        }
    }

    private fun loadData() {
        mViewModel.getPphtInfoForUser()
    }

    fun toPageTwo() {
        //判断是否加载过pageTwo
        var has = false
        // The lookup scans the child fragment manager, the same one the replace below uses.
        childFragmentManager.fragments.forEach {
            if (it is PPHTSecondMainPageFragment) {
                Log.e("xx", "已经加载2");
                has = true
            }
        }
        //没有
        if (!has) {
            val translation = childFragmentManager.beginTransaction()
            translation.replace(R.id.second_main_page, mPPHTSecondMainPageFragment)
            // The synchronous commit puts the fragment into childFragmentManager at once, so a
            // later call finds it in the scan above and does not replace it again. The state-loss
            // variant does not throw if it runs after state is saved.
            translation.commitNowAllowingStateLoss()
        }
        mBinding.firstMainPage.visibility = View.GONE
        mBinding.secondMainPage.visibility = View.VISIBLE
    }

    fun toPageOne() {
        //判断是否加载过PageOne
        var has = false
        childFragmentManager.fragments.forEach {
            if (it is PPHTFirstMainPageFragment) {
                Log.e("xx", "已经加载1");
                has = true
            }
        }
        //没有
        if (!has) {
            Log.e("xx", "加载1");
            val translation = childFragmentManager.beginTransaction()
            translation.replace(R.id.first_main_page, mPPHTFirstMainPageFragment)
            translation.commitNowAllowingStateLoss()
        }

        // When the page already exists, only visibility changes here, and the other page's
        // fragment stays attached with its state.
        mBinding.secondMainPage.visibility = View.GONE
        mBinding.firstMainPage.visibility = View.VISIBLE
    }
}
