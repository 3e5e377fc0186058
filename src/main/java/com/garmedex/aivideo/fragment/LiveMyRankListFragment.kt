/*
 * Shows the signed-in user's own live-stream ranking in one of two modes, chosen by an "index"
 * argument that newInstance stores. initView reads the mode, builds the adapter and hands the
 * views to the base class. loadData then sets up the header labels and click handlers for that
 * mode and requests a single ranking record. It feeds that record to the base class as a one-item
 * list. The hint handlers write the shared showContent and then call showDialog, which reads it.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.LiveMyRankingAdapter
import com.garmedex.aivideo.bean.LiveMyRankBean
import com.garmedex.aivideo.databinding.FragmentMyRankListLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.dp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class LiveMyRankListFragment :
    RankBaseFragment<FragmentMyRankListLayoutBinding, LiveMyRankBean>(R.layout.fragment_my_rank_list_layout) {
    /**
     * Mode flag: 0 uses myLiveRank, 1 uses myLiveRank1; any other value matches no branch in
     * loadData, so no header setup or request happens.
     */
    private var index = 0
    private fun showAllAudienceToast() {
        showContent = "直播有个入口，累计观众数[不完全]等于创作者后台数据，请知悉~"
        showDialog()
    }

    override fun initView(rootView: View) {
        // Falls back to mode 0 when no arguments or key are present, so a fragment not built
        // through newInstance behaves as mode 0.
        index = arguments?.getInt("index") ?: 0
        val adapter = LiveMyRankingAdapter(mutableListOf())
        // The adapter gets the same mode so its rows can match the header chosen in loadData.
        adapter.index = index
        // The refresh layout, list and loading view go to the base class, which drives refresh and
        // list updates with this adapter.
        setRefreshViewAndRecyclerView(mBinding?.refreshLayout, mBinding?.rankListView, adapter, mBinding?.loading)
    }

    override fun loadData() {
        when (index) {
            0 -> {
                mBinding?.likeBtn?.text = "累计观众"
                // Only mode 0 attaches hint dialogs to the header; mode 1 sets no click listeners.
                mBinding?.workerTv?.setOnClickListener {
                    showContent = "据抖音等平台定义，直播时长超25分钟的才算有效场次，请知悉~"
                    showDialog()
                }
                mBinding?.likeBtn?.setOnClickListener { showAllAudienceToast() }
                // applySchedulers receives this fragment, so the request is tied to it before
                // subscribing.
                NetworkApi.getRetrofit(ApiService::class.java).myLiveRank()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object :BaseObserver<BaseResponse<LiveMyRankBean>>(){
                        override fun onSuccess(response: BaseResponse<LiveMyRankBean>) {
                            // The API returns one record, not a page; it is wrapped in a
                            // one-element list, and null data becomes an empty list. The first
                            // lambda compares whole items with ==, the second only author_id,
                            // nickname, dealer name, rank and total_audience.
                            doWithNoPageListData(response.data?.let { mutableListOf(it) }?: mutableListOf(),
                                {oldItem ,newItem -> (oldItem == newItem)},
                                {oldItem ,newItem ->
                                    oldItem?.author_id == newItem?.author_id && oldItem?.nickname == newItem?.nickname
                                            && oldItem?.dealer?.dealer_name == newItem?.dealer?.dealer_name
                                            && oldItem?.rank == newItem?.rank && oldItem?.total_audience ==newItem?.total_audience})
                        }

                        override fun onFailure(e: Throwable) {
                            // Lets the base class show its failed state, then toasts the error
                            // message or a fallback text.
                            loadFailed()
                            ToastUtils.showShort(e.localizedMessage?:"获取榜单数据失败")
                        }

                    })
            }
            1 -> {
                // Mode 1 relabels the header, clears both views' drawables and moves their end
                // margins; reassigning layoutParams makes the views lay out again.
                mBinding?.workerTv?.text = "直播场次"
                //更新drawable
                mBinding?.workerTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                //更新marginEnd
                mBinding?.workerTv?.layoutParams =
                    (mBinding?.workerTv?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = 93.dp
                    }
                //更新drawable
                mBinding?.workerTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                mBinding?.likeBtn?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                mBinding?.likeBtn?.text = "有效客流"
                //更新marginEnd
                mBinding?.likeBtn?.layoutParams =
                    (mBinding?.likeBtn?.layoutParams as ConstraintLayout.LayoutParams).apply {
                        marginEnd = 22.dp
                    }
                //更新drawable
                mBinding?.likeBtn?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Same single-record handling as mode 0, but from the second endpoint.
                NetworkApi.getRetrofit(ApiService::class.java).myLiveRank1()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object :BaseObserver<BaseResponse<LiveMyRankBean>>(){
                        override fun onSuccess(response: BaseResponse<LiveMyRankBean>) {
                            doWithNoPageListData(response.data?.let { mutableListOf(it) }?: mutableListOf(),
                                {oldItem ,newItem -> (oldItem == newItem)},
                                {oldItem ,newItem ->
                                    oldItem?.author_id == newItem?.author_id && oldItem?.nickname == newItem?.nickname
                                            && oldItem?.dealer?.dealer_name == newItem?.dealer?.dealer_name
                                            && oldItem?.rank == newItem?.rank && oldItem?.total_audience ==newItem?.total_audience})
                        }

                        override fun onFailure(e: Throwable) {
                            loadFailed()
                            ToastUtils.showShort(e.localizedMessage?:"获取榜单数据失败")
                        }

                    })
            }
        }
    }
    //弹窗提示内容
    private var showContent = ""
    /**
     * Shows whatever showContent holds, so callers must set it first. Both button listeners are
     * empty.
     */
    private fun showDialog() {
        CommonDialog.Builder(requireActivity()).apply {
            dialogContext = showContent
            sureBtnText = "确认"
            cancelBtnClickListener = {
            }
            sureBtnClickListener = {
            }
        }.build().show()
    }

    companion object {
        /**
         * Stores the mode under "index", the key initView reads.
         */
        fun newInstance(index: Int): LiveMyRankListFragment {
            val bundle = Bundle()
            bundle.putInt("index", index)
            return LiveMyRankListFragment().apply {
                arguments = bundle
            }
        }
    }
}
