/*
 * Shows a paged list of expenditure records, one row per release day with two per-source amounts
 * and a total. initView hands the refresh layout, list, adapter and loading view to the base
 * paging logic, and loadData asks the view model for each page. The observer in initDataCallback
 * feeds every result back into the adapter and resets the view state, then prompts about the
 * network when the load failed.
 */
package com.garmedex.aivideo.ppht.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPphtReleaseConsumptionDetailsBinding
import com.garmedex.aivideo.databinding.ItemPphtReleaseConsumptionDetailsBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.PPHTExpenditure
import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.UiUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PPHTReleaseConsumptionDetailsFragment :
    Hilt_PPHTReleaseConsumptionDetailsFragment<FragmentPphtReleaseConsumptionDetailsBinding, PPHTViewModel, PPHTExpenditure>(
        R.layout.fragment_ppht_release_consumption_details
    ) {

    companion object {
        fun newInstance(): PPHTReleaseConsumptionDetailsFragment {
            return PPHTReleaseConsumptionDetailsFragment()
        }
    }

    override fun initView() {
        // Back closes the whole host activity, not just this fragment.
        mBinding.toolbar.setOnBackClick {
            requireActivity().finish()
        }
        prepareDefaultPageViewStatus(
            mBinding.refreshLayout,
            mBinding.rvList,
            adapter,
            mBinding.loading
        )
        setToolbarTopMargin()
    }

    /**
     * Moves the toolbar below the status bar by making its top margin equal to the status bar
     * height.
     */
    private fun setToolbarTopMargin() {
        val hostActivity = requireActivity()

        val statusBarHeight = UiUtils.getStatusBarHeight(hostActivity)
        val layoutParams = mBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        // Reassigning layoutParams requests a new layout; changing the object alone may not.
        mBinding.toolbar.layoutParams = layoutParams
    }

    override fun initDataCallback() {
        mViewModel.expenditureListLiveData.observe(viewLifecycleOwner) {
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(it)
            // The list and view state are reset first even on failure, so the error prompt appears
            // over a settled page.
            if (it.loadError) {
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            }
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // Forces ten rows per page on each request, overriding any size already in the load
        // status.
        loadStatus.pageSize = 10
        mViewModel.getExpenditureList(loadStatus)
    }

    /**
     * Built at construction, so it already exists when initView passes it to the paging setup.
     */
    private val adapter: PPHTReleaseConsumptionDetailsAdapter =
        PPHTReleaseConsumptionDetailsAdapter()

    private class PPHTReleaseConsumptionDetailsAdapter :
        CommonPageAdapter<PPHTExpenditure, ItemPphtReleaseConsumptionDetailsBinding>(R.layout.item_ppht_release_consumption_details) {

        override fun areItemsTheSameFun(
            oldItem: PPHTExpenditure,
            newItem: PPHTExpenditure
        ): Boolean = oldItem.id == newItem.id

        // Uses PPHTExpenditure's equals, so a row whose fields changed under the same id is
        // rebound.
        override fun areContentsTheSameFun(
            oldItem: PPHTExpenditure,
            newItem: PPHTExpenditure
        ): Boolean = oldItem == newItem

        override fun convert(
            holder: BaseDataBindingHolder<ItemPphtReleaseConsumptionDetailsBinding>,
            item: PPHTExpenditure
        ) {
            // Missing amounts show as "0.00" rather than blank.
            val dy = item.expenditureDy ?: "0.00"
            val ks = item.expenditureKs ?: "0.00"
            val all = item.expenditureTotal ?: "0.00"

            holder.dataBinding?.tvDate?.text = item.releaseDay
            holder.dataBinding?.tvDouyin?.text = dy
            holder.dataBinding?.tvKuaishou?.text = ks
            holder.dataBinding?.tvAll?.text = all

            // Ignore repeated clicks for a second after each click
            val itemView = holder.itemView
            itemView.setOnClickListener {
                itemView.isClickable = false
                itemClickFun?.invoke(item)
                itemView.postDelayed({ itemView.isClickable = true }, 1000L)
            }

            val context = holder.itemView.context
            // Even positions get white_a90 and odd ones white_a100, so position 3 gets white_a100.
            // The colour is set on every bind, so recycled rows never keep a stale shade.
            if (holder.adapterPosition == 0 || holder.adapterPosition % 2 == 0) {
                holder.itemView.setBackgroundColor(context.getColor(R.color.white_a90))
            } else {
                holder.itemView.setBackgroundColor(context.getColor(R.color.white_a100))
            }
        }
    }
}
