/*
 * Shows a paged, refreshable top-rank list, and which list it shows depends on the index argument.
 * newInstance stores the index, and initView reads it back before wiring the refresh layout, list
 * and adapter into the base fragment. loadData uses the index to pick one of two endpoints and to
 * set what the header label's info dialog says. Both requests report to one shared observer, which
 * passes each page to doWithListData, caps the list at 100 rows, and on failure calls loadFailed
 * and shows a toast.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.SingleTopRankAdapter
import com.garmedex.aivideo.bean.SingleTopRankBean
import com.garmedex.aivideo.databinding.FragmentSingleRankLayoutBinding
import com.garmedex.aivideo.http.ApiService
import com.garmedex.common.dialog.CommonDialog
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class SingleTopRankFragment :
    RankBaseFragment<FragmentSingleRankLayoutBinding, SingleTopRankBean>(R.layout.fragment_single_rank_layout) {

    companion object {
        /**
         * The index goes into the arguments under "index" so that initView can read it back after
         * the fragment is recreated.
         */
        fun newInstance(index: Int): SingleTopRankFragment {
            val fragment = SingleTopRankFragment()
            val params = Bundle()
            params.putInt("index", index)
            fragment.arguments = params
            return fragment
        }
    }

    /**
     * Defaults to 0, so a fragment without arguments loads the audience list.
     */
    private var index: Int = 0
    val mAdapter by lazy { SingleTopRankAdapter() }

    /**
     * Both fields are set just before showDialog, which reads them when it builds the dialog.
     */
    var showContent :String = ""
    var dialogTitle :String = ""

    val observer: BaseObserver<CommonPageBean<SingleTopRankBean?>> =
        object : BaseObserver<CommonPageBean<SingleTopRankBean?>>() {
            override fun onSuccess(response: CommonPageBean<SingleTopRankBean?>) {
                // Nulls are dropped from the page first. The first lambda compares items with ==,
                // the second compares the listed fields one by one, and the third appends the new
                // items.
                doWithListData(response.list?.filterNotNull()?.toMutableList(), response.total,response.page_num, { o, n -> o == n }, { o, n ->
                    o?.author_id == n?.author_id &&
                    o?.dealer_name == n?.dealer_name &&
                    o?.nickname == n?.nickname &&
                    o?.room_id == n?.room_id &&
                    o?.time == n?.time &&
                    o?.title == n?.title &&
                    o?.total_audience == n?.total_audience &&
                    o?.type == n?.type
                }, { adapter, datas ->
                    // The list is capped at 100 entries
                    for (data in datas) {
                        // Example: with 95 rows held and a page of 10, five rows are added, then
                        // the check reaches 100, ends load-more and drops the rest.
                        if ((adapter?.data?.size ?: 0) >= 100) {
                            loadMoreEnd(false)
                            break
                        }else {
                            adapter?.addData(data)
                        }
                    }
                })
                // This also ends load-more when the loop finishes without hitting its check, e.g.
                // 90 rows plus a page of exactly 10.
                if ((getAdapter()?.data?.size ?: 0) >= 100) loadMoreEnd(false)
            }

            override fun onFailure(e: Throwable) {
                loadFailed()
                // The fixed text is used when the exception has no message.
                ToastUtils.showShort(e.localizedMessage ?: "获取榜单数据失败")
            }
        }

    override fun loadData() {
        if (index == 0) {
            // Click is disabled for a second to avoid opening the dialog twice
            mBinding?.value1?.setOnClickListener {
                it.isClickable = false
                dialogTitle = "累计观众:"
                showContent ="直播有多个入口，累计观众数[不完全]等于创作者后台数据，请知悉~"
                showDialog()
                it.postDelayed({
                    it.isClickable = true
                },1000)
            }
            NetworkApi.getRetrofit(ApiService::class.java)
                .getGatherTheAudienceSingleTopRankList(current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(observer)
        } else {
            // Only this branch relabels the header; index 0 keeps the text from the layout.
            mBinding?.value1?.text = "有效客流"
            mBinding?.value1?.setOnClickListener {
                it.isClickable = false
                dialogTitle = "有效客流:"
                showContent ="近期看直播多次 或 问车问价等意向表达明显的观众数统计"
                showDialog()
                it.postDelayed({
                    it.isClickable = true
                },1000)
            }
            NetworkApi.getRetrofit(ApiService::class.java)
                .getEffectivePassengerFlowSingleTopRankList(current, size)
                .compose(NetworkApi.instance.applySchedulers(this))
                .subscribe(observer)
        }
    }

    /**
     * Both button listeners are empty, so either button just closes the dialog through
     * CommonDialog's own handling.
     */
    private fun showDialog(){
        CommonDialog.Builder(requireActivity()).apply {
            dialogContext = showContent
            sureBtnText = "确认"
            title = dialogTitle
            cancelBtnClickListener = {

            }
            sureBtnClickListener = {

            }
        }
            .build()
            .show()
    }

    override fun initView(rootView: View) {
        index = arguments?.getInt("index", 0) ?: 0
        setRefreshViewAndRecyclerView(mBinding?.refreshLayout, mBinding?.singleTopRankList, mAdapter,mBinding?.loading)
    }



}
