/*
 * Hosts the filter picker: a TabLayout of categories bound to a ViewPager2 of per-category pages,
 * fed by the view model. Category data arrives through mCategoriesLiveData, which swaps the
 * adapter data and rebuilds the tab mediator. Picking an item arrives through mFilterItemLiveData,
 * clears the other categories and forwards the uuid to fragmentCallback. When
 * mInitSelectClipDataLiveData emits true, the host's current clip is asked for its uuid, and the
 * matching tab and item are selected. fragmentCallback must be set by the host for any apply or
 * restore to reach it.
 */
package com.pelnedex.business.simple.filter

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.pelnedex.business.simple.effect.EffectItemVM
import com.pelnedex.business.utils.logI
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.business.databinding.FragmentEffectFilterBinding
import com.sdk.common.BaseVBFragment

/**
 * 滤镜选择Fragment
 */
internal class FilterItemSelectFragment :
    BaseVBFragment<FragmentEffectFilterBinding, EffectItemVM>() {
    /**
     * When this is null, applies and restores are silently skipped.
     */
    var fragmentCallback: IFragmentItemCallback? = null

    private val TAG = "FilterItemSelectFragmen"
    /**
     * This is kept so the old binding can be detached before a rebuild and in onDestroy.
     */
    private var mMediator: TabLayoutMediator? = null

    private val mAdapter by lazy {
        FilterFragmentAdapter(fragment = this)
    }
    /**
     * Filled by onConfigureTab so initSelectItemView can find a tab by its category-id tag.
     */
    private var tabs: MutableList<TabLayout.Tab>? = mutableListOf()

    companion object {
        //region New instance
        fun newInstance(): FilterItemSelectFragment {
            val fragment = FilterItemSelectFragment()
            return fragment
        }
        //endregion
    }

    override fun bindingInflate(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentEffectFilterBinding.inflate(inflater, container, false)

    override fun initView() {
        mBinding.apply {
            vFilter.apply {
                // -1 is ViewPager2's default limit, so pages are built lazily. Selections for
                // unbuilt pages rely on the adapter's remembered state.
                offscreenPageLimit = -1
                adapter = mAdapter
            }

            // The empty uuid tells the host no filter applies. The posted null is ignored by the
            // mFilterItemLiveData observer.
            ivUnselected.setOnClickListener {
                this@FilterItemSelectFragment.logI("unSelected is clicked")
                fragmentCallback?.onItemApply("")
                mAdapter.cancelAllItemSelect()
                mViewModel.mFilterItemLiveData.postValue(null)
            }

            // Both views stay hidden until the first category result decides which one to show.
            vFilter.isVisible = false
            tvNotNetworkTips.isVisible = false
        }
    }

    override fun initData() {
        mViewModel.run {
            Log.i(TAG, "initData: ")
            // 第一步：获取滤镜的分类数据
            getFilterCategories(2)
            // These hasObservers guards stop a repeated initData from registering duplicate
            // observers.
            if (!mCategoriesLiveData.hasObservers()) {
                mCategoriesLiveData.observe(this@FilterItemSelectFragment, Observer { list ->
                    if (list.isNullOrEmpty()) {
                        mBinding.vFilter.isVisible = false
                        mBinding.tvNotNetworkTips.isVisible = true
                        return@Observer
                    }
                    mBinding.apply {
                        vFilter.isVisible = true
                        tvNotNetworkTips.isVisible = false
                        // The old mediator must be detached before the adapter data changes.
                        // attach() below then calls onConfigureTab once per category, refilling
                        // tabs.
                        mMediator?.detach()
                        // 第二步：设置适配器
                        mAdapter.replaceData(list)
                        // Swiping is disabled, so pages change only through the tabs.
                        vFilter.isUserInputEnabled = false
                        tabs?.clear()
                        // 第三步：绑定 TabLayout 与 ViewPager2
                        mMediator = TabLayoutMediator(
                            tabCategory,
                            vFilter,
                            object : TabLayoutMediator.TabConfigurationStrategy {
                                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                                    this@run.logI("tab ${list[position].name}")
                                    tab.text = list[position].name
                                    Log.i(TAG, "initData: text:${tab.text}")
                                    // The tag holds the category id, which initSelectItemView
                                    // matches against findFilterCategories.
                                    tab.tag = list[position].id
                                    tabs?.add(tab)
                                }

                            }
                        ).apply { attach() }
                    }
                })
            }

            if (!mFilterItemLiveData.hasObservers()) {
                // pair.first is the category id kept selected, and pair.second.id is the uuid sent
                // to the host. Null posts from unselect are skipped.
                mFilterItemLiveData.observe(this@FilterItemSelectFragment, Observer { pair ->
                    pair?.let {
                        mAdapter.cancelAllItemSelect(pair.first)
                        fragmentCallback?.onItemApply(pair.second.id)
                    }
                })
            }

            if (!mInitSelectClipDataLiveData.hasObservers()) {
                mInitSelectClipDataLiveData.observe(this@FilterItemSelectFragment, Observer {
                    Log.i(TAG, "mInitSelectClipDataLiveData initData: $it")
                    // The intensity is only logged downstream; only the uuid drives the selection.
                    if (it) {
                        val uuidAndIntensityPair = fragmentCallback?.getCurrentClipData()
                        val uuid = uuidAndIntensityPair?.first
                        val intensity = uuidAndIntensityPair?.second
                        initSelectItemView(uuid, intensity)
                    }
                })
            }
        }
    }

    fun getFilterCategory() {
        // When the fragment is not resumed, no request is made.
        if (isResumed) {
            mViewModel.getFilterCategories(2)
        }
    }

    /**
     * This does the same clearing as the unselect button, but without calling onItemApply.
     */
    fun cancelAllItemSelect() {
        mAdapter.cancelAllItemSelect()

        mViewModel.mFilterItemLiveData.postValue(null)
    }

    fun initSelectItemView(uuid: String?, intensity: Float?) {
        // A null or empty uuid returns early, leaving any current selection untouched.
        if (TextUtils.isEmpty(uuid)) {
            return
        }
        Log.i(TAG, "initSelectItemView: uuid:$uuid")
        Log.i(TAG, "initSelectItemView: intensity:$intensity")
        // 每次切换都先取消选择
        mAdapter.cancelAllItemSelect()
        // For example, if the uuid belongs to category "12", the tab tagged "12" is selected. The
        // adapter then remembers ("12", uuid) and marks the page, whether it is cached now or
        // created later.
        val categoryId = mViewModel.findFilterCategories(uuid)
        Log.i(TAG, "initSelectItemView: categoryId:$categoryId")
        tabs?.let {
            for (tab in it) {
                if (tab.tag == categoryId) {
                    mBinding.tabCategory.selectTab(tab)
                    // A "-1" result may still select a tab tagged "-1", but no item is marked.
                    if (categoryId != "-1") {
                        mAdapter.selectItemForView(categoryId, uuid)
                    }
                }
            }
        }

    }

    fun setUnselectEnable(enable: Boolean) {
        Log.i(TAG, "setUnselectEnable: enable:$enable")
        mBinding.ivUnselected.isEnabled = enable
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
    }

    override fun onDestroy() {
        // The mediator is detached so the TabLayout and pager are unbound before teardown.
        mMediator?.detach()
        super.onDestroy()
    }

    /**
     * Because && binds tighter than ||, the flag is true when typeId is the remembered category,
     * or when data is non-empty and the current page's id equals typeId. For example,
     * selectCategory "-1", current page id "5" and typeId "5" give true.
     */
    fun getFilterDataListForFirstTypeBeanFromLocal(typeId: String) {
        mViewModel.getFilterDataListForFirstTypeBeanFromLocal(
            typeId,
            mAdapter.selectCategory == typeId || mAdapter.data.isNotEmpty() && mAdapter.data[mBinding.vFilter.currentItem].id == typeId
        )
    }

    fun requestInitSelectItem() {
        if (isResumed) {
            // This only runs while resumed; otherwise the call does nothing.
            mViewModel.initSelectItem()
        }
    }

    /**
     * onItemApply receives "" when the user clears the filter. getCurrentClipData returns the
     * clip's uuid and intensity, either of which may be null.
     */
    interface IFragmentItemCallback {
        fun onItemApply(uuid: String?)

        fun getCurrentClipData(): Pair<String?, Float?>
    }
}
