/*
 * Shows one month's paged list of History records for an author, with the month and a subtotal in
 * the header, and opens a customer detail screen when a record is tapped. launch puts the author
 * id, month and subtotal into the Intent, and initView copies the first two into the view model.
 * Refresh and load-more both run through the view model's getData. Its results come back through
 * the mList LiveData, which either replaces or extends the adapter's data. The callback then
 * closes the loading indicators and turns off load-more once the loaded count reaches the server
 * total.
 */
package com.garmedex.marketing.shop_gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.Utils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.RecordMonthAdapter
import com.garmedex.marketing.bean.History
import com.garmedex.marketing.databinding.ActivityMarketingGoShopRecordMonthBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MarketingGoToShopRecordMonthActivity :
    Hilt_MarketingGoToShopRecordMonthActivity<ActivityMarketingGoShopRecordMonthBinding, MarketingGoToShopRecordMonthViewModel>(
        R.layout.activity_marketing_go_shop_record_month
    ) {
    companion object {
        fun launch(
            context: Context,
            author_open_id: String,
            time: String,
            total: Int
        ) {
            // The extra keys here must match the ones read in initView, or the screen gets empty
            // defaults.
            val intent = Intent(context, MarketingGoToShopRecordMonthActivity::class.java)
            intent.putExtra("author_open_id", author_open_id)
            intent.putExtra("time", time)
            intent.putExtra("total", total)
            context.startActivity(intent)
        }


    }

    private val mAdapter: RecordMonthAdapter by lazy { RecordMonthAdapter(R.layout.item_exlistview_child,null) }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722, false)

        mBinding.toolbar.setOnBackClick { onBackPressed() }

        // Missing extras fall back to an empty string and zero, so the header and the request
        // still run with blank values.
        val time = intent.getStringExtra("time") ?: ""
        val author_open_id = intent.getStringExtra("author_open_id") ?: ""
        val total = intent.getIntExtra("total", 0)
        // These view model fields form the request parameters, so they must be set before the
        // first getData call.
        mViewModel.time = time
        mViewModel.author_open_id = author_open_id
        mBinding.tvMonth.text = mViewModel.time
        mBinding.tvCount.text =
            StringUtil.composeString("小计：", total.toString(), 0, "#99FFFFFF", true)

        mBinding.recycleView.layoutManager = LinearLayoutManager(this)

        mBinding.recycleView.addItemDecoration(ItemDecorationV(16))
        mBinding.recycleView.adapter = mAdapter

        // The refresh listener must be registered for the autoRefresh in initData to load
        // anything.
        initLister()

    }


    override fun initData() {
        mBinding.refreshLayout.autoRefresh(100)
    }
    private fun initLister() {
        mViewModel.mList.observe(this) {
            // Page 1 replaces the adapter data. Any later page is appended, and an empty later
            // page ends load-more.
            if (mViewModel.mCurrentPage == 1) {
                mAdapter.setNewInstance(it.toMutableList())
            } else {
                if (it.isEmpty()) {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(it)
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                // The cast assumes every adapter item is a History.
                val it = (adapter?.data?.get(position) as History)
                // the fourth launch parameter keeps its default value
                MarketingCustomerInfoActivity.launch(
                    this,
                    it.author_open_id,
                    it.fans_open_id,
                    fans_avatar = it.fans_avatar,
                    fans_nickname = it.fans_nickname,
                    source = "daodian"
                )
            }
        }

        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel.mCurrentPage = 1
            mViewModel.getData {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()

                // total is nullable, so this check passes only after the server has reported a
                // total equal to the loaded count. For example, with a total of 25 it passes once
                // all 25 rows are shown. LiveData delivers setValue to an active observer at once,
                // so the adapter size is already updated here.
                if (mViewModel.total == mAdapter.data.size) {
                    mBinding.refreshLayout.setNoMoreData(true)
                }
            }
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number is advanced before the request, and getData reads it then.
            mViewModel.mCurrentPage ++
            mViewModel.getData {
                mBinding.refreshLayout.finishLoadMore()
                mBinding.refreshLayout.finishRefresh()
                if (mViewModel.total == mAdapter.data.size) {
                    mBinding.refreshLayout.setNoMoreData(true)
                }
            }
        }

    }
}
