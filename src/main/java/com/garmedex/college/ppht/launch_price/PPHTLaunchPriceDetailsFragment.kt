/*
 * Shows a paged list of ad spend details, with summary totals above it. loadData forwards the page
 * load status to the view model. initDataCallback observes the result, writes the totals on
 * success or shows a toast on error, then in both cases hands the result to the base class's
 * default paging handler. initView must register the refresh layout, recycler view, adapter and
 * loading view, because that handler relies on them.
 */
package com.garmedex.college.ppht.launch_price

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTLaunchPriceDetailsAdapter
import com.garmedex.college.bean.PPHTLaunchPriceDetailsBean
import com.garmedex.college.databinding.FragmentPPHTLaunchPriceDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTLaunchPriceDetailsViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils

/**
 * 投放消费明细
 */
class PPHTLaunchPriceDetailsFragment :
    PageNewFragment<FragmentPPHTLaunchPriceDetailsBinding, PPHTLaunchPriceDetailsViewModel,
            PPHTLaunchPriceDetailsBean>(R.layout.fragment_p_p_h_t_launch_price_details) {

    /**
     * The one adapter instance is given both to the paging setup and to the empty view.
     */
    private val mPPHTLaunchPriceDetailsAdapter: PPHTLaunchPriceDetailsAdapter by lazy { PPHTLaunchPriceDetailsAdapter() }

    companion object {
        fun newInstance(): PPHTLaunchPriceDetailsFragment {
            val f = PPHTLaunchPriceDetailsFragment()
            val bundle = Bundle()
            // The arguments bundle is empty, so the fragment takes no parameters.
            f.arguments = bundle
            return f
        }
    }

    override fun initDataCallback() {
        mViewModel.mPPHTLaunchPriceDetailsData.observe(this) { t ->
            if (t.loadError) {
                // On error, only the toast is shown, and the totals keep their previous text.
                ToastUtils.showShort(t.localizewdMessage)
            } else {
                t.data?.run {
                    mPPHTLaunchPriceTotalPayBean?.let {
                        // A null sum is displayed as "0".
                        mBinding.totalPayValue.text = it.dailyChargeSum ?: "0"

                        it.adPlatformDailyChargeSumList?.let {
                            for (bean in it) {
                                // Any platformId other than "1" writes the kuaishou total, so if
                                // there are several such entries, the last one wins. For example,
                                // [("1","10"),("2","5")] shows 10 and 5.
                                if (bean.platformId == "1") {
                                    mBinding.douyinTotalPayValue.text = bean.dailyChargeSum ?: "0"
                                } else {
                                    mBinding.kuaishouTotalPayValue.text = bean.dailyChargeSum ?: "0"
                                }
                            }
                        }
                    }

                }
            }
            // Called for both error and success results, so the list and view status are updated
            // either way.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(t)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTLaunchPriceDetailsData(loadStatus)
    }

    override fun initView() {
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mPPHTLaunchPriceDetailsAdapter,
            mBinding.loading,
        )
        mPPHTLaunchPriceDetailsAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.ppht_empty_layout,
                mBinding.recyclerview as ViewGroup, false
            ).apply {
                findViewById<TextView>(R.id.tv_tip).text = "暂无投放消费明细"
            })
    }
}
