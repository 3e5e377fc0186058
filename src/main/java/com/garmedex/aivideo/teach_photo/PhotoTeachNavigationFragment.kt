/*
 * Shows the photo-teaching home screen: a styled top tab row whose pages are second-level
 * navigation fragments, one per top-level category. loadData asks PhotoTeachViewModel for data,
 * and the teachTabLiveData observer then shows the error layout, refreshes the resumed
 * second-level pages in place when the list matches cacheList, or rebuilds tabList, fragmentList
 * and cacheList and hands them to setTabData. isSameItemCallback defines when two beans count as
 * equal, including their child lists.
 */
package com.garmedex.aivideo.teach_photo

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.PhotoTeachFragmentNavigationLayoutBinding
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment
import com.garmedex.common.common_page_fragment.TabViewPagerFragmentDataDifferenceUtils
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.garmedex.common.utils.tablayout.CustomTabLayout.TabBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 拍照教学操作首页
 */
class PhotoTeachNavigationFragment :
    BaseTabViewPagerCustomBindingFragment<PhotoTeachFragmentNavigationLayoutBinding, PhotoTeachViewModel>(
        R.layout.photo_teach_fragment_navigation_layout
    ), TabViewPagerFragmentDataDifferenceUtils<PhotoTeachTabBean> {

    companion object {
        /**
         * Arguments are an empty Bundle; the page needs no input because it loads its own data.
         */
        fun newInstance(): PhotoTeachNavigationFragment {
            return PhotoTeachNavigationFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * hasGetData turns true after the first rebuild. cacheList holds the list the current pages
     * were built from, and tabList and fragmentList are the same list objects that initTabArray
     * and initFragmentList return.
     */
    var hasGetData = false
    val tabList = mutableListOf<TabBean>()
    val cacheList = mutableListOf<PhotoTeachTabBean>()
    val fragmentList = mutableListOf<Fragment>()

    override var tabText: MutableList<TabBean> = mutableListOf()
    override var tabBeanList: MutableList<PhotoTeachTabBean> = mutableListOf()
    override var fragmentDataList: MutableList<Fragment> = mutableListOf()

    override fun prepareView() {
        mBinding.tabLayout.setSelectedTabIndicator(null)
        mBinding.tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        mBinding.tabLayout.setTabTextColors(
            Color.parseColor("#b3ffffff"),
            Color.WHITE
        )
        mBinding.tabLayout.tabMargin = 14f.dp
        mBinding.tabLayout.setTabTextPadding(19.dp, 6.dp, 19.dp, 6.dp)
        mBinding.tabLayout.setTabBackground(
            R.drawable.shape_1e1e2c_16dp,
            R.drawable.shape_bg_3872ff_16dp
        )
        mBinding.tabLayout.setTextSize(12f, 14f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
    }

    override fun getTabLayout(): CustomTabLayout {
        return mBinding.tabLayout
    }

    override fun getViewpager(): ViewPager2 {
        return mBinding.viewPager
    }

    override fun getErrorLayout(): SmartRefreshLayout? {
        return mBinding.errorLayout
    }

    override fun initDataCallback() {
        // Observing with the fragment as lifecycle owner ties updates to its lifecycle.
        mViewModel.teachTabLiveData.observe(this) {
            mBinding.loading.visibility = View.GONE
            // On a load error the current pages stay as they are; a toast shows and the error
            // layout's retry calls refreshData.
            if (it.loadError) {
                ToastUtils.showShort("网络异常，请稍后再试")
                showErrorLayout {
                    refreshData()
                }
                return@observe
            }

            hideErrorLayout()
            // When isChange finds no difference from cacheList, only the resumed second-level
            // pages refresh their items, so tabs and child fragments survive a reload.
            val dataIsChange = isChange(it.list, cacheList)
            // 数据一致时不用重建二级页面
            if (!dataIsChange) {
                // 这里要刷新二级页面数据
                fragmentList.forEach { child ->
                    if (child.isResumed) {
                        (child as? PhotoTeachSecondNavigationFragment)?.refreshItemData()
                    }
                }
                return@observe
            }

            // The three lists are cleared in place and refilled, so the same list objects go to
            // setTabData each time.
            tabList.clear()
            fragmentList.clear()
            cacheList.clear()
            cacheList.addAll(it.list)
            // Each top-level bean gives one tab and one page: beans A with children [a1, a2] and B
            // with no childList give tabs A and B, with pages holding [a1, a2] and an empty list,
            // each with its parent id; a null name shows as an empty tab.
            it.list.forEach { bean ->
                val beanList = arrayListOf<PhotoTeachTabBean>()
                bean.childList?.forEach { child ->
                    beanList.add(child)
                }
                tabList.add(TabBean(bean.name ?: ""))
                fragmentList.add(PhotoTeachSecondNavigationFragment.newInstance(beanList, bean.id))
            }

            val tabArray = initTabArray()
            val fragmentArray = initFragmentList()

            setTabData(tabArray, fragmentArray)
            hasGetData = true
        }
    }

    override fun initTabData() {

    }

    override fun initTabArray(): List<TabBean> {
        return tabList
    }

    override fun initFragmentList(): List<Fragment> {
        return fragmentList
    }

    /**
     * loadStatus is ignored; each call asks the view model again and the result arrives through
     * the observer in initDataCallback.
     */
    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getTeachData()
    }

    override fun refreshTabData() {

    }

    override fun setNewTabAndFragmentData() {

    }

    override fun isSameItemCallback(
        newBean: PhotoTeachTabBean,
        oldBean: PhotoTeachTabBean
    ): Boolean {
        // Child lists count as equal when both are null or empty; if only one is, the beans
        // differ; otherwise isChange compares them. Example: new has [x] and old has null, giving
        // false even when every other field matches.
        val childDataIsSameOpt =
            if (newBean.childList.isNullOrEmpty() && oldBean.childList.isNullOrEmpty()) {
                true
            } else 
                if (newBean.childList.isNullOrEmpty()) {
                false
            } else if (oldBean.childList.isNullOrEmpty()) {
                false
            } else {
                !isChange(newBean.childList!!, oldBean.childList!!)
            }
        return newBean.id == oldBean.id
                && newBean.code == oldBean.code
                && newBean.name == oldBean.name
                && newBean.pid == oldBean.pid
                && newBean.tagTypeId == oldBean.tagTypeId
                && newBean.tagTypeName == oldBean.tagTypeName
                && childDataIsSameOpt
    }

    /**
     * Tab text here comes from getTabText, whereas the observer labels tabs with name.
     */
    override fun getTabItemBean(bean: PhotoTeachTabBean): TabBean {
        return TabBean(bean.getTabText())
    }

    // Built as initDataCallback builds each page (this class rebuilds its pages itself and never
    // calls checkTabIsDiff).
    override fun newFragmentFun(bean: PhotoTeachTabBean): Fragment {
        return PhotoTeachSecondNavigationFragment.newInstance(ArrayList(bean.childList ?: emptyList()), bean.id)
    }

    override fun getSameFragmentByTag(
        mFragment: Fragment,
        bean: PhotoTeachTabBean
    ): Boolean {
        // No existing page is ever matched to a bean, so none is reused by tag.
        return false
    }
}
