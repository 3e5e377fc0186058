/*
 * Shows the balance totals above a paged list of balance details. loadData asks the view model for
 * a page. The view model publishes the result on mPPHTBalanceDetailsData, and the observer fills
 * the total and per-platform labels before passing the same result to the paging base class. The
 * base class updates the adapter and the refresh and loading views that initView registers. An app
 * bar offset listener turns the scroll distance into an alpha value and sends it to the host
 * activity.
 */
package com.garmedex.college.ppht.balance

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.garmedex.college.R
import com.garmedex.college.adapter.PPHTBalanceDetailsAdapter
import com.garmedex.college.bean.PPHTBalanceDetailsBean
import com.garmedex.college.databinding.FragmentPPHTBalanceDetailsBinding
import com.garmedex.college.ppht.viewmodel_respository.PPHTBalanceDetailsViewModel
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.LinearSpacingItemDecoration
import kotlin.math.abs

class PPHTBalanceDetailsFragment :
    PageNewFragment<FragmentPPHTBalanceDetailsBinding, PPHTBalanceDetailsViewModel, PPHTBalanceDetailsBean>(
        R.layout.fragment_p_p_h_t_balance_details
    ) {

    companion object {
        fun newInstance() = PPHTBalanceDetailsFragment().apply {
            arguments = Bundle()
        }
    }

    private val mPPHTBalanceDetailsAdapter by lazy {
        PPHTBalanceDetailsAdapter()
    }

    /**
     * A single lazy instance, so the remove-then-add in initView can never leave two copies on the
     * list.
     */
    val mLinearSpacingItemDecoration by lazy {
        LinearSpacingItemDecoration(3, false, false, false, true)
    }


    override fun initDataCallback() {
        mViewModel.mPPHTBalanceDetailsData.observe(this) {
            // On an error only a toast is shown, but control still reaches the paging update
            // below.
            if (it.loadError) {
                ToastUtils.showShort(it.localizewdMessage)
            } else {
                val data = it.data
                if (data != null) {
                    val totalBalanceDetailsBean = data.mPPHTTotalBalanceDetailsBean
                    if (totalBalanceDetailsBean != null) {
                        // A missing balance is shown as the placeholder "00.00".
                        mBinding.balanceValueTv.text = totalBalanceDetailsBean.balance ?: "00.00"
                        val list = totalBalanceDetailsBean.list
                        if (list != null) {
                            for (item in list) {
                                // Items with platformId "1" fill the first label, and every other
                                // id fills the second. If several items share a label, the last
                                // one wins.
                                if (item.platformId == "1") {
                                    mBinding.douyinBalance.text = item.balance ?: "00.00"
                                } else {
                                    mBinding.kuaishouBalance.text = item.balance ?: "00.00"
                                }
                            }
                        }
                    }
                }
            }
            // This runs on both error and success, so the base class can reset the refresh and
            // loading state in either case.
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        mViewModel.getPPHTBalanceDetailsData(loadStatus)
    }

    override fun initView() {
        resetImmersionBarTransparent(mBinding.statusView)
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.recyclerview,
            mPPHTBalanceDetailsAdapter, mBinding.loading
        )
        // Removing the decoration first keeps exactly one on the RecyclerView if initView runs
        // again.
        mBinding.recyclerview.removeItemDecoration(mLinearSpacingItemDecoration)
        mBinding.recyclerview.addItemDecoration(mLinearSpacingItemDecoration)
        mPPHTBalanceDetailsAdapter
            .setEmptyView(layoutInflater.inflate(R.layout.ppht_empty_layout, mBinding.recyclerview, false).apply {
                findViewById<TextView>(R.id.tv_tip).text = "暂无余额明细"
            })
        initScrollChangeTopLayoutBg()

    }

    // Fades the activity's title background in as the app bar scrolls up
    private fun initScrollChangeTopLayoutBg() {
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            Log.e("xx", "verticalOffset==$verticalOffset")
            // The offset is zero or negative as the bar collapses. A scroll of half of getDp(44)
            // gives 0.5, and anything of getDp(44) or more is clamped to 1.
            var unit = abs(verticalOffset).toFloat() / getDp(44)
            unit = if (unit > 1f) 1f
            else if (unit < 0f) 0f else unit
            // requireActivity throws if the fragment is detached. A host other than
            // PPHTBalanceDetailsActivity gets no alpha update.
            val activity = requireActivity()
            if (activity is PPHTBalanceDetailsActivity)
                activity.setAlpha(unit)
        }
    }
}
