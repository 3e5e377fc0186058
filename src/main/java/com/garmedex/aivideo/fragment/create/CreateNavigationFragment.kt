/*
 * Builds the creation screen's tab bar and pager of CreateItemFragment pages from the tab groups
 * that CreateViewModel emits, plus a separate label that stands for the first tab. The tab-bean,
 * fragment-matching and diff callbacks turn each CreateTabBean into a tab and a page.
 * initDataCallback observes the LiveData, fills in each bean's tag list and passes the groups on.
 * It also jumps once to the group flagged to show first. prepareView and prepareViewpager keep the
 * first-tab label, its indicator and the search icon matched to the pager.
 */
package com.garmedex.aivideo.fragment.create

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.TemplateSearchActivity
import com.garmedex.aivideo.bean.CreateTabBean
import com.garmedex.aivideo.bean.Tag
import com.garmedex.aivideo.databinding.CreateTabLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.tablayout.CustomTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateNavigationFragment : Hilt_CreateNavigationFragment<CreateTabLayoutBinding, CreateViewModel, CreateTabBean>(R.layout.create_tab_layout) {

    /**
     * Index of the last group whose isShowFirst is 1, or 0 if none is; it is applied only on the
     * first emission.
     */
    var initPosition = 0
    /**
     * Cleared on the first emission, so later refreshes keep the user's current page.
     */
    var first = true

    /**
     * A page is reused only if it is a CreateItemFragment whose custom tag equals the bean id; no
     * other fragment type ever matches.
     */
    override fun getSameFragmentByTag(mFragment: Fragment, bean: CreateTabBean): Boolean {
        return if (mFragment is CreateItemFragment) {
            mFragment.getCustomTag() == bean?.id
        } else {
            false
        }
    }

    /**
     * Hot tabs get a 26x13 dp hot icon at the end-top corner, offset by 2 and -7 dp; all other
     * tabs are text only.
     */
    override fun getTabItemBean(bean: CreateTabBean): CustomTabLayout.TabBean {
        return if (bean.getEndTopImgEnable()) {
            CustomTabLayout.TabBean(
                bean.getTabText(),
                CustomTabLayout.TabImgBean(R.mipmap.hot_icon, getDp(26), getDp(13), CustomTabLayout.Location.EndTop, getDp(2), getDp(-7))
            )
        } else {
            CustomTabLayout.TabBean(bean.getTabText())
        }
    }

    /**
     * Two beans count as the same only if name, id, isShowFirst, isHotspotTag and the tag lists
     * all match, with tags compared by categoryName and id.
     */
    override fun isSameItemCallback(newBean: CreateTabBean, oldBean: CreateTabBean): Boolean {
        return newBean.name == oldBean.name
                && newBean.id == oldBean.id
                && newBean.isShowFirst == oldBean.isShowFirst
                && newBean.isHotspotTag == oldBean.isHotspotTag
                && CommonPageAdapter.isSameList(oldBean.tag_list, newBean.tag_list)
        { newTagBean, oldTagBean -> return@isSameList newTagBean.categoryName == oldTagBean.categoryName && newTagBean.id == oldTagBean.id }
    }

    override fun newFragmentFun(newBean: CreateTabBean): Fragment {
        // The page gets the bean's tag list after initDataCallback has appended the categories to
        // it.
        return CreateItemFragment.newInstance(newBean?.id, newBean?.tag_list)
    }

    override fun initDataCallback(dataCallback: (loadError: Boolean, totalList: List<CreateTabBean>?) -> Unit) {
        // The observer is bound to this fragment's lifecycle; each emission edits the beans in
        // place before dataCallback sees them.
        mViewModel.createTabLiveData.observe(this) {
            mBinding.loading.visibility = View.GONE
            // every tab's tag list also gets the shared category list appended
            it.data?.guideshootGroupList?.forEachIndexed { index, createTabBean ->
                if (index == 0) {
                    // The first group's name goes on the separate first-tab label.
                    mBinding.firstTabText.text = createTabBean.name
                }
                if (createTabBean.isShowFirst == 1) {
                    initPosition = index
                }
                // A null or empty list is replaced by a new ArrayList, so the addAll below always
                // has a mutable list.
                if (createTabBean.tag_list.isNullOrEmpty()) {
                    createTabBean.tag_list = ArrayList<Tag>()
                }
                val categoryList = it.data?.categoryList ?: arrayListOf()
                // The filter uses ===, so when the same bean objects are emitted again, categories
                // already added are skipped. For example, 2 tags plus 3 new category objects gives
                // 5 tags.
                createTabBean.tag_list?.let { tags -> tags.addAll(categoryList.filter { category -> tags.none { tag -> tag === category } }) }
            }
            it.data?.guideshootGroupList?.forEachIndexed { index, createTabBean ->
                if (createTabBean.isShowFirst == 1) {
                    initPosition = index
                }
            }
            dataCallback.invoke(it.loadError, it.data?.guideshootGroupList)
            if (first) {
                first = false
                // The two nested posts defer this step until the tab layout's and pager's queued
                // work has run. The jump to initPosition therefore follows the list passed to
                // dataCallback, and it has no animation.
                mBinding.tabLayout.post {
                    mBinding.viewPager.post {
                        mBinding.viewPager.setCurrentItem(initPosition, false)
                        mBinding.tabLayout.selectPosition = (initPosition)
                        mBinding.tabLayout.refreshTabText()
                    }
                }
            }

            // The search icon is shown only when the load succeeded.
            if (!it.loadError) {
                mBinding.ivSearch.visibility = View.VISIBLE
            } else {
                mBinding.ivSearch.visibility = View.GONE
            }
        }
    }

    override fun refreshTabData() {
        // The new groups arrive through the createTabLiveData observer set up in initDataCallback.
        mViewModel.getCreateTab()
    }

    override fun finishFreshDataCallback(loadError: Boolean) {
    }

    override fun getTabLayout(): CustomTabLayout = mBinding.tabLayout
    override fun getViewpager(): ViewPager2 = mBinding.viewPager
    override fun getErrorLayout(): SmartRefreshLayout = mBinding.errorLayout

    override fun prepareView() {
        // While the pager scrolls (true), the first-tab background and indicator are hidden. When
        // it settles, the indicator shows only on page 0 and the background comes back.
        mBinding.tabLayout.viewPagerScrollListener = {
            if (it) {
                mBinding.firstTabTextLayout.background = null
                mBinding.firstTabIndicator.visibility = View.GONE
            } else {
                if (mBinding.viewPager.currentItem == 0) {
                    mBinding.firstTabIndicator.visibility = View.VISIBLE
                } else {
                    mBinding.firstTabIndicator.visibility = View.GONE
                }
                mBinding.firstTabTextLayout.background = ContextCompat.getDrawable(requireActivity(), R.mipmap._first_tab_text_bg)
            }
        }

        mBinding.tabLayout.tabMargin = (getDp(20).toFloat())
        mBinding.tabLayout.setTextSize(16f, 16f)
        mBinding.tabLayout.setTabTextStyle(Typeface.NORMAL, Typeface.BOLD)
        // The first argument is semi-transparent white for unselected tabs and the second is white
        // for the selected one; onPageSelected reuses this pair for the first-tab label.
        mBinding.tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), Color.WHITE)
        val firstTabTextLayout = mBinding.firstTabTextLayout
        // ignore further clicks for one second after a click
        firstTabTextLayout.setOnClickListener {
            firstTabTextLayout.isClickable = false
            mBinding.viewPager.setCurrentItem(0, true)
            firstTabTextLayout.postDelayed({ firstTabTextLayout.isClickable = true }, 1000L)
        }
        mBinding.tabLayoutCompanion.visibility = View.VISIBLE
        mBinding.firstTabTextLayout.visibility = View.VISIBLE
        // Links the companion view to the tab layout it accompanies.
        mBinding.tabLayoutCompanion.mCustomTabLayout = (mBinding.tabLayout)
    }

    override fun prepareViewpager() {
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Mirrors the tab layout's styling on the first-tab label: white and bold on page
                // 0, dim and normal on any other page.
                if (position == 0) {
                    mBinding.firstTabText.setTextColor(Color.WHITE)
                } else {
                    mBinding.firstTabText.setTextColor(Color.parseColor("#99ffffff"))
                }
                mBinding.firstTabText.typeface =
                    if (position == 0) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        })
        mBinding.ivSearch.setOnClickListener {
            TemplateSearchActivity.launch(requireContext())
        }
    }
}
