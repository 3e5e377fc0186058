/*
 * Shows one tab of paged comments, filtered by the tag from its arguments and by the author, scene
 * and time window of a parent FragmentValueComment. getData loads pages into mList and refreshes
 * CommentCrmAdapter, then switches between the list and the empty view. SmartRefreshLayout drives
 * paging: refresh resets current to 1, and load-more moves it forward. Adapter callbacks either
 * open DialogueOrReplyActivity for a comment or fetch its replies and attach them to the matching
 * row. The time window used by the last request is cached so onResume can reload when the parent's
 * window has changed.
 */
package com.garmedex.aivideo.comment_value

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean
import com.garmedex.aivideo.bean.rebuild.CrmLiveCommunityMsgBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.base.ui.widget.LoadingDialog
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.driver.ItemDecorationV
import com.garmedex.common.global.Global
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.common.utils.Utils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FragmentCrmComment : Fragment() {
    private lateinit var recycleView: androidx.recyclerview.widget.RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var emptyView: View
    /**
     * Read lazily from the arguments: 0 when the key is missing, null when there are no arguments;
     * sent as the filter tag of every list request.
     */
    private val mTag: Int? by lazy { arguments?.getInt(tagKey, 0) }

    companion object {
        /**
         * Stores index under tagKey, where mTag reads it back.
         */
        fun newInstance(index: Int): FragmentCrmComment {
            val fragment = FragmentCrmComment()
            val bundle = Bundle()
            bundle.putInt(tagKey, index)
            fragment.arguments = bundle
            return fragment
        }

        const val tagKey = "tagKey"
        const val tag1 = 0
        const val tag2 = 1
        const val tag3 = 2
    }

    private var mAuthorId: String = ""
    /**
     * The list given to the adapter; getData clears it on refresh, appends pages to it and then
     * notifies the adapter.
     */
    val mList = mutableListOf<CrmLiveCommunityMsgBean>()

    internal val mAdapter by lazy {
        CommentCrmAdapter(mList)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_comment, container, false)
        view.apply {
            refreshLayout = findViewById(R.id.refresh_layout)
            emptyView = findViewById(R.id.li_no_data)
            recycleView = findViewById(R.id.recycleView)
            recycleView.layoutManager = LinearLayoutManager(activity)
            recycleView.addItemDecoration(ItemDecorationV(14))
            recycleView.adapter = mAdapter
        }
        // Must run after refreshLayout is assigned above, since it registers listeners on it.
        initLister()

        return view
    }

    override fun onResume() {
        super.onResume()
        parentFragment.let {
            it as FragmentValueComment
            // Both cached times start as null, so the first resume refreshes unless the parent's
            // times are also null; for example, a parent changing endTime from "a" to "b" makes
            // the next resume reload.
            if (startTime != it.startTime || endTime != it.endTime) {
                refreshLayout.autoRefresh()
            }
        }
    }

    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Does nothing without a FragmentValueComment parent; otherwise it caches the parent's time
     * window for onResume and pushes the author id to the adapter before requesting page current.
     */
    fun getData() {
        if (parentFragment == null) return
        if (parentFragment !is FragmentValueComment) {
            return
        }
        val sceneId = parentFragment.let {
            it as FragmentValueComment
            startTime = it.startTime
            endTime = it.endTime
            val parentSceneId = it.sceneId
            mAuthorId = it.mAuthorId ?: ""
            mAdapter.setAuthorId(mAuthorId)
            parentSceneId
        }

        // Requests one page of size entries (30) for the current page number, with the tag and the
        // cached time window as filters.
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .communityLiveMsgList(mAuthorId, Global.user_id ?: "", null, null, startTime, endTime, mTag, current, size, sceneId)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<CrmLiveCommunityMsgBean>>() {
                override fun onSuccess(response: CommonPageBean<CrmLiveCommunityMsgBean>) {
                    response.let {
                        // Page 1 replaces the list instead of appending, so a pull-to-refresh does
                        // not duplicate rows.
                        if (current == 1/*刷新*/) {
                            mList.clear()
                        }
                        it.list?.let {
                            if (it.isNotEmpty()) {
                                mList.addAll(it)
                            }
                        }


                        mAdapter.notifyDataSetChanged()
                    }




                    // Visibility is decided from the adapter's count after the update, so an empty
                    // first page shows emptyView.
                    if (mAdapter.itemCount == 0) {
                        recycleView.visibility = View.INVISIBLE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        recycleView.visibility = View.VISIBLE
                        emptyView.visibility = View.INVISIBLE
                    }
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    response.apply {
                        // Stops load-more once the page just loaded is the last, e.g. total_page 3
                        // reached after two load-mores from page 1.
                        if (total_page == current) refreshLayout.setNoMoreData(true)
                    }
                }


                override fun onFailure(e: Throwable) {
                    ToastUtils.showShort(e.localizedMessage ?: "获取评论数据失败")
                    // Rolls back the load-more increment, e.g. a failed page 3 returns current to
                    // 2 so the next load-more requests page 3 again; a refresh at page 1 stays at
                    // 1.
                    if (current > 1) current -= 1
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

            })

    }

    private fun getReply(comment_id: String?, item_id: String?) {
        // A non-cancelable dialog blocks input until the reply request ends; both callbacks
        // dismiss it.
        val mFiledLoadingDialog = LoadingDialog(requireActivity())
        mFiledLoadingDialog.setCancelable(false)
        mFiledLoadingDialog.show()
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getReply(mAuthorId, item_id, comment_id)
            .compose(NetworkApi.instance.applySchedulers(this))
            .subscribe(object : BaseObserver<CommonPageBean<CrmLiveCommunityReplyBean>>() {
                override fun onSuccess(response: CommonPageBean<CrmLiveCommunityReplyBean>) {
                    response.let {
                        if (it.list != null && it.list!!.size > 0) {
                            // Attach the replies to the comment they belong to
                            mAdapter.data.forEachIndexed { index, any ->
                                it.list?.forEach { reply ->
                                    if (any.comment_id == reply.parent_comment_id) {
                                        // The whole reply list, not only the matching reply, is
                                        // stored on the row, and the reply total becomes the list
                                        // size; the labeled return ends only this row's scan of
                                        // replies and moves on to the next row.
                                        any.mCrmLiveCommunityReplyBeanList = it.list!!.toMutableList()
                                        any.reply_comment_total = it.list!!.size
                                        mAdapter.notifyItemChanged(index)
                                        return@forEachIndexed
                                    }
                                }

                            }
                        }
                    }


                    mFiledLoadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable) {
                    mFiledLoadingDialog.dismiss()
                    ToastUtils.showShort(e.localizedMessage ?: "获取数据失败")
                }

            })


    }


    /**
     * Page counter, 1-based, changed by the refresh and load-more listeners and restored on
     * failure.
     */
    private var current: Int = 1
    private val size: Int = 30

    private fun initLister() {
        refreshLayout.setOnRefreshListener {
            current = 1
            getData()
        }
        refreshLayout.setOnLoadMoreListener {
            // The counter is increased before the request, and a failed load rolls it back.
            current += 1
            getData()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (Utils.isFastClick()) {
                var params = HashMap<String, Any>()
                params["source"]="短视频评论提醒-价值评论"
                AftTrackUtil.track("zxmk_xx_plhf_click",params)
                (adapter.getItem(position) as CrmLiveCommunityMsgBean).let {
                    // Built from the clicked comment, with its null strings replaced by empty
                    // strings; open_id and comment_user_id are passed as they are, along with the
                    // row position.
                    val replyLaunchBean = ReplyLaunchBean(
                        "",
                        "",
                        "",
                        it.content ?: "",
                        it.create_time ?: "",
                        it.comment_id ?: "",
                        it.item_id ?: "",
                        mAuthorId, it.open_id,
                        it.comment_user_id,null,false,position
                    )
                    DialogueOrReplyActivity.launch(requireContext(), replyLaunchBean)
                }
            }
        }
        // The adapter calls this with a comment's id and item id to load that comment's replies
        // into its row.
        mAdapter.openReplayCallBack = { comment_id, item_id ->
            getReply(comment_id,item_id)
        }
    }


}
