/*
 * Shows a live-stream audience leaderboard in one of two modes, chosen by the "index" argument:
 * mode 0 ranks by cumulative audience and mode 1 by effective passenger flow. initView sets the
 * labels and info-dialog click handlers, then hands the refresh layout, list and adapter to the
 * base fragment. On a first load or refresh, loadData fetches the viewer's own rank and the top
 * entry. Every call, including load-more, fetches one page of the ranking. The shown list is
 * capped at 100 rows. Click handlers write dialogTitle and showContent and then call showDialog,
 * which reads both fields, so the writes must come first.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.LiveMyRankActivity
import com.garmedex.aivideo.activity.SingleTopRankActivity
import com.garmedex.aivideo.adapter.LiveAudienceRankingAdapter
import com.garmedex.aivideo.bean.LiveAudienceRankBean
import com.garmedex.aivideo.bean.LiveAudienceTopRankBean
import com.garmedex.aivideo.bean.LiveMyRankBean
import com.garmedex.aivideo.databinding.FragmentAudienceRankLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getDp
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.utils.ToastUtils

/**
 * Binds the audience-rank layout and LiveAudienceRankBean rows to RankBaseFragment, which supplies
 * the paging state used below (current, size, loadStatus, loadMoreEnd, loadFailed, getAdapter).
 */
class LiveAudienceRankFragment :
    RankBaseFragment<FragmentAudienceRankLayoutBinding, LiveAudienceRankBean>(R.layout.fragment_audience_rank_layout) {
    /**
     * Mode selector, overwritten from arguments in initView. initView tests it against 1, while
     * loadData tests it against 0, so any other value gets mode-0 labels but mode-1 requests.
     */
    var index = 0
   /**
    * Dialog body text, filled by a click handler just before showDialog reads it.
    */
   private var showContent:String = ""
    private var dialogTitle = ""
    override fun initView(rootView: View) {
        // A missing arguments bundle or missing key both give 0, the cumulative-audience mode.
        index = arguments?.getInt("index") ?: 0
        if (index == 1) {
            mBinding?.validTime?.text = "直播场次"
            mBinding?.likeBtn?.text = "有效客流"
            mBinding?.allAudience?.text = "有效客流"
            mBinding?.allAudience?.setOnClickListener {
                showIvaToast()
            }
            mBinding?.validTime?.setOnClickListener {
                dialogTitle = "直播场次:"
                showContent = "主播统计时段内，可被收录的直播记录"
                showDialog()
            }
            mBinding?.likeBtn?.setOnClickListener {
                showIvaToast()
            }
        } else {
            mBinding?.allAudience?.setOnClickListener {
                showAllAudienceToast()
            }
            mBinding?.validTime?.setOnClickListener {
                dialogTitle = "有效场次:"
                showContent = "据抖音等平台定义，直播时长超25分钟的才算有效场次，请知悉~"
                showDialog()
            }

            mBinding?.likeBtn?.setOnClickListener {
                showAllAudienceToast()
            }
        }
        // The adapter copies index once when it is created, so changing index afterwards does not
        // change how existing rows render.
        setRefreshViewAndRecyclerView(
            mSmartRefreshLayout = mBinding?.refreshLayout,
            recyclerView = mBinding?.rankListView, adapter = LiveAudienceRankingAdapter(arrayListOf()).apply {
                this.index = this@LiveAudienceRankFragment.index
            }, loading = mBinding?.loading
        )
        mBinding?.singleTopRank?.setOnClickListener {
            SingleTopRankActivity.launch(requireActivity(), index)
        }
        mBinding?.myRank?.setOnClickListener {
            LiveMyRankActivity.launch(
                requireActivity(),
                LiveMyRankActivity.LIVE,
                "$index"
            )
        }
        // Stays unclickable until initMyRank confirms a rank of 100 or better, because the detail
        // screen only makes sense for a ranked viewer.
        mBinding?.myRank?.isClickable = false
    }

    private fun showIvaToast(){
        dialogTitle = "有效客流:"
        showContent = "近期看直播多次 或 问车问价等意向表达明显的观众数统计"
        showDialog()
    }
    private fun showAllAudienceToast(){
        dialogTitle = "累计观众:"
        showContent = "直播有多个入口，累计观众数[不完全]等于创作者后台数据，请知悉~"
        showDialog()
    }
    override fun loadData() {
        if (index == 0) {
            // The my-rank and top-card requests run only when not paging, so scrolling for more
            // rows does not refetch header data.
            if (loadStatus != "LOAD_MORE") {
                NetworkApi.getRetrofit(ApiService::class.java).myLiveRank()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object : BaseObserver<BaseResponse<LiveMyRankBean>>() {
                        override fun onSuccess(response: BaseResponse<LiveMyRankBean>) {
                           initMyRank(response.data)
                        }

                        override fun onFailure(e: Throwable) {
                            mBinding?.myRank?.text = " 我的：加载失败"
                            mBinding?.myRank?.isClickable = false
                            mBinding?.myRank?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            ToastUtils.showShort(e.localizedMessage ?: "获取我的排名数据失败")
                        }
                    })
                // 获取 最佳直播主题 数据
                NetworkApi.getRetrofit(ApiService::class.java).liveAudienceRank()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object : BaseObserver<BaseResponse<LiveAudienceTopRankBean?>>() {
                        override fun onSuccess(response: BaseResponse<LiveAudienceTopRankBean?>) {
                            response.data?.let {
                                prepareGoldInfo(it)
                            }
                        }

                        override fun onFailure(e: Throwable) {
                            ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                        }
                    })
            }
            // 获取 榜上数据
            NetworkApi.getRetrofit(ApiService::class.java).liveAudienceRank(current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<CommonPageBean<LiveAudienceRankBean>>() {
                    override fun onSuccess(response: CommonPageBean<LiveAudienceRankBean>) {
                        // The first lambda compares items with equals. The second compares only
                        // the fields a row displays: author, nickname, dealer, rank, audience and
                        // passenger flow.
                        doWithListData(
                            response.list?.toMutableList(),
                            response.total,
                            response.page_num,
                            { old, new ->
                                old == new
                            },
                            { old, new ->
                                old?.author_id == new?.author_id && old?.nickname == new?.nickname && old?.dealer?.dealer_name == new?.dealer?.dealer_name
                                        && old?.rank == new?.rank && old?.total_audience == new?.total_audience && old?.effective_passenger_flow == new?.effective_passenger_flow
                            }, addListFunction = doWithListData@{ adapter, getList ->
                            // 榜单最多展示 100 条
                            getList.forEach {
                                // Example: the adapter holds 95 rows and a page of 10 arrives.
                                // Five rows are added, the sixth sees 100 and calls loadMoreEnd,
                                // and the labelled return drops the remaining items.
                                if ((adapter?.data?.size ?: 0) < 100) {
                                    adapter?.addData(it)
                                } else {
                                    loadMoreEnd(false)
                                    return@doWithListData
                                }
                            }
                        })
                        // Catches a page that fills the list to exactly 100 without reaching the
                        // else branch. For example, 90 rows plus 10 rows end exactly at the cap,
                        // so the loop never stops early and this check ends paging instead.
                        if ((getAdapter()?.data?.size ?: 0) >= 100) loadMoreEnd(false)
                    }

                    override fun onFailure(e: Throwable) {
                        // Lets the base class reset its refresh or load-more state so the user can
                        // retry.
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        } else {
            // Mirrors the index-0 branch but calls the valid-audience endpoints (myLiveRank1 and
            // liveAudienceValidRank) for both the header and the page.
            if(loadStatus != "LOAD_MORE"){
                NetworkApi.getRetrofit(ApiService::class.java).myLiveRank1()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object : BaseObserver<BaseResponse<LiveMyRankBean>>() {
                        override fun onSuccess(response: BaseResponse<LiveMyRankBean>) {
                            initMyRank(response.data)
                        }

                        // Failure resets the header to a non-clickable state with no arrow, so a
                        // stale rank from an earlier load is not left showing.
                        override fun onFailure(e: Throwable) {
                            mBinding?.myRank?.text = " 我的：加载失败"
                            mBinding?.myRank?.isClickable = false
                            mBinding?.myRank?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            ToastUtils.showShort(e.localizedMessage ?: "获取我的排名数据失败")
                        }
                    })
                // 获取 最佳直播主题 数据
                NetworkApi.getRetrofit(ApiService::class.java).liveAudienceValidRank()
                    .compose(NetworkApi.instance.applySchedulers(this))
                    .subscribe(object : BaseObserver<BaseResponse<LiveAudienceTopRankBean?>>() {
                        override fun onSuccess(response: BaseResponse<LiveAudienceTopRankBean?>) {
                            response.data?.let {
                                prepareGoldInfo(it)
                            }
                        }

                        override fun onFailure(e: Throwable) {
                            ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                        }
                    })
            }
            // 获取 榜上数据
            NetworkApi.getRetrofit(ApiService::class.java).liveAudienceValidRank(current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(object : BaseObserver<CommonPageBean<LiveAudienceRankBean>>() {
                    override fun onSuccess(response: CommonPageBean<LiveAudienceRankBean>) {
                        doWithListData(
                            response.list?.toMutableList(),
                            response.total,
                            response.page_num,
                            { old, new ->
                                old == new
                            },
                            { old, new ->
                                old?.author_id == new?.author_id && old?.nickname == new?.nickname && old?.dealer?.dealer_name == new?.dealer?.dealer_name
                                        && old?.rank == new?.rank && old?.total_audience == new?.total_audience && old?.effective_passenger_flow == new?.effective_passenger_flow
                            }, addListFunction = doWithListData@{ adapter, getList ->
                            // 榜单最多展示 100 条
                            getList.forEach {
                                // Same 100-row cap as the cumulative mode; any items left in the
                                // page are discarded once the cap is reached.
                                if ((adapter?.data?.size ?: 0) < 100) {
                                    adapter?.addData(it)
                                } else {
                                    loadMoreEnd(false)
                                    return@doWithListData
                                }
                            }
                        })
                        // Ends paging when the page lands exactly on 100 rows, as in the other
                        // mode.
                        if ((getAdapter()?.data?.size ?: 0) >= 100) loadMoreEnd(false)
                    }

                    override fun onFailure(e: Throwable) {
                        loadFailed()
                        ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
                    }
                })
        }
    }

    private fun initMyRank(data: LiveMyRankBean?) {
        // A null rank defaults to 101, so it falls into the unranked branch. Rank 100 counts as
        // listed; rank 101 does not.
        if (data != null && (data.rank ?: 101) <= 100) {
            mBinding?.myRank?.isClickable = true
            // The trailing arrow drawable is added only together with clickability, so it appears
            // exactly when tapping opens LiveMyRankActivity.
            mBinding?.myRank?.setCompoundDrawablesWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.rank_next_img), null
            )
            mBinding?.myRank?.text = "我的：第${data.rank}名"
        } else {
            // Clears the arrow that a previous ranked result may have set, because this method can
            // run again on each refresh.
            mBinding?.myRank?.text = "我的：未上榜"
            mBinding?.myRank?.isClickable = false
            mBinding?.myRank?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    /**
     * Builds a new dialog on every call from whatever dialogTitle and showContent currently hold.
     * Both button listeners are empty here.
     */
    private fun showDialog() {
        CommonDialog.Builder(requireActivity()).apply {
            dialogContext = (showContent)
            sureBtnText = ("确认")
            title = (dialogTitle)
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

            }
        }.build().show()
    }

    /**
     * Fills the top-entry card and makes topLayout visible. The card only becomes visible once a
     * non-null top entry has arrived.
     */
    private fun prepareGoldInfo(liveAudienceRankBean: LiveAudienceTopRankBean?) {
        // Both callers already skip null data; this early return repeats that check for any other
        // caller.
        liveAudienceRankBean ?: return
        mBinding?.topLayout?.visibility = View.VISIBLE
        GlideUtils.loadImageAllRound(
            liveAudienceRankBean.cover,
            mBinding?.goldVideoImg,
            8
        )
        mBinding?.goldUserName?.text = liveAudienceRankBean.nickname
        mBinding?.userCompany?.text = liveAudienceRankBean.dealer?.dealer_name
        // A null or whitespace-only title shows the placeholder text instead of a blank line.
        if (liveAudienceRankBean.title.isNullOrBlank()) {
            mBinding?.videoContent?.text = "直播未设置标题.."
        } else {
            mBinding?.videoContent?.text = liveAudienceRankBean.title
        }
        mBinding?.dateValue?.text = liveAudienceRankBean.time_length.toString()
        // A null total_audience is shown as 0.
        val audienceNumber = liveAudienceRankBean.total_audience ?: 0
        // Mode 0 shows cumulative audience with a trailing icon and 1dp padding. Any other index
        // shows effective_passenger_flow, null treated as 0, and leaves the drawables unchanged.
        if (index == 0) {
            mBinding?.allAudienceValue?.text = (audienceNumber).formatNumberAndNumberStyle()
            mBinding?.allAudienceValue?.compoundDrawablePadding = 1.getDp()
            mBinding?.allAudienceValue?.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                ContextCompat.getDrawable(requireActivity(), R.mipmap.operation_add_img), null
            )
        } else {
            mBinding?.allAudienceValue?.text =
                (liveAudienceRankBean.effective_passenger_flow ?: 0).formatNumberAndNumberStyle()
        }
    }

    companion object {
        /**
         * Stores the mode in the arguments bundle, which Android restores when it recreates the
         * fragment; initView reads it back from there.
         */
        fun newInstance(index: Int): LiveAudienceRankFragment {
            val bundle = Bundle()
            bundle.putInt("index", index)
            val fragment = LiveAudienceRankFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
