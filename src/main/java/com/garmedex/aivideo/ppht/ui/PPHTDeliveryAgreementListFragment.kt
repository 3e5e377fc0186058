/*
 * Shows the user's delivery agreements as a paged, refreshable list. initView hands the refresh
 * layout, list, adapter and loading view to the base paging helpers. The base calls loadData,
 * which asks PPHTViewModel for pages of 10. Each LiveData result goes back to the adapter through
 * initDataCallback. Tapping a row opens the agreement's detail screen, and a CLOSE_PAGE event on
 * RxBus finishes the host activity; that subscription lives from initView until onDestroy.
 */
package com.garmedex.aivideo.ppht.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPphtDeliveryAgreementListBinding
import com.garmedex.aivideo.databinding.ItemPphtDeliveryAgreementBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.PPHTAdAgreement
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.UiUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable

/**
 * Description: 投放协议
 */
@AndroidEntryPoint
class PPHTDeliveryAgreementListFragment : Hilt_PPHTDeliveryAgreementListFragment<FragmentPphtDeliveryAgreementListBinding, PPHTViewModel, PPHTAdAgreement>(R.layout.fragment_ppht_delivery_agreement_list) {

    /**
     * Created in initView and disposed in onDestroy, so the close callback stops once the fragment
     * is destroyed.
     */
    private lateinit var rxDispose: Disposable

    private val adapter = DeliveryAgreementAdapter()

    override fun initView() {
        mBinding.toolbar.setOnBackClick {
            requireActivity().finish()
        }

        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvList,
            adapter,
            mBinding.loading
        )

        // The empty view is changed only when it already has a child; its first child is searched,
        // and a missing tip or picture view is skipped through the null-safe calls.
        adapter.emptyLayout?.takeIf { it.childCount != 0 }?.get(0)?.apply {
            findViewById<TextView>(R.id.tv_tip)?.text = "暂无投放协议"
            findViewById<ImageView>(R.id.iv_empty_pic)?.setImageResource(R.mipmap.ic_ppht_tfxy_no_data)
        }

        adapter.setItemClickMethod {
            // Rows with a null agreementId do nothing on tap.
            it.agreementId?.let {
                PPHTDeliveryAgreementDetailActivity.launch(requireActivity(), it)
            }
        }

        setToolbarTopMargin()

        // Captured once so the callback can finish this activity without calling requireActivity
        // later, which throws once the fragment is detached.
        val activity = requireActivity()
        // Receives every RxBean event of this class; only CLOSE_PAGE acts, and errors reach an
        // empty handler.
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<String>().javaClass, {
            when (it.event) {
                CLOSE_PAGE -> activity.finish()
            }
        }, {})
    }

    /**
     * Sets the toolbar's top margin to the status bar height; the cast requires the toolbar's
     * parent to be a ConstraintLayout.
     */
    private fun setToolbarTopMargin() {
        val statusBarHeight = UiUtils.getStatusBarHeight(requireActivity())
        val lp = mBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = statusBarHeight
        // Reassigning the params is what makes the view lay out again with the new margin.
        mBinding.toolbar.layoutParams = lp
    }

    override fun initDataCallback() {
        // Bound to the view lifecycle, so emissions stop when the view is destroyed, even if the
        // fragment lives on.
        mViewModel.adAgreementListLiveData.observe(viewLifecycleOwner) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)

            // The page data is applied first, so a failed load still resets the list state before
            // the network prompt.
            if (it.loadError)
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Overrides any page size in the incoming state, so each request asks for 10 rows.
        loadStatus.pageSize = 10
        mViewModel.getAdAgreementList(loadStatus)
    }

    companion object {
        const val CLOSE_PAGE = "close_delivery_agreement_page"
        fun newInstance(): PPHTDeliveryAgreementListFragment {
            return PPHTDeliveryAgreementListFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rxDispose.dispose()
    }

    /**
     * Binds the fee and cycle text for each agreement and reports taps through itemClickFun.
     */
    class DeliveryAgreementAdapter : CommonPageAdapter<PPHTAdAgreement, ItemPphtDeliveryAgreementBinding>(R.layout.item_ppht_delivery_agreement) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemPphtDeliveryAgreementBinding>,
            item: PPHTAdAgreement
        ) {
            holder.dataBinding?.tvDeliveryCycle?.text = "投放周期：${item.startDeliveryCycle}-${item.endDeliveryCycle}"
            holder.dataBinding?.tvDeliveryFee?.text = "投放费用：${item.expense}元"

            // Each bind attaches a fresh listener that disables the row for 1000 ms after a tap,
            // so a quick double tap opens the detail screen once.
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                private val delayTime: Long = 1000

                override fun onClick(clickedView: View) {
                    clickedView.isClickable = false
                    itemClickFun?.invoke(item)
                    clickedView.postDelayed(
                        { clickedView.isClickable = true },
                        delayTime
                    )
                }
            })
        }

        override fun areItemsTheSameFun(oldItem: PPHTAdAgreement, newItem: PPHTAdAgreement): Boolean {
            // Rows are matched by agreementId; two rows with null ids count as the same row.
            return oldItem.agreementId == newItem.agreementId
        }

        override fun areContentsTheSameFun(oldItem: PPHTAdAgreement, newItem: PPHTAdAgreement): Boolean {
            // Uses equals, so a matched row is redrawn only when the objects differ.
            return oldItem == newItem
        }
    }
}
