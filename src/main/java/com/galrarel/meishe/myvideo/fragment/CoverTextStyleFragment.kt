/*
 * Builds a cover-text style panel: a horizontal list of caption fonts above a tab strip and a
 * pager that holds one text-style child page. Tapping a font selects that row and passes its
 * IBaseInfo to the FragmentColorCallback. The same callback is handed to the child page when the
 * page is created. setCallback must run before initView, because initFragment copies colorCallback
 * into the child only once. Two listeners, one for each direction, keep the tabs and the pager
 * pages in step.
 */
package com.galrarel.meishe.myvideo.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.view.CustomViewPager
import com.galrarel.meishe.base.view.MSNoPreloadViewPager
import com.galrarel.meishe.base.view.decoration.ItemDecoration
import com.sdk.meishesdk.interf.IBaseInfo
import com.galrarel.meishe.myvideo.activity.iview.FragmentColorCallback
import com.galrarel.meishe.myvideo.fragment.adapter.CaptionFontAdapter
import com.galrarel.meishe.myvideo.manager.MenuDataManager
import com.google.android.material.tabs.TabLayout
import com.sdk.business.R

class CoverTextStyleFragment : BaseFragment() {
    /**
     * Built lazily so that resources is read only once the fragment is in use; both arguments come
     * from dimension resources, and the second is truncated to Int.
     */
    private val mAdapter: CaptionFontAdapter by lazy {
        CaptionFontAdapter(
            resources.getDimension(R.dimen.sp_px_30),
            resources.getDimension(R.dimen.dp_px_195).toInt()
        )
    }
    private lateinit var mRvFontList: RecyclerView
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: CustomViewPager
    private lateinit var mPagerAdapter: FragmentPagerAdapter
    /**
     * Tab titles only; the pager's page count comes from fragments, so this list and fragments
     * must be the same length for tab positions to match pages.
     */
    private val tabList: List<String> by lazy {
        listOf(
            "文本"
        )
    }
    private var colorCallback: FragmentColorCallback? = null
    private var mStyleTextFragment: CoverTextStyleTextFragment? = null

    override fun bindLayout(): Int {
        return R.layout.fragment_cover_text_style
    }

    override fun onLazyLoad() {
    }

    /**
     * Steps run in order: the font list is set up first, then initFragment must run before
     * initViewPager, because the pager adapter reads fragments.
     */
    override fun initView(rootView: View?) {
        rootView?.run {
            mRvFontList = findViewById(R.id.rv_font_list)
            var linearLayoutManager =
                LinearLayoutManager(this@CoverTextStyleFragment.context, LinearLayoutManager.HORIZONTAL, false)
            mRvFontList.layoutManager = linearLayoutManager
            mRvFontList.addItemDecoration(
                ItemDecoration(
                    10,
                    10
                )
            )
            mRvFontList.adapter = mAdapter
            mAdapter.setOnItemClickListener(object :
                BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // The row is marked selected first; the item is forwarded only when it is
                    // non-null and a callback is set, otherwise the tap only changes the
                    // selection.
                    mAdapter.selected(position)
                    val info: IBaseInfo? = mAdapter.getItem(position) as IBaseInfo?
                    info?.run {
                        colorCallback?.font(info)
                    }
                }
            })
            // Preselects the first row when the view is set up.
            mAdapter.selected(0)
            mTabLayout = findViewById(R.id.tab_layout)
            mViewPager = findViewById(R.id.viewPager)
            initFragment()
            mViewPager.setScanScroll(false)
            mViewPager.setOffscreenPageLimit(0)
            initTabLayout()
            initViewPager()
            initListener()
        }
    }

    /**
     * A tab selection moves the pager, and a page selection selects the matching tab. getTabAt
     * returns null for a page with no tab, and the safe call skips that case.
     */
    private fun initListener() {
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewPager.setCurrentItem(tab.position)
            }
        })

        mViewPager.setOnPageChangeListener(object : MSNoPreloadViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mTabLayout.getTabAt(position)?.select()
            }
        })
    }

    private fun initTabLayout() {
        mTabLayout.removeAllTabs()
        if (null == tabList) {
            return
        }
        for (tab in tabList) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab))
        }
    }

    private fun initViewPager() {
        // The adapter is created once per fragment instance and reused if the view is rebuilt; it
        // reads fragments on each call, so it sees whichever list initFragment assigned last.
        if (!::mPagerAdapter.isInitialized) {
            mPagerAdapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        }
        mViewPager.adapter = mPagerAdapter
    }

    private fun initFragment() {
        // Each call creates a new child page and gives it the callback held at that moment; a
        // later setCallback does not reach this page.
        var mStyleTextFragment = CoverTextStyleTextFragment()
        this.mStyleTextFragment = mStyleTextFragment
        this.mStyleTextFragment?.run {
            setCallback(colorCallback)
        }
        fragments = mutableListOf(
            mStyleTextFragment!!
        )
    }

    /**
     * Loads the font list only while a context is available; the rows come from MenuDataManager.
     */
    override fun initData() {
        context?.run {
            mAdapter.setNewData(MenuDataManager.getCaptionFontList(context))
        }
    }

    /**
     * Stores the receiver for font and color events; call it before view setup so the child page
     * also receives it.
     */
    fun setCallback(colorCallback: FragmentColorCallback) {
        this.colorCallback = colorCallback
    }
}
