/*
 * Loads a paged chat history between one author and one fan and shows it oldest at the top and
 * newest at the bottom of a RecyclerView. The first page fills the list and scrolls to the bottom.
 * Each pull-to-refresh requests the next page and prepends it, so pulling down reveals older
 * messages. page, loadFailPage and hasMoreData carry the paging state between the refresh listener
 * and the network callbacks.
 */
package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.PrivateMsgInteractionAdapter
import com.garmedex.aivideo.bean.RetentionChatBean
import com.garmedex.aivideo.databinding.RetentionPrivateMsgInteractionFragmentLayoutBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.utils.gone
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.ToastUtils

class RetentionPrivateMessageInteractionFragment :
    RankBaseFragment<RetentionPrivateMsgInteractionFragmentLayoutBinding, RetentionChatBean>(
        R.layout.retention_private_msg_interaction_fragment_layout
    ) {

    companion object {
        /**
         * Either id may be null; each is stored under the key that initView reads back.
         */
        fun newInstance(authorId: String?, fansId: String?): RetentionPrivateMessageInteractionFragment {
            val args = Bundle()
            args.putString("authorId", authorId)
            args.putString("fansId", fansId)
            val fragment = RetentionPrivateMessageInteractionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var authorId: String? = null
    private var fansId: String? = null
    private var page: Int = 1
    /**
     * -1 means the last request succeeded; any other value is the page that failed and should be
     * requested again.
     */
    private var loadFailPage: Int = -1
    private var hasMoreData = true

    private val adapter: PrivateMsgInteractionAdapter = PrivateMsgInteractionAdapter(mutableListOf())

    /**
     * Inflated on first use with no parent, then handed to the adapter a single time by
     * setEmptyViewIfNeed.
     */
    private val emptyUi: View by lazy {
        layoutInflater.inflate(R.layout.fans_interactive_empty_view, null, false)
    }

    override fun initView(rootView: View) {
        authorId = arguments?.getString("authorId")
        fansId = arguments?.getString("fansId")
        mBinding?.privateMsgList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding?.privateMsgList?.adapter = adapter
        mBinding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            if (!hasMoreData) {
                // 没更多数据时禁止下拉
                mBinding?.refreshLayout?.finishRefresh()

                return@setOnRefreshListener
            }

            // 重试和重新拉取
            if (loadFailPage != -1) {
                page = loadFailPage
                getChatList()
            } else {
                page++
                getChatList()
            }
        }
    }

    override fun loadData() {
        getChatList()
    }

    private fun getChatList() {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .chatList(authorId, fansId, page, size)
            .compose(
                NetworkApi.instance.applySchedulers(this)
            )
            .subscribe(object : BaseObserver<CommonPageBean<RetentionChatBean>>() {
                override fun onSuccess(response: CommonPageBean<RetentionChatBean>) {
                    setEmptyViewIfNeed()
                    mBinding?.refreshLayout?.finishRefresh()
                    // Paging stops once page reaches total_page. With total_page 3, once page 3 loads,
                    // later pulls just end the refresh.
                    checkPage(response.total_page)
                    // A success clears the retry marker, so the next pull advances to a new page.
                    loadFailPage = -1
                    hideLoading()
                    if (response.list.isNullOrEmpty()) {
                        return
                    }
                    // Each page is reversed before display, so the on-screen order is the reverse
                    // of the response order. For the first page, a reversed list of 3 items is
                    // shown and the view scrolls to index 2, the newest message. Later pages are
                    // inserted at position 0, above what is already shown.
                    if (adapter.data.isEmpty()) {
                        response.list?.let { java.util.Collections.reverse(it) }
                        adapter.setNewData(response.list)
                        mBinding?.privateMsgList?.scrollToPosition(response.list!!.size - 1)
                    } else {
                        response.list?.let { java.util.Collections.reverse(it) }
                        adapter.addData(0, response.list!!)
                    }
                }

                override fun onFailure(e: Throwable) {
                    setEmptyViewIfNeed()
                    // page itself is left unchanged, so the refresh listener's retry branch
                    // requests it again.
                    loadFailPage = page
                    mBinding?.refreshLayout?.finishRefresh()
                    hideLoading()
                    ToastUtils.showShort(e.localizedMessage ?: "获取对话数据失败")
                }
            })
    }

    private fun setEmptyViewIfNeed() {
        // The empty view is set only once, on the first response, whether it succeeds or fails.
        if (adapter.emptyView == null) {
            emptyUi.findViewById<TextView>(R.id.empty_text).text = "暂无数据"
            adapter.setEmptyView(emptyUi)
        }
    }

    private fun checkPage(totalPage: Int) {
        if (page >= totalPage) {
            hasMoreData = false
        }
    }

    private fun hideLoading() {
        mBinding?.loading?.gone()
    }
}
