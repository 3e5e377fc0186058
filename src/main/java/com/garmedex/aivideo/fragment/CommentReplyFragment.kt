package com.garmedex.aivideo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.adapter.CommentReplyFAdapter
import com.garmedex.aivideo.bean.CommentReplyBean
import com.garmedex.aivideo.bean.CrmCommunityVideoBean
import com.garmedex.aivideo.databinding.FragmentCommentReplyBinding
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.loadmore_view.OtherLoadMoreView
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.observer.BaseObserver

/** One comment tab of a video: type 0 lists the value comments, type 1 all comments; each comment is a row with its reply. */
class CommentReplyFragment : Fragment() {

    companion object {
        fun create(authorId: String, itemId: String, data: CrmCommunityVideoBean?, type: Int): CommentReplyFragment {
            return CommentReplyFragment().apply {
                arguments = Bundle().apply {
                    putString("AUTHOR_ID", authorId)
                    putString("ITEM_ID", itemId)
                    putParcelable("DATA", data)
                    putInt("TYPE", type)
                }
            }
        }
    }

    private lateinit var mBinding: FragmentCommentReplyBinding
    private val mAdapter by lazy { CommentReplyFAdapter() }
    private val mAuthorId by lazy { arguments?.getString("AUTHOR_ID") ?: "" }
    private val mItemId by lazy { arguments?.getString("ITEM_ID") ?: "" }

    /** Pages are 1-based, 10 comments each (the request's default page size). */
    private var current = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentCommentReplyBinding.inflate(inflater, container, false)
        mBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.rvList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.common_empty_view)
        mAdapter.loadMoreModule.loadMoreView = OtherLoadMoreView()
        // paging is done by the adapter's load-more module, not the refresh layout
        mBinding.refreshLayout.setEnableLoadMore(false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.refreshLayout.setOnRefreshListener {
            current = 1
            getData()
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            current += 1
            getData()
        }
        // the row's reply control, and the reply under a reply, both answer the comment of that row
        mAdapter.setOnItemChildClickListener { _, _, position -> goDialogueOrReply(position) }
        mAdapter.goDialogueOrReply = { position -> goDialogueOrReply(position) }
        mAdapter.openReplayCallBack = { commentId, position -> getReply(commentId, position) }
        getData()
    }

    private fun getData() {
        val validate = if (arguments?.getInt("TYPE") == 0) "1" else "0"
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getVideoAllComment(current, mItemId, validate)
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object :
                BaseObserver<CommonPageBean<CommentReplyBean?>>() {
                override fun onSuccess(t: CommonPageBean<CommentReplyBean?>) {
                    val list = t.list.orEmpty().filterNotNull()
                    // page 1 replaces the list; later pages are added to it
                    if (current == 1) mAdapter.setList(list) else mAdapter.addData(list)
                    mBinding.refreshLayout.finishRefresh()
                    if (t.total_page <= current) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
                }

                override fun onFailure(throwable: Throwable) {
                    if (current > 1) current -= 1
                    mBinding.refreshLayout.finishRefresh()
                    mAdapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showShort(throwable.localizedMessage ?: "获取评论数据失败")
                }
            }))
    }

    /** Loads a comment's replies into its row, which then shows them open. */
    private fun getReply(commentId: String, position: Int) {
        NetworkApi.getRetrofit(CrmApiService::class.java)
            .getVideoCommentReply(mAuthorId, mItemId, commentId)
            .compose(NetworkApi.instance.applySchedulers(viewLifecycleOwner, object :
                BaseObserver<CommonPageBean<CommentReplyBean?>>() {
                override fun onSuccess(t: CommonPageBean<CommentReplyBean?>) {
                    val item = mAdapter.data.getOrNull(position) ?: return
                    item.replyList = t.list.orEmpty().filterNotNull()
                    mAdapter.notifyItemChanged(position)
                }

                override fun onFailure(throwable: Throwable) {
                    ToastUtils.showShort(throwable.localizedMessage ?: "获取回复失败")
                }
            }))
    }

    private fun goDialogueOrReply(position: Int) {
        val item = mAdapter.data.getOrNull(position) ?: return
        DialogueOrReplyActivity.launch(
            requireContext(),
            ReplyLaunchBean(
                "", "", "",
                item.content ?: "",
                item.create_time ?: "",
                item.comment_id ?: "",
                item.item_id ?: mItemId,
                mAuthorId, item.open_id,
                item.comment_user_id, null, false, position
            )
        )
    }
}
