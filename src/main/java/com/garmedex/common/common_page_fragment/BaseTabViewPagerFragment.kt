/*
 * Tab-and-pager base fragment bound to the shared tab_viewpager_layout, whose binding supplies the
 * tab layout, pager, right-side area and error layout directly. initView registers the tab layout
 * on the fragment's own lifecycle. It then hands the tab layout, pager and right-side area to
 * their subclass hooks in that order. Finally, initTabData gets tabs from getTabArray and
 * fragments from getFragmentList and binds them through setTabData.
 */
package com.garmedex.common.common_page_fragment

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.base.ui.BaseMvvmFragment
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.R
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.databinding.TabViewpagerLayoutBinding
import com.garmedex.common.utils.tablayout.CustomTabLayout

abstract class BaseTabViewPagerFragment<VIEW_MODEL : BaseViewModel> :
    BaseMvvmFragment<TabViewpagerLayoutBinding, VIEW_MODEL>(R.layout.tab_viewpager_layout) {
    /**
     * Unlike the custom-binding variant, the tab layout observes the fragment lifecycle rather
     * than viewLifecycleOwner, while the adapter below still uses the view lifecycle.
     */
    override fun initView() {
        //add tablayout 生命周期观测者
        lifecycle.addObserver(mBinding.tabLayout)

        initTabLayout(mBinding.tabLayout)
        initViewPager(mBinding.viewPager)
        intiTabRightLayout(mBinding.tabRightLayout)

        //ViewPager2 +Fragment
        initTabData()
    }

    abstract fun initTabLayout(tabLayout: CustomTabLayout)
    open fun initTabData() {
        val tabList = getTabArray()
        val fragmentDataList = getFragmentList()
        setTabData(tabList, fragmentDataList)
    }

    /**
     *  设置  tablayout  绑定viewpager更新数据
     */
    open fun setTabData(tabText: List<CustomTabLayout.TabBean>, fragmentDataList: List<Fragment>) {
        // Text goes on the tab layout before the adapter is created, and the pager is attached
        // only at the end.
        mBinding.tabLayout.setTabTextBeanList(tabText)
        mBinding.viewPager.adapter =
            ViewPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                fragmentNewList = fragmentDataList
            )
        // Keeps one offscreen page per fragment, so 4 tabs keep all 4 pages built. An empty list
        // uses 1, since ViewPager2 does not accept 0.
        mBinding.viewPager.offscreenPageLimit =
            if (fragmentDataList.isNullOrEmpty()){
                1
            }else{
                fragmentDataList.size
            }

        mBinding.tabLayout.attachViewPager2(mBinding.viewPager)
    }

    /**
     * 设置tab 右侧布局
     */
    open fun intiTabRightLayout(tabRightLayout: LinearLayout) {}
    abstract fun getTabArray(): List<CustomTabLayout.TabBean>
    abstract fun getFragmentList(): List<Fragment>
    open fun initViewPager(viewPager: ViewPager2) {}

    /**
     * Swaps the tabs and pager out for the bound error layout.
     */
    fun showErrorLayout(retry: () -> Unit) {
        mBinding.tabLayout.visibility = View.GONE
        mBinding.viewPager.visibility = View.GONE
        mBinding.errorLayout.visibility = View.VISIBLE
    }

    fun hideErrorLayout() {
        // Ends the error layout's refresh as successful before the tabs and pager become visible
        // again.
        mBinding.errorLayout.finishRefresh(true)
        mBinding.tabLayout.visibility = View.VISIBLE
        mBinding.viewPager.visibility = View.VISIBLE
        mBinding.errorLayout.visibility = View.GONE

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
