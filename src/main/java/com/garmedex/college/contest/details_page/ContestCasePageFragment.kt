/*
 * Shows a contest's cases in a two-column grid, filtered by a car series and a tag picked from two
 * bottom wheel popups. Loading first asks the view model for the filter categories. When they
 * arrive, both popups get their lists, the first tag is preselected if no tag text is shown yet,
 * and the case list is requested with the current activity, series and tag ids. Each list result
 * marks the items whose id equals the "is_using" value stored in MMKV, reports to the host, which
 * must be a ContestDetailsPageActivity, and then goes to the paging adapter. On each resume the
 * mark moves if that stored value has changed.
 */
package com.garmedex.college.contest.details_page

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.college.R
import com.garmedex.college.adapter.ContestCasePageAdapter
import com.garmedex.college.bean.Category
import com.garmedex.college.bean.ContestCasePageBean
import com.garmedex.college.bean.Series
import com.garmedex.college.contest.viewmodel_respository.ContestDetailsPageViewModel
import com.garmedex.college.databinding.FragmentContestCasePageBinding
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.dialog.CommonBottomWheelPopup
import com.garmedex.common.utils.GridSpacingItemDecoration
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.widget.LinearSpacingItemDecoration
import com.garmedex.network.MMKVUtils

class ContestCasePageFragment :
    PageNewFragment<FragmentContestCasePageBinding, ContestDetailsPageViewModel, ContestCasePageBean>(
        R.layout.fragment_contest_case_page
    ) {


    //活动id
    val activityId: String? by lazy {
        // Read once on first access from the bundle built by newInstance; it is null if the
        // fragment was created without arguments.
        arguments?.getString("activityId")
    }


    /*车系id*/
    private var selectCarCategoryId: String? = null

    /*标签id*/
    private var selectTagCategoryId: String? = null


    //车系选择弹窗
    val carCategoryPopup: CommonBottomWheelPopup<Series> by lazy {
        val popupWindow =
            CommonBottomWheelPopup<Series>(requireActivity())
        // Picking a series makes it the series filter and reloads the list.
        popupWindow.selectTagCategoryListener = {
            selectCarCategory(it)
        }

        // Closing the popup puts back the collapsed arrow icon that the click handler in initView
        // swapped out.
        popupWindow.dismissListener = {
            mBinding.selectCarCategory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.create_category_img
                ),
                null
            )
        }
        popupWindow
    }


    //标签选择弹窗
    val tagCategoryPopup: CommonBottomWheelPopup<Category> by lazy {
        val popupWindow =
            CommonBottomWheelPopup<Category>(requireActivity())
        // The popup's selected position is passed along so that selectTagCategory can show
        // position 0 dimmed.
        popupWindow.selectTagCategoryListener = {
            selectTagCategory(it, popupWindow.tagCategorySelectPosition)
        }
        popupWindow.dismissListener = {
            mBinding.selectCategory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.create_category_img
                ),
                null
            )
        }
        popupWindow
    }


    private val mContestCasePageAdapter: ContestCasePageAdapter by lazy {
        ContestCasePageAdapter()
    }

    //列表上下间隔
    val mLinearSpacingItemDecoration: LinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(14, false, false, false, true)
    }

    override fun initDataCallback() {
        // On success the popups get fresh lists and the list is reloaded; on error only a toast is
        // shown and the list is made visible, so no list request follows.
        mViewModel.mContestCaseCategoryData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
                mBinding.recyclerview.visibility = View.VISIBLE
            } else {
                val categoryData = it.data
                if (categoryData != null) {
                    carCategoryPopup.setDataList(categoryData.seriesList)
                    tagCategoryPopup.setDataList(categoryData.categoryList)

                    if (categoryData.categoryList.isNotEmpty()) {
                        // The first tag is preselected only while the tag text is blank, so a
                        // later reload keeps the user's choice. For example, a first load with
                        // tags [A, B] shows A and filters by A's id.
                        if (mBinding.selectCategory.text.isNullOrBlank()) {
                            mBinding.selectCategory.text = categoryData.categoryList[0].categoryName
                            selectTagCategoryId = categoryData.categoryList[0].id
                        }
                    }
                }

                // This runs even when data is null, and then uses whatever series and tag ids are
                // already held.
                justRefreshListData()

            }

        }

        mViewModel.mContestCasePageData.observe(this) {
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            }

            // The lazy local reads MMKV only on the first comparison, so an empty list never reads
            // it.
            val isUsingIdGet: String? by lazy {
                MMKVUtils.defaultMMKV()?.decodeString("is_using")
            }
            // Items are only set to using here and never cleared. Clearing happens in setNearUse.
            for (mTemplateBean in it.list) {
                if (mTemplateBean.id == isUsingIdGet) {
                    mTemplateBean.isUsing = true
                }
            }

            mBinding.recyclerview.visibility = View.VISIBLE

            (requireActivity() as ContestDetailsPageActivity).refreshCallback(it.loadError)

            // The base class helper receives the result together with the default adapter.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }


    /**
     * Holds the stored "is_using" id that setNearUse last applied. It starts as null, so the first
     * resume that finds a stored value marks that item.
     */
    var isUsingId: String? = null

    override fun loadData(loadStatus: LoadStatusBean) {
        // Only the categories are fetched here. The list request follows from the category
        // observer, so every load goes through the categories first.
        mViewModel.getContestCaseCategoryData(activityId)
    }

    override fun initView() {
        // Registers the recycler, adapter and loading view with the base class, using a two-column
        // grid.
        prepareDefaultPageViewStatus(
            null,
            mBinding.recyclerview,
            mContestCasePageAdapter,
            mBinding.loading,
            layoutManager = GridLayoutManager(requireContext(), 2)
        )
        mBinding.recyclerview.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                16,
                false,
                false
            )
        )

        // Items with a null id do nothing. guideshootType 1 opens the case detail page and any
        // other value opens the template detail page. If the route service is null, no page opens.
        mContestCasePageAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mContestCasePageAdapter.data[position]

            if (item.id != null) {
                if (item.guideshootType == 1) {
                    CommonAutoServiceLoader.route?.toCaseDetailPage(
                        requireActivity(),
                        item.id,
                        24,
                        0,
                        null
                    )
                } else {
                    CommonAutoServiceLoader.route?.toAETemplateDetailPage(
                        requireActivity(),
                        item.id,
                        24
                    )
                }

            }

        }

        // The arrow switches to its selected icon before the popup shows, and the popup's
        // dismissListener switches it back.
        mBinding.selectCarCategory.setOnSingleClickListener {
            mBinding.selectCarCategory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(), R.mipmap.create_category_is_select_img
                ),
                null
            )
            carCategoryPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
        }

        mBinding.selectCategory.setOnSingleClickListener {
            mBinding.selectCategory.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(), R.mipmap.create_category_is_select_img
                ),
                null
            )

            tagCategoryPopup.showAtLocation(mBinding.viewGroup, Gravity.BOTTOM, 0, 0)
        }

        // Resets the series state when the view is built. This first touch of carCategoryPopup
        // also creates it.
        selectAll()
        // "All" clears only the series filter; the tag filter stays.
        mBinding.allCategory.setOnSingleClickListener {
            selectAll()
            justRefreshListData()
        }
    }


    /*选择所有*/
    private fun selectAll() {
        mBinding.allCategory.isSelected = true
        mBinding.selectCarCategory.isSelected = false
        selectCarCategoryId = null
        mBinding.allCategory.setTextColor(Color.parseColor("#ffffff"))
        mBinding.selectCarCategory.setTextColor(Color.parseColor("#99ffffff"))
        // Sets the series wheel back to its first entry so that reopening it does not show a
        // series that is no longer applied.
        carCategoryPopup.tagCategorySelectPosition = 0
        mBinding.selectCarCategory.text = "选择车系"
    }


    /*选择标签*/
    private fun selectTagCategory(mCategory: Category, tagCategorySelectPosition: Int) {
        // Position 0, which is also the entry preselected after categories load, shows dimmed and
        // unselected. Any other position is shown highlighted.
        if (tagCategorySelectPosition == 0) {
            mBinding.selectCategory.setTextColor(Color.parseColor("#99ffffff"))
            mBinding.selectCategory.isSelected = false
        } else {
            mBinding.selectCategory.setTextColor(Color.parseColor("#ffffff"))
            mBinding.selectCategory.isSelected = true
        }
        mBinding.selectCategory.text = mCategory.categoryName
        selectTagCategoryId = mCategory.id
        justRefreshListData()
    }


    /*刷新列表*/
    private fun justRefreshListData() {
        // Passes the base class's load status together with the current ids; a null id is sent as
        // is.
        mViewModel.getContestCasePageData(
            mLoadStatusBean,
            activityId,
            selectCarCategoryId,
            selectTagCategoryId
        )
    }

    /*选择车系*/
    private fun selectCarCategory(mSeries: Series) {
        // A series choice and "all" exclude each other, so choosing a series drops the highlight
        // from "all".
        mBinding.allCategory.isSelected = false
        mBinding.allCategory.setTextColor(Color.parseColor("#99ffffff"))
        mBinding.selectCarCategory.isSelected = true
        mBinding.selectCarCategory.text = mSeries.name
        mBinding.selectCarCategory.setTextColor(Color.parseColor("#ffffff"))
        selectCarCategoryId = mSeries.id
        justRefreshListData()

    }

    override fun onResume() {
        super.onResume()


        // This runs on every resume, so a change to the stored id made on another page shows up
        // here.
        setNearUse()

    }

    private fun setNearUse() {
        val isUsingIdGet = MMKVUtils.defaultMMKV()?.decodeString("is_using")
        // Work happens only when the stored id differs from the one last applied.
        if (isUsingId != isUsingIdGet) {
            var isUsePosition = -1
            var isUsePositionGet = -1
            // One pass clears the old item and marks the new one. For example, old id "a" at index
            // 2 and stored id "b" at index 5 set item 2 to false and item 5 to true, then refresh
            // rows 2 and 5 with the payload "change".
            mContestCasePageAdapter.data?.forEachIndexed { index, mTemplateBean ->
                if (mTemplateBean.id == isUsingId) {
                    isUsePosition = index
                    mTemplateBean.isUsing = false
                }
                if (mTemplateBean.id == isUsingIdGet) {
                    isUsePositionGet = index
                    mTemplateBean.isUsing = true
                }
            }

            if (isUsePosition != -1) mContestCasePageAdapter.notifyItemChanged(
                isUsePosition,
                "change"
            )
            if (isUsePositionGet != -1) mContestCasePageAdapter.notifyItemChanged(
                isUsePositionGet,
                "change"
            )
            // The id is recorded even if neither item was found in the current data.
            isUsingId = isUsingIdGet
        }
    }

    companion object {
        /**
         * Stores the id under the same "activityId" key that the activityId property reads.
         */
        fun newInstance(activityId: String?): ContestCasePageFragment {
            val fragment = ContestCasePageFragment()
            val bundle = Bundle()
            bundle.putString("activityId", activityId)
            fragment.arguments = bundle
            return fragment
        }
    }

}

/*点击后在 delayMillis 内禁止再次点击*/
private inline fun View.setOnSingleClickListener(
    delayMillis: Long = 1000L,
    crossinline onClick: (View) -> Unit
) {
    setOnClickListener {
        // Clicks are turned off before onClick runs, so further taps are ignored until postDelayed
        // turns them back on after delayMillis, 1000 ms by default.
        isClickable = false
        onClick(it)
        postDelayed({ isClickable = true }, delayMillis)
    }
}
