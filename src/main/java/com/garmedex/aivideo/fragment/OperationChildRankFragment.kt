/*
 * Shows one of two paged ranking lists, chosen by an integer "index" argument. Index 0 loads the
 * operationRank list and gives the first header an icon and an explanatory dialog. Any other index
 * loads the private-message rank list and keeps only entries ranked 100 or better. newInstance
 * stores the index in the arguments, initView reads it and hands the views and adapter to
 * RankBaseFragment, and loadData uses it to pick the endpoint. Each page then goes to
 * doWithListData with lambdas that compare items.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.OperationRankingAdapter
import com.garmedex.aivideo.bean.OperationRankBean
import com.garmedex.aivideo.databinding.FragmentOperationChildRankLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.getDp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class OperationChildRankFragment :
    RankBaseFragment<FragmentOperationChildRankLayoutBinding, OperationRankBean>(R.layout.fragment_operation_child_rank_layout) {
    /**
     * 0 selects the first list and any other value selects the second; loadData reads it, so it
     * must already hold the value from the arguments.
     */
    var index = 0
    private var dialogTitle: String = ""
    private var showContent: String = ""
    override fun initView(rootView: View) {
        // With no arguments, or no "index" key, the value falls back to 0 and the first list is
        // shown.
        index = arguments?.getInt("index") ?: 0
        if (index == 0) {
            mBinding?.tv1?.text = "话务量"
            // The sort icon sits at the right end of the header text, and the end margin is
            // widened to getDp(83) only in this branch.
            mBinding?.tv1?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.rank_sort_img
                ), null
            )
            (mBinding?.tv1?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd =
                getDp(83)
            // The click stores the dialog title and body first, because showDialog reads these two
            // fields when it builds the dialog.
            mBinding?.tv1?.setOnClickListener {
                dialogTitle = "话务量:"
                showContent = "此统计的是短视频评论中价值问询的量，请知悉~"
                showDialog()
            }
            mBinding?.likeBtn?.text = "平均响应"
        } else {
            mBinding?.tv1?.text = "人数"
            mBinding?.likeBtn?.text = "平均响应"
        }
        // The adapter starts empty and setIndex tells it which list's rows it is binding.
        val adapter = OperationRankingAdapter(ArrayList())
        adapter.setIndex(index)
        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.rankListView,
            adapter,
            mBinding?.loading
        )
    }

    /**
     * Builds a CommonDialog from the current dialogTitle and showContent; both button listeners
     * are empty, so the buttons add no behaviour of their own.
     */
    private fun showDialog() {
        val builder =
            CommonDialog.Builder(requireActivity())
        builder.dialogContext = (showContent)
        builder.sureBtnText = ("确认")
        builder.title = (dialogTitle)
        builder.cancelBtnClickListener = {
        }
        builder.sureBtnClickListener = { }
        builder.build().show()
    }

    override fun loadData() {
        if (index == 0) {
            // current and size are the paging values kept by the base class, and the first
            // argument is always 1 here.
            NetworkApi.getRetrofit(ApiService::class.java)
                .operationRank(1, current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<CommonPageBean<OperationRankBean>>() {
                    override fun onSuccess(response: CommonPageBean<OperationRankBean>) {
                        // The first lambda treats items as the same only when they are equal; the
                        // second reports unchanged content when the listed fields match, including
                        // telephone.
                        doWithListData(response.list?.toMutableList(), response.total, response.page_num,
                            { oldItem, newItem ->
                                oldItem == newItem
                            },
                            { oldItem, newItem ->
                                oldItem?.author_id == newItem?.author_id && oldItem?.rank_ing == newItem?.rank_ing
                                        && oldItem?.author_name == newItem?.author_name && oldItem?.dealer_name == newItem?.dealer_name && oldItem?.average_time == newItem?.average_time
                                        && oldItem?.telephone == newItem?.telephone && oldItem?.author_cover == newItem?.author_cover
                            }
                        )
                    }

                    // loadFailed resets the list's loading state, and the toast falls back to
                    // fixed text when the error has no message.
                    override fun onFailure(e: Throwable) {
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        } else {
            NetworkApi.getRetrofit(ApiService::class.java)
                .operationPrivateMsgRank(current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<CommonPageBean<OperationRankBean>>() {
                    override fun onSuccess(response: CommonPageBean<OperationRankBean>) {
                        // Content is compared on private_letter_count_di instead of telephone, and
                        // a third lambda replaces the default append step.
                        doWithListData(response.list?.toMutableList(), response.total, response.page_num,
                            { oldItem, newItem ->
                                oldItem == newItem
                            },
                            { oldItem, newItem ->
                                oldItem?.author_id == newItem?.author_id && oldItem?.rank_ing == newItem?.rank_ing
                                        && oldItem?.author_name == newItem?.author_name && oldItem?.dealer_name == newItem?.dealer_name && oldItem?.average_time == newItem?.average_time
                                        && oldItem?.private_letter_count_di == newItem?.private_letter_count_di && oldItem?.author_cover == newItem?.author_cover
                            },
                            { adapter, newData ->
                                //只添加排名前100的数据，遇到排名超过100的即停止加载更多
                                for (d in newData) {
                                    // A null rank counts as 101, so it falls past the cutoff; for
                                    // ranks 99, 100, 101 the first two are added, then load-more
                                    // ends.
                                    if ((d.rank_ing ?: 101) <= 100) {
                                        adapter?.addData(d)
                                    } else {
                                        loadMoreEnd(false)
                                        // This leaves only the lambda, so every item after the
                                        // first one ranked above 100 is dropped.
                                        return@doWithListData
                                    }
                                }
                            }
                        )
                        // Checks the whole page again, whichever path doWithListData took, so any
                        // page holding a rank above 100 ends load-more.
                        if (response.list?.any { (it.rank_ing ?: 101) > 100 } == true) {
                            loadMoreEnd(false)
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        }
    }

    companion object {
        /**
         * Puts the index into a new Bundle, which initView reads back from the arguments.
         */
        fun newInstance(index: Int): OperationChildRankFragment {
            val fragment = OperationChildRankFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

}
