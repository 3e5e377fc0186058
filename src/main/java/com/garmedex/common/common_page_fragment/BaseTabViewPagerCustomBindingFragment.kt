/*
 * Base for fragments that show a CustomTabLayout above a ViewPager2 of child fragments, with the
 * subclass supplying both views and an optional error layout through abstract getters. initView
 * registers the tab layout as an observer of the view lifecycle and runs prepareView and
 * prepareViewpager. It then calls initTabData, which takes tabs and fragments from the subclass
 * and passes them to setTabData. setTabData installs a new ViewPagerAdapter and attaches the tab
 * layout to the pager. showErrorLayout and hideErrorLayout swap the tab layout and pager for the
 * error layout and back.
 */
package com.garmedex.common.common_page_fragment

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.adapter.ViewPagerAdapter
import com.garmedex.common.common_page_new_utils.PageLoad
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseTabViewPagerCustomBindingFragment<BINDING : ViewDataBinding, VIEW_MODEL : BaseViewModel>(layoutId: Int) :
    PageLoad<BINDING, VIEW_MODEL>(layoutId = layoutId) {
    /**
     * The observer is added before any other setup, so getTabLayout must already return a usable
     * view here; tab data is bound only after both prepare hooks have run.
     */
    override fun initView() {
        //add tablayout 生命周期观测者
        viewLifecycleOwner.lifecycle.addObserver(getTabLayout())

        prepareView()
        prepareViewpager()

        //ViewPager2 +Fragment
        initTabData()
    }

    open fun prepareViewpager() {

    }

    abstract fun prepareView()

    open fun initTabData() {
        val tabList = initTabArray()
        val fragmentDataList = initFragmentList()
        setTabData(tabList, fragmentDataList)
    }

    /**
     *  设置  tablayout  绑定viewpager更新数据
     */
    open fun setTabData(tabText: List<CustomTabLayout.TabBean>, fragmentDataList: List<Fragment>) {
        // Tab text is set first, then the adapter; the tab layout is attached to the pager last,
        // once both are in place.
        getTabLayout().setTabTextBeanList(tabText)
        getViewpager().adapter =
            ViewPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                fragmentNewList = fragmentDataList
            )
        // Keeps every page alive off screen, so 3 fragments give a limit of 3. An empty list falls
        // back to 1 because ViewPager2 rejects 0.
        getViewpager().offscreenPageLimit =
            if (fragmentDataList.isNullOrEmpty()) {
                1
            } else {
                fragmentDataList.size
            }

        getTabLayout().attachViewPager2(getViewpager())
    }

    /**
     * 设置tab 右侧布局
     */
    open fun intiTabRightLayout(tabRightLayout: LinearLayout) {}
    abstract fun initTabArray(): List<CustomTabLayout.TabBean>
    abstract fun initFragmentList(): List<Fragment>
    open fun initViewPager(viewPager: ViewPager2) {}

    /**
     * Hides the tabs and pager and shows the error layout. If getErrorLayout returns null, both
     * views are still hidden and nothing replaces them.
     */
    fun showErrorLayout(retry: () -> Unit) {
        getTabLayout().visibility = View.GONE
        getViewpager().visibility = View.GONE
        getErrorLayout()?.visibility = View.VISIBLE

    }
    abstract fun getErrorLayout(): SmartRefreshLayout?
    fun hideErrorLayout() {
        // Closes any running refresh as successful before the content views return.
        getErrorLayout()?.finishRefresh(true)
        getTabLayout().visibility = View.VISIBLE
        getViewpager().visibility = View.VISIBLE
        getErrorLayout()?.visibility = View.GONE
    }
    abstract fun getTabLayout(): CustomTabLayout
    abstract fun getViewpager():ViewPager2

    /**
     * Reads the fragment list from the adapter currently set. It throws NullPointerException
     * before setTabData has installed an adapter, and ClassCastException if the adapter is of
     * another type.
     */
    fun getIsUseFragmentList(): List<Fragment> {
        return (getViewpager().adapter?:throw  NullPointerException("null cannot be cast to non-null type com.garmedex.common.adapter.ViewPagerAdapter")).let {
            it as ViewPagerAdapter
            it.fragmentList
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

}
