/*
 * Shows the current user's diligence ranking as one list with no paging. initView builds the
 * adapter with the diligent-rank row layout and an empty list. It then gives that adapter to the
 * base class together with the refresh layout, the list and the loading view. loadData calls
 * myDiligentRank(3) and passes the returned list, which may be null, to doWithNoPageListData. On
 * failure it calls loadFailed and shows the error text.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ShortVideoMyRankListBaseAdapter
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.aivideo.databinding.FragmentShortVideoDiligentMyRankListLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class ShortVideoDiligentMyRankListFragment :
    RankBaseFragment<FragmentShortVideoDiligentMyRankListLayoutBinding, ShortVideoMyRankBean>(R.layout.fragment_short_video_diligent_my_rank_list_layout) {
    companion object {
        fun newInstance(
        ): ShortVideoDiligentMyRankListFragment {
            val fragment = ShortVideoDiligentMyRankListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    var adapter: ShortVideoMyRankListBaseAdapter? = null
    var userName: String? = null
    var dealerName: String? = null

    override fun initView(rootView: View) {
        // Starts empty; rows only arrive through doWithNoPageListData after a load.
        adapter = ShortVideoMyRankListBaseAdapter(R.layout.diligent_rank_item_layout, ArrayList())
        adapter?.adapterIndex = 2

        setRefreshViewAndRecyclerView(
            mBinding?.refreshLayout,
            mBinding?.rankListView,
            adapter,
            mBinding?.loading
        )
    }

    override fun loadData() {
        NetworkApi.getRetrofit(ApiService::class.java)
            .myDiligentRank(3)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<BaseResponse<List<ShortVideoMyRankBean>?>>() {
                override fun onSuccess(response: BaseResponse<List<ShortVideoMyRankBean>?>) {
                    // The first lambda compares whole items with ==. The second treats two rows as
                    // matching only when rank, author id, author name, dealer name, item count and
                    // frequency are all equal, so a change in any one of them makes the rows
                    // differ.
                    doWithNoPageListData(
                        response.data,
                        { oldItem, newItem -> oldItem == newItem },
                        { oldItem, newItem ->
                            oldItem?.rank_ing == newItem?.rank_ing
                                    && oldItem?.author_id == newItem?.author_id
                                    && oldItem?.author_name == newItem?.author_name
                                    && oldItem?.dealer_name == newItem?.dealer_name
                                    && oldItem?.item_count == newItem?.item_count
                                    && oldItem?.frequency == newItem?.frequency
                        }
                    )

                }

                override fun onFailure(e: Throwable) {
                    loadFailed()
                    // Shows the exception's localized message, or the fixed fallback text when
                    // that message is null.
                    ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                }
            })
    }

}
