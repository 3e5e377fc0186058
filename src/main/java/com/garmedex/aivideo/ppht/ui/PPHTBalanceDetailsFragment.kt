/*
 * Shows an account's balance figures above a paged list of balance entries, under a toolbar that
 * fades in as the content scrolls. newInstance puts a BalanceVO into the arguments, and initView
 * writes its amounts out once. loadData asks the view model for ten entries per page. Each result
 * that arrives on adBalanceListLiveData is handed to the base-class paging helper together with
 * BalanceDetailsAdapter, which was registered earlier through prepareDefaultPageViewStatus.
 */
package com.garmedex.aivideo.ppht.ui

import android.os.Bundle
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.FragmentPphtBalanceDetailsBinding
import com.garmedex.aivideo.databinding.ItemPphtBalanceDetailsBinding
import com.garmedex.aivideo.ppht.viewmodel.PPHTViewModel
import com.garmedex.aivideo.util.NetworkUtil
import com.garmedex.common.bean.dto.PPHTAdBalance
import com.garmedex.common.bean.dto.PPHTHome
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.UiUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import android.graphics.Color

import dagger.hilt.android.AndroidEntryPoint

/**
 * PPHT 账户余额详情 Fragment
 */
@AndroidEntryPoint
class PPHTBalanceDetailsFragment : Hilt_PPHTBalanceDetailsFragment(R.layout.fragment_ppht_balance_details) {

    /**
     * The same adapter instance goes to prepareDefaultPageViewStatus and later receives every
     * page, so it must not be replaced after initView.
     */
    private val adapter = BalanceDetailsAdapter()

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
        mBinding.nsvContent.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 滚动超过20dp时顶部栏完全不透明，否则按滚动距离渐变
            val maxHeight = getDp(20)
            if (scrollY > maxHeight) {
                mBinding.viewToolbar.alpha = 1f
                mBinding.flStatusBar.alpha = 1f
            } else {
                // scrollY equal to maxHeight still lands here and yields exactly 1. For example,
                // if maxHeight were 60 px, a scrollY of 30 gives 0.5.
                val alpha = (scrollY.toFloat() / maxHeight)
                mBinding.viewToolbar.alpha = alpha
                mBinding.flStatusBar.alpha = alpha
            }
        }
        // Both bars start fully transparent, which matches the alpha for scrollY 0 before any
        // scroll event arrives.
        mBinding.viewToolbar.alpha = 0f
        mBinding.flStatusBar.alpha = 0f
        setToolbarTopMargin()
        setBalanceInfo()
    }

    private fun setToolbarTopMargin() {
        val statusBarHeight = UiUtils.getStatusBarHeight(requireActivity())
        // 顶部栏位于状态栏下方
        (mBinding.flToolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = statusBarHeight
            mBinding.flToolbar.layoutParams = this
        }
        // 详情标题与顶部栏的间距
        (mBinding.tvAccountBalanceLabel.layoutParams as LinearLayout.LayoutParams).apply {
            topMargin = getDp(44) + statusBarHeight + getDp(19)
            mBinding.tvAccountBalanceLabel.layoutParams = this
        }
        // 状态栏占位高度
        (mBinding.flStatusBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = statusBarHeight
            mBinding.flStatusBar.layoutParams = this
        }
    }

    override fun initDataCallback() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        // The page data is applied first, then loadError is checked on the same bean.
        mViewModel.adBalanceListLiveData.observe(viewLifecycleOwner) { bean ->
            setPageAdapterDataAndResetViewStatusWithDefaultAdapter(bean)
            if (bean.loadError) {
                // 显示网络异常状态
                NetworkUtil.showNetworkErrorIfNeed(requireActivity())
            }
        }
    }

    private fun setBalanceInfo() {
        arguments?.getParcelable<PPHTHome.BalanceVO>(BALANCE)?.also {
            // A missing amount shows as 0.0 instead of null. Double.toString prints 100 as 100.0
            // and 12.5 as 12.5.
            val accountBalance = it.accountBalance ?: 0.0
            val accountBalanceDy = it.accountBalanceDy ?: 0.0
            val accountBalanceKs = it.accountBalanceKs ?: 0.0
            mBinding.tvAccountBalance.text = accountBalance.toString()
            mBinding.tvAccountBalanceDouyin.text = accountBalanceDy.toString()
            mBinding.tvAccountBalanceKuaishou.text = accountBalanceKs.toString()
        }
    }

    override fun loadData(loadStatus: LoadStatusBean) {
        // apply changes the caller's LoadStatusBean in place, so the caller's object also carries
        // pageSize 10 afterwards.
        mViewModel.getAdBalanceList(loadStatus.apply {
            pageSize = 10
        })
    }

    companion object {
        /**
         * Must match the key that setBalanceInfo reads from the arguments.
         */
        private const val BALANCE = "BalanceVO"

        fun newInstance(balanceVO: PPHTHome.BalanceVO) = PPHTBalanceDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BALANCE, balanceVO)
            }
        }
    }

    /**
     * Entries are treated as the same item when their ids match and as unchanged only when equals
     * holds. An entry whose fields change under the same id is redrawn instead of being inserted
     * as new.
     */
    class BalanceDetailsAdapter :
        CommonPageAdapter<PPHTAdBalance, ItemPphtBalanceDetailsBinding>(R.layout.item_ppht_balance_details) {
        override fun areItemsTheSameFun(
            oldItem: PPHTAdBalance,
            newItem: PPHTAdBalance
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSameFun(
            oldItem: PPHTAdBalance,
            newItem: PPHTAdBalance
        ): Boolean {
            return oldItem == newItem
        }

        override fun convert(
            holder: BaseDataBindingHolder<ItemPphtBalanceDetailsBinding>,
            item: PPHTAdBalance
        ) {
            holder.dataBinding?.tvTitle?.text = item.originText
            holder.dataBinding?.tvContent?.text = item.expenditureDay
            // Shows the amount as a debit by string concatenation, so an expenditure of 50
            // displays as -50.
            holder.dataBinding?.tvBalance?.text = "-" + item.expenditure
            holder.itemView.apply {
                // 防止重复点击，1秒后恢复可点击
                setOnClickListener {
                    isClickable = false
                    itemClickFun?.invoke(item)
                    postDelayed({ isClickable = true }, 1000)
                }
            }
            // Origin 1 gets white_a40, and every other value, including unknown ones, gets the
            // fixed parsed color. Both branches set a color, so a recycled row never keeps the
            // previous row's color.
            when (item.origin) {
                1 -> {
                    holder.dataBinding?.tvTitle?.setTextColor(context.getColor(R.color.white_a40))
                }
                else -> {
                    holder.dataBinding?.tvTitle?.setTextColor(Color.parseColor("#99FA743E"))
                }
            }
        }
    }
}
