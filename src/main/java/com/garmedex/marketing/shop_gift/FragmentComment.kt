/*
 * Shows a paged list of comments inside a parent FragmentVideoInteract, loading pages from
 * MarketingService and fetching the replies to one comment on demand. onCreateView sets up the
 * list and triggers a refresh, whose listener resets current to 1 and calls getData, while
 * load-more advances current first. mList backs the adapter, so getData and getReply change it in
 * place and then notify the adapter. Each request casts parentFragment to FragmentVideoInteract,
 * so the fragment must be hosted by one.
 */
package com.garmedex.marketing.shop_gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.marketing.R
import com.garmedex.marketing.adapter.CommentAdapter
import com.garmedex.marketing.bean.VideoCommentBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout


class FragmentComment : Fragment() {
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recycleView: RecyclerView
    private lateinit var emptyView: View
    /**
     * The adapter reads this list directly, so changes to it appear on screen only after a notify
     * call.
     */
    val mList: MutableList<VideoCommentBean> = ArrayList()
    private val mAdapter: CommentAdapter by lazy { CommentAdapter(mList) }
    /**
     * Page number, starting at 1; each request asks for size (30) items.
     */
    private var current = 1;
    private val size = 30;

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_comment, container, false)
        refreshLayout = rootView.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        emptyView = rootView.findViewById(R.id.li_no_data)
        recycleView = rootView.findViewById(R.id.recycleView)
        recycleView.layoutManager = LinearLayoutManager(activity)
        recycleView.addItemDecoration(ItemDecorationV(14))
        recycleView.adapter = mAdapter
        initLister()
        // autoRefresh fires the refresh listener below, so the first page loads through the same
        // path as a pull-down refresh.
        refreshLayout.autoRefresh()
        return rootView
    }


    private fun initLister() {
        refreshLayout.setOnRefreshListener {
            current = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // current moves ahead before the request: after two pages it is 3 while page 3 loads,
            // and onFailure steps it back to 2.
            current += 1
            getData()
        }
        // The reply screen opens only when Utils.isFastClick() returns true; null bean fields are
        // passed as empty strings.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                var map = HashMap<String, Any>()
                map["source"] = "抖音客户详情"
                AftTrackUtil.track("zxmk_xx_plhf_click", map);
                // The cast throws if the parent fragment is not a FragmentVideoInteract.
                val pf = parentFragment as FragmentVideoInteract
                // When getRoute() returns null nothing opens, though the tracking event above has
                // already been sent.
                CommonAutoServiceLoader.getRoute()?.toChatOrReplyActivity(
                    requireContext(),
                    ReplyLaunchBean(
                        "",
                        "",
                        "",
                        (mAdapter.data[position] as VideoCommentBean).content ?: "",
                        (mAdapter.data[position] as VideoCommentBean).create_time ?: "",
                        (mAdapter.data[position] as VideoCommentBean).comment_id ?: "",
                        (mAdapter.data[position] as VideoCommentBean).item_id ?: "",
                        Global.dy_author_id ?: "",
                        pf.mAuthorOpenID,
                        (mAdapter.data[position] as VideoCommentBean).comment_user_id,
                        null,
                        false,
                        position
                    )
                )
            }
        }
        // The adapter hands back a comment id and item id, and getReply loads that comment's
        // replies.
        mAdapter.openReplayCallBack = { commentId, itemId -> getReply(commentId, itemId) }
    }


    private fun getData() {
        val pf = parentFragment as FragmentVideoInteract
        NetworkApi.getRetrofit(MarketingService::class.java)
            .getVideoHistoryComment(
                Global.dy_author_id ?: "",
                pf.mFenSiOpenID ?: "",
                current,
                size
            ).compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<VideoCommentBean>>() {
                override fun onSuccess(response: CommonPageBean<VideoCommentBean>) {
                    // The parent's first label gets the server's total, not the number of rows
                    // loaded so far.
                    pf.setRbText(0, response.total)
                    // Page 1 replaces the list; later pages are appended to it.
                    if (current == 1) {
                        mList.clear()
                    }
                    // A null or empty page adds nothing, but the adapter is still notified and the
                    // empty state is still checked.
                    if (response.list?.isNotEmpty() == true) {
                        mList.addAll(response.list!!)
                    }
                    mAdapter.notifyDataSetChanged()
                    // The empty view shows only when the whole list is empty, for example when
                    // page 1 returns no items.
                    if (mAdapter.itemCount == 0) {
                        recycleView.visibility = View.INVISIBLE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        recycleView.visibility = View.VISIBLE
                        emptyView.visibility = View.INVISIBLE

                    }
                    // Both are finished because either a refresh or a load-more may have started
                    // this request.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取评论数据失败")
                    // On page 1 current stays 1, so a retried refresh asks for the same page.
                    if (current > 1) {
                        current -= 1
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            })

    }


    private fun getReply(comment_id: String, item_id: String) {
        val pf = parentFragment as FragmentVideoInteract
        // The dialog cannot be cancelled and stays up until onSuccess or onFailure dismisses it.
        val loadingDialog = LoadingDialog(requireActivity())
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        NetworkApi.getRetrofit(MarketingService::class.java)
            .getReply(pf.mAuthorId ?: "", item_id, comment_id)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object :
                BaseObserver<CommonPageBean<CrmLiveCommunityReplyBean>>() {
                override fun onSuccess(response: CommonPageBean<CrmLiveCommunityReplyBean>) {
                    response.list?.apply {
                        if (this.size > 0) {
                            // attach the fetched replies to the comment they answer
                            for ((index, value) in mAdapter.data.withIndex()) {
                                for (crmLiveCommunityReplyBean in this) {
                                    // When any reply's parent_comment_id matches the comment, the
                                    // whole fetched list is stored on that comment, its total is
                                    // set to the list size, and break moves on to the next
                                    // comment.
                                    if ((value as VideoCommentBean).comment_id == crmLiveCommunityReplyBean.parent_comment_id) {
                                        value.mCrmLiveCommunityReplyBeanList =
                                            this.toMutableList()
                                        value.reply_comment_total = this.size
                                        mAdapter.notifyItemChanged(index)
                                        break
                                    }
                                }
                            }

                        }
                    }
                    // The dialog is dismissed even when the reply list is null or empty.
                    loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    loadingDialog.dismiss()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }
            })
    }

}
