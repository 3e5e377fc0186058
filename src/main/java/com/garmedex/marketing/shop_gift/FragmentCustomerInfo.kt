/*
 * Shows a customer's chat history as a paged list that grows upward: the first page is shown at
 * once, and each pull-to-refresh loads an older page and inserts it at the top. getData asks the
 * host activity's shared MarketingCustomerInfoViewModel for page mCurrentPage, and its
 * mListMessage LiveData hands each page to the observer set up in initData. hasMoreData is cleared
 * once mCurrentPage reaches the parent's chatHistoryTotalPage; after that, a refresh only stops
 * the spinner. If the parent has recorded a failed page, that page is retried before the next one
 * is loaded.
 */
package com.garmedex.marketing.shop_gift

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.common.utils.Utils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.CustomerHistoryMessageAdapter
import com.garmedex.marketing.databinding.FragmentCustomerInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentCustomerInfo :
    Hilt_FragmentCustomerInfo<FragmentCustomerInfoViewModel>(R.layout.fragment_customer_info) {

    companion object {
        /**
         * Puts the given type into the arguments bundle under the key held in the companion
         * constant.
         */
        fun newInstance(type: Int): FragmentCustomerInfo {
            val fragment = FragmentCustomerInfo()
            val bundle = Bundle()
            bundle.putInt(FragmentCustomerInfo.type, type)
            fragment.arguments = bundle
            return fragment
        }

        const val type = "type"
    }

    /**
     * The cast means this fragment must be hosted by MarketingCustomerInfoActivity; it shares that
     * activity's ViewModel instance.
     */
    private val viewModelParent by lazy {
        (activity as MarketingCustomerInfoActivity).let { ViewModelProvider(it)[MarketingCustomerInfoViewModel::class.java] }
    }

    private val mAdapterMessage by lazy {
        CustomerHistoryMessageAdapter(R.layout.item_customerinfo_history_message, null)
    }

    //当前页
    private var mCurrentPage = 1

    //是否还有更多数据
    private var hasMoreData = true;

    override fun initView() {
        val lm = LinearLayoutManager(activity)
        mBinding.recycleView.layoutManager = lm
        mBinding.recycleView.addItemDecoration(ItemDecorationV(16))

        mBinding.refreshLayout.setOnRefreshListener {
            if (hasMoreData) {
                //判断是否有页面加载失败的情况
                if (viewModelParent.chatHistoryLoadFailPage != -1) {
                    mCurrentPage = viewModelParent.chatHistoryLoadFailPage
                    getData()
                } else {
                    //加载下一页
                    mCurrentPage += 1
                    getData()
                }

            } else {
                mBinding?.refreshLayout?.finishRefresh()
            }

        }
    }

    override fun initData() {
        mBinding.recycleView.adapter = mAdapterMessage

        viewModelParent.mListMessage.observe(this) {
            //返回null代表抖音接口调取异常
            if (it == null) {
                showEmptyViewIfNeed()
                return@observe
            }

            //检查当前页是否加载到最后一页
            checkPage(viewModelParent.chatHistoryTotalPage)

            //检查返回列表的有效性
            if (it.isEmpty()) {
                showEmptyViewIfNeed()
                return@observe
            }

            // reverse() changes the LiveData's own list in place; it puts the newest entry at the
            // end, which is why the scroll goes to itemCount - 1.
            if (mCurrentPage == 1) {//第一页直接显示
                it.reverse()
                mAdapterMessage.setNewInstance(it)
                //滚动到最新的一条记录
                mBinding?.recycleView?.smoothScrollToPosition(mAdapterMessage.itemCount - 1)
            } else //第一页以外的数据插入到列表头部
            {
                it.reverse()
                // Each older page is inserted as a block at the top; for example, the items of
                // page 2 take positions 0 to n-1 above page 1.
                mAdapterMessage.addData(0, it)

            }
            showEmptyViewIfNeed()
        }

        getData()


        mAdapterMessage.setOnItemClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                // A missing id is passed on as an empty string.
                val message = mAdapterMessage.data[position]
                CommonAutoServiceLoader.getRoute()?.apply {
                    toCrmChatActivity(
                        requireContext(),
                        message.author_open_id ?: "",
                        Global.dy_author_id ?: "",
                        message.fans_open_id ?: "",
                        viewModelParent.fansDetailBean.value?.fans_id ?: "",
                        viewModelParent.isFans,
                        "抖音客户详情"
                    )
                }
            }

        }
    }


    private fun showEmptyViewIfNeed() {
        // The view is reset first, so it stays visible only while the adapter holds no items.
        mBinding.emptyView.visibility = View.INVISIBLE
        if (mAdapterMessage.itemCount == 0) {
            mBinding.emptyView.visibility = View.VISIBLE

        }
    }

    private fun checkPage(totalPage: Int) {
        // For example, if totalPage is 3, reaching page 3 clears the flag; a totalPage of 0 stops
        // loading after the first page.
        if (mCurrentPage >= totalPage)
            hasMoreData = false
    }


    private fun getData() {

        // The callback stops the refresh spinner once the parent's request has finished.
        viewModelParent.getChatHistory(mCurrentPage) {
            mBinding.refreshLayout.finishRefresh()
        }

    }
}
