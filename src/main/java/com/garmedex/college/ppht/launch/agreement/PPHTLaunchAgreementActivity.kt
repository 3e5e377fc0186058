/*
 * Hosts three agreement pages in a ViewPager2 where swiping is off, so pages change only through
 * the public to...Page methods. Each method finds its target fragment by type in mFragmentList,
 * sets that fragment's fields, jumps to its index without animation and sets the title text.
 * Pressing back on any page other than index 0 returns to the list page, and on index 0 it closes
 * the screen. The companion functions start this activity from an Activity when one can be found,
 * otherwise from a plain Context in a new task.
 */
package com.garmedex.college.ppht.launch.agreement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.base.ui.BaseMvvmActivity
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.databinding.ActivityPphtlaunchAgreementBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchAgreementViewModel
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.dialog.CommonDialog

class PPHTLaunchAgreementActivity : BaseMvvmActivity<ActivityPphtlaunchAgreementBinding, PPHTLaunchAgreementViewModel>(
    R.layout.activity_pphtlaunch_agreement
) {
    /**
     * The order sets the page indices: list at 0, details at 1, edit at 2. onBackPressed relies on
     * the list being at index 0.
     */
    val mFragmentList by lazy {
        mutableListOf<PageNewFragment<out ViewDataBinding,  PPHTLaunchAgreementViewModel, out Any>>(
            PPHTLaunchAgreementFragment.newInstance(),
            PPHTLaunchAgreementDetailsFragment.newInstance(),
            PPHTEditLaunchAgreementFragment.newInstance()
        )
    }

    companion object{
        //跳转投放协议
        fun launch(activity: Activity){
            val i = Intent(activity, PPHTLaunchAgreementActivity::class.java)
            activity.startActivity(i)
        }
        /**
         * Android rejects startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
         * is set.
         */
        fun launchWithContext(context: Context){
            val i = Intent(context, PPHTLaunchAgreementActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }

        /**
         * Uses the Activity overload when CommonDialog.getActivity gives a non-null Activity, and
         * falls back to a new task otherwise.
         */
        fun launch(context: Context){
            val activity = CommonDialog.getActivity(context)
            if (activity != null)
                launch(activity)
            else
                launchWithContext(context)
        }
    }

    override fun onBackPressed() {
        // Going back from details or edit calls toAgreementListPage(true), so needRefresh is set
        // to false.
        if (mBinding.viewpager.currentItem != 0)
            toAgreementListPage(true)
        else
            super.onBackPressed()
    }
    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBarTransparent(mBinding.statusView)
        mBinding.activityBack.run {
            setOnClickListener {
                // Clicks are ignored for 1000 ms so repeated taps cannot stack back presses.
                isClickable = false
                onBackPressed()
                postDelayed({isClickable = true}, 1000)
            }
        }
        initViewpager(mBinding.viewpager)
    }

    private fun initViewpager(viewpager: ViewPager2) {
        viewpager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, mFragmentList)
        // With swiping off, only the navigation methods below can change the page.
        viewpager.isUserInputEnabled = false
        // A limit of 3 keeps every page alive once created, so fields set on a fragment survive
        // later page switches.
        viewpager.offscreenPageLimit = mFragmentList.size
    }

    override fun initData() {
    }

    fun toAddAgreementPage(){
        mFragmentList.forEachIndexed { index, pageNewFragment ->
            if (pageNewFragment is PPHTEditLaunchAgreementFragment){
                // Clearing data means a bean left by an earlier toChangeAgreementPage call is not
                // carried over.
                pageNewFragment.data = null
                mBinding.viewpager.setCurrentItem(index, false)
                mBinding.titleTv.text = "新建投放协议"
            }
        }
    }

    fun toAgreementListPage(isBack : Boolean = false){
        mFragmentList.forEachIndexed { index, pageNewFragment ->
            if (pageNewFragment is PPHTLaunchAgreementFragment) {
                // A call without arguments sets needRefresh to true, and a back press sets it to
                // false.
                pageNewFragment.needRefresh = !isBack
                mBinding.titleTv.text = "投放协议"
                mBinding.viewpager.setCurrentItem(index, false)
            }
        }
    }

    fun toAgreementListPage(data: PPHTLaunchAgreementBean){
        mFragmentList.forEachIndexed { index, pageNewFragment ->
            if (pageNewFragment is PPHTLaunchAgreementFragment) {
                // Unlike the Boolean overload, this one leaves needRefresh unchanged, sets
                // needLoad to false and passes the bean in changeData.
                pageNewFragment.needLoad = false
                pageNewFragment.changeData = data
                mBinding.titleTv.text = "投放协议"
                mBinding.viewpager.setCurrentItem(index, false)
            }
        }
    }

    fun toChangeAgreementPage(it: PPHTLaunchAgreementBean) {
        mFragmentList.forEachIndexed { index, pageNewFragment ->
            if (pageNewFragment is PPHTEditLaunchAgreementFragment) {
                pageNewFragment.data = it
                mBinding.viewpager.setCurrentItem(index, false)
                mBinding.titleTv.text = "修改投放协议"
            }
        }
    }

    fun toAgreementDetailsPage(it: PPHTLaunchAgreementBean) {
        mFragmentList.forEachIndexed { index, pageNewFragment ->
            if (pageNewFragment is PPHTLaunchAgreementDetailsFragment){
                pageNewFragment.data = it
                // needLoad is set to true on every visit, including repeat visits to the same
                // bean.
                pageNewFragment.needLoad = true
                mBinding.viewpager.setCurrentItem(index, false)
                mBinding.titleTv.text = "投放协议详情"
            }
        }
    }
}
