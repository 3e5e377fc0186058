/*
 * Loads a paged list of teaching items for one category and shows it in a two-column grid.
 * initView reads the fragment arguments and sets up item clicks, the grid layout and the adapter.
 * Each loadData call first runs getCategoryValue, which turns the stored category labels into ids
 * in mShootingRequestBean. It then requests the page given by current and size. New items are
 * added to newGroupLists, the list the adapter was given, so notifyDataSetChanged redraws the
 * grid. setThirdCateGory only stops the third-category argument from being read if it runs before
 * initView.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ShootingTeachingListAdapter
import com.garmedex.aivideo.bean.ShootingRequestBean
import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.garmedex.aivideo.databinding.FragmentShootingTeachingListLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.aivideo.widget.ShootConstanst
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class ShootingTeachingListFragment :
    RankBaseFragment<FragmentShootingTeachingListLayoutBinding, TeachBean>(R.layout.fragment_shooting_teaching_list_layout) {
    private var parentCategoryName: String? = null
    /**
     * Replaced in initView by the argument, which may be null. A null label falls into the else
     * branch of getCategoryValue.
     */
    private var categoryName: String? = "全部"
    private var selectThirdCateGory: String? = null

    companion object {
        fun newInstance(
            parentCategoryName: String?, categoryName: String,
            selectThirdCateGory: String?,
        ): ShootingTeachingListFragment {
            val fragment = ShootingTeachingListFragment()
            val args = Bundle()
            args.putString("parentCategoryName", parentCategoryName)
            args.putString("categoryName", categoryName)
            args.putString("selectThirdCateGory", selectThirdCateGory)
            fragment.arguments = args
            return fragment
        }
    }

    private val mAdapter by lazy {
        ShootingTeachingListAdapter()
    }
    /**
     * When false, initView leaves selectThirdCateGory unset instead of reading it from the
     * arguments.
     */
    var needThreeId = true
    override fun loadData() {
        getCategoryValue()
        Log.e("xx", "setThirdCateGory 2222" + selectThirdCateGory)
        NetworkApi.getRetrofit(ApiService::class.java)
            .getShootingTeachingList(
                current,
                size,
                mShootingRequestBean.firstCategoryId,
                mShootingRequestBean.secondCategoryId,
                selectThirdCateGory?.toInt()
            )
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<CommonPageBean<TeachBean>>>() {
                override fun onSuccess(response: BaseResponse<CommonPageBean<TeachBean>>) {
                    // A response with null data ends the callback here, so the list and the
                    // adapter stay as they were.
                    val pageBean: CommonPageBean<TeachBean> = response.data ?: return
                    // The first lambda compares whole items with ==, and the second matches items
                    // by id. The third adds the page's new items to the list the grid shows.
                    doWithListData(
                        pageBean.list?.toMutableList(),
                        pageBean.total,
                        pageBean.page_num,
                        { oldItem, newItem -> oldItem == newItem },
                        { oldItem, newItem -> oldItem?.id == newItem?.id },
                        { _, newItems -> newGroupLists.addAll(newItems) }
                    )
                    // The grid adapter shows newGroupLists itself (set in initView).
                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailure(e: Throwable) {
                    loadFailed()
                    // Puts the adapter's load-more footer into its failed state; loadFailed alone
                    // does not reach this adapter.
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }

    override fun initView(rootView: View) {
        parentCategoryName = arguments?.getString("parentCategoryName")
        categoryName = arguments?.getString("categoryName")
        if (needThreeId) {
            selectThirdCateGory = arguments?.getString("selectThirdCateGory")
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val teachBean = adapter.getItem(position) as TeachBean
            // A missing id is sent as an empty string.
            CommonAutoServiceLoader.route?.toStudyPreviewSinglePage(
                requireActivity(),
                teachBean.id ?: "",
                14
            )
        }
        // The base helper takes no adapter of this grid's kind: it gets the refresh layout, the
        // list and the loading view, and the adapter shows newGroupLists and asks for the next page.
        setRefreshViewAndRecyclerView(mBinding?.refreshLayout, mBinding?.shootingTeachingList, null, mBinding?.loading)
        // Hands over the shared newGroupLists instance, so later additions in onSuccess appear
        // after notifyDataSetChanged.
        mAdapter.setNewInstance(newGroupLists)
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadMoreData() }
        mBinding?.shootingTeachingList?.let { recyclerView ->
            val lManager = GridLayoutManager(requireActivity().applicationContext, 2)
            lManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The listed view types span both columns and every other type takes one. For
                // example, two ordinary items in a row sit side by side, while one of the special
                // types gets a row to itself.
                override fun getSpanSize(position: Int): Int {
                    // The adapter's special view types take the full row
                    return when (mAdapter.getItemViewType(position)) {
                        1365, 546, 819 -> 2
                        else -> 1
                    }
                }
            }
            recyclerView.layoutManager = lManager
            recyclerView.adapter = mAdapter

        }

    }

    /**
     * Sends the base class's load-more switch to this adapter's module, because the base helper
     * was given no adapter.
     */
    override fun setEnableLoadMore(b: Boolean) {
        mAdapter.loadMoreModule.isEnableLoadMore = b
    }

    /**
     * Also clears any third category already read, so later loads send null for it.
     */
    fun setThirdCateGory() {
        needThreeId = false
        selectThirdCateGory = null
    }

    /**
     * Its starting ids are never sent, because getCategoryValue sets both first and second ids on
     * every load.
     */
    val mShootingRequestBean =
        ShootingRequestBean(ShootConstanst.shootingCar, null, null)

    /**
     * Sets the first id from parentCategoryName and the second id from categoryName; an unmatched
     * label gives null. For example, "人车互动" with "定点" gives shootingHumanCar and
     * shootingHumanCar_fixed, and it drops the third category.
     */
    fun getCategoryValue() {
        mShootingRequestBean.firstCategoryId = when (parentCategoryName) {
            "拍车" -> ShootConstanst.shootingCar
            "人车互动" -> ShootConstanst.shootingHumanCar
            "门店" -> ShootConstanst.shootingStore
            else -> null
        }
        Log.e("xx", "categoryName==" + categoryName)
        // Only "外观" and "内饰" keep selectThirdCateGory. Every other label clears it, so the
        // request's third id becomes null. "跟随" and "运镜" map to the same second id.
        when (categoryName) {
            "外观" -> mShootingRequestBean.secondCategoryId =
                ShootConstanst.shootingCar_outside
            "内饰" -> mShootingRequestBean.secondCategoryId =
                ShootConstanst.shootingCar_inside
            "定点" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingHumanCar_fixed
                selectThirdCateGory = null
            }
            "跟随" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingHumanCar_move
                selectThirdCateGory = null
            }
            "运镜" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingHumanCar_move
                selectThirdCateGory = null
            }
            "展厅" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingStore_inside
                selectThirdCateGory = null
            }
            "外景" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingStore_outside
                selectThirdCateGory = null
            }
            "功能" -> {
                mShootingRequestBean.secondCategoryId =
                    ShootConstanst.shootingStore_function
                selectThirdCateGory = null
            }
            else -> {
                mShootingRequestBean.secondCategoryId = null
                selectThirdCateGory = null
            }
        }

    }

}
