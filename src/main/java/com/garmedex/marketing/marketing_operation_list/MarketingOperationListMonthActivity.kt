/*
 * Shows one month's automatic marketing task details, page by page. launch passes the author id,
 * month and total as extras. initView copies author_id into the view model, shows the formatted
 * month and the total, sets up the list, and registers the listeners. initData then loads the
 * first page. The view model's currentPage decides whether a result replaces the list or is
 * appended. The refresh and load-more listeners change currentPage before calling getData again.
 */
package com.garmedex.marketing.marketing_operation_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.common.utils.StringUtil
import com.garmedex.common.utils.Utils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.TaskMoreAdapter
import com.garmedex.marketing.databinding.ActivityMarketingGoShopRecordMonthBinding
import dagger.hilt.android.AndroidEntryPoint

//自动营销-任务-明细
@AndroidEntryPoint
class MarketingOperationListMonthActivity : Hilt_MarketingOperationListMonthActivity<ActivityMarketingGoShopRecordMonthBinding, MarketingOperationListMonthViewModel>(R.layout.activity_marketing_go_shop_record_month) {

    companion object {
        /**
         * 启动MarketingOperationListMonthActivity
         */
        fun launch(context: Context, author_id: String, month: String,total:Int) {
            val intent = Intent(context, MarketingOperationListMonthActivity::class.java)
            intent.putExtra("author_id", author_id)
            intent.putExtra("month", month)
            intent.putExtra("total", total)
            context.startActivity(intent)
        }
    }

    private val mAdapter by lazy { TaskMoreAdapter(null) }
    /**
     * Falls back to an empty string when the extra is missing. Being lazy, it is read only on
     * first use, after the intent is set.
     */
    private val month by lazy { intent.getStringExtra("month")?: "" }

    override fun initView(savedInstanceState: Bundle?) {
        resetImmersionBar(R.color.color_171722,false)
        mBinding.toolbar.setPageTitle("自动营销任务明细")
        mBinding.toolbar.setOnBackClick { onBackPressed() }
        // The view model keeps author_id, while getData passes only month to the request.
        mViewModel.author_id = intent.getStringExtra("author_id")?: ""

        // Defaults to 0 when the extra is missing. It only feeds the subtotal label and is never
        // recomputed from loaded pages.
        var total = intent.getIntExtra("total",0)
        mBinding.tvMonth.text = mViewModel.getFormatMonth(month)
        mBinding.tvCount.text = StringUtil.composeString("小计：", "$total", 0, "#99FFFFFF", true)

        mBinding.recycleView.layoutManager = LinearLayoutManager(this)
        mBinding.recycleView.addItemDecoration(ItemDecorationV(16))
        mBinding.recycleView.adapter = mAdapter

        initLister()
    }

    override fun initData() {
        getData()
    }

    /**
     * 分页获取当月任务明细
     */
    private fun getData(){
        // On page 1 the list is replaced, so a refresh drops the old rows. On a later page, an
        // empty result marks the end and blocks further load-more; otherwise the rows are
        // appended. For example, if page 3 comes back empty, finishLoadMoreWithNoMoreData is
        // called.
        mViewModel.getMonthsPageDetail(month) {
            if (mViewModel.currentPage == 1) {
                mAdapter.setNewInstance(it.toMutableList())
            } else {
                if (it.isEmpty()) {
                    mBinding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(it)
                }
            }
        }
    }

    private fun initLister() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                val item = mAdapter.data[position]
                CommonAutoServiceLoader.getRoute()?.toCrmDialogueActivity(
                        this,
                        item.author_open_id.orEmpty(),
                        Global.dy_author_id.orEmpty(),
                        item.fans_open_id.orEmpty(),
                        item.id.orEmpty(), !item.fans_nickname.isNullOrEmpty(),"自动营销任务"
                )
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes getData's callback replace the list rather than append to it.
            // The refresh indicator closes before the request starts, not when the data arrives.
            mViewModel.currentPage = 1
            mBinding.refreshLayout.finishRefresh()
            getData()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page number advances before the request, so the callback sees the new value, for
            // example 2, and appends. Nothing rolls the page back if the request fails.
            mViewModel.currentPage += 1
            mBinding.refreshLayout.finishLoadMore()
            getData()
        }
    }
}
