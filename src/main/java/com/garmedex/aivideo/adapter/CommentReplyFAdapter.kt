/*
 * Binds each comment row of a paged list and lets a tap expand or collapse that comment's replies
 * inline. The bean's isShowReply flag holds the expanded state, so it survives when rows are
 * recycled and rebound. When the replies are already in replyList, a tap builds a nested
 * RepalyCommentAdapter in place. Otherwise the tap only sets isShowReply and hands comment_id and
 * position to openReplayCallBack. The open arrow and the list then appear once the row is rebound
 * with replyList filled. Clicks on a nested reply are passed up through goDialogueOrReply with the
 * outer row's position.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CommentReplyBean
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.marketing.adapter.RepalyCommentAdapter
import com.garmedex.marketing.bean.CommentSimpleData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentReplyFAdapter : BaseQuickAdapter<CommentReplyBean, BaseViewHolder>(R.layout.item_exlistview_group_comment),
    LoadMoreModule {
    //打开回复列表监听
    lateinit var openReplayCallBack: (comment_id: String, position: Int) -> Unit

    //去对话页面,对话或者回复
    var goDialogueOrReply: ((position: Int) -> Unit)? = null

    init {
        // Taps on clickView are reported through the base adapter's child-click listener,
        // separately from the whole-row click set in convert.
        addChildClickViewIds(R.id.clickView)
    }

    override fun convert(holder: BaseViewHolder, item: CommentReplyBean) {

        // A null or empty scene name hides the tag, so a recycled row never keeps the previous
        // item's tag.
        if(item.scene_name.isNullOrEmpty()){
            holder.getView<View>(R.id.tv_strategy_type).gone()
        }else{
            holder.getView<View>(R.id.tv_strategy_type).run {
                (this as TextView).text = item.scene_name
                this.visible()
            }

        }

        // A null total counts as 0, which hides the arrow and makes the row tap a no-op.
        val replySize = item.reply_comment_total?:0
        //箭头图标随展开状态切换
        val imgIndicatorId = if (item.isShowReply)  R.mipmap.comment_open else R.mipmap.comment_close

        holder.setText(R.id.tv_content, item.content)
                .setText(R.id.tv_date,item.create_time.convertCommentTime())
                .setVisible(R.id.imgIndicator, replySize > 0)
                .setVisible(R.id.isNew, false)
                .setImageResource(R.id.imgIndicator, imgIndicatorId)

        //更新回复列表
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView_replay)
        // Hidden first because a recycled holder may still show another item's replies; it is
        // shown again only when both conditions below hold.
        recyclerView.visibility = View.GONE
        val replyList = item.replyList
        // With isShowReply true but replyList still empty, the list stays hidden until a later
        // rebind brings the replies.
        if (!replyList.isNullOrEmpty() && item.isShowReply) {
            //显示所有回复
            recyclerView.visibility = View.VISIBLE
            recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
            val list = ArrayList<CommentSimpleData>()
            item.replyList?.forEach {
                // Null reply fields become empty strings, so every reply produces one entry.
                list.add(CommentSimpleData(it.create_time ?: "", it.content ?: ""))
            }
            val mAdapter = RepalyCommentAdapter(list)
            mAdapter.setReplyClickListener {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after rows move.
                goDialogueOrReply?.invoke(holder.absoluteAdapterPosition)
            }
            recyclerView.adapter = mAdapter
        }

        // Reassigned on every bind, so the handler always works on the item and nested list of the
        // current binding.
        holder.itemView.setOnClickListener {
            if (replySize == 0) return@setOnClickListener
            if (!::openReplayCallBack.isInitialized) return@setOnClickListener
            //更新箭头
            if(item.isShowReply){
                // Collapsing changes the views in place without a rebind; replyList is kept, so
                // the next expand needs no callback.
                item.isShowReply = false
                val imgIndicatorId = R.mipmap.comment_close
                holder.setImageResource(R.id.imgIndicator, imgIndicatorId)
                recyclerView.visibility = View.GONE
            }else{
                item.isShowReply = true
                // Replies not loaded yet: isShowReply was already set true, so the next bind draws
                // the open arrow and the list. A null comment_id is sent as an empty string.
                if(item.replyList.isNullOrEmpty()){
                    openReplayCallBack.invoke(item.comment_id?:"", holder.absoluteAdapterPosition)
                }else{
                    // Replies already present: the nested list is rebuilt here the same way
                    // convert does, then the arrow is switched to open.
                    val imgIndicatorId = R.mipmap.comment_open
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
                    val list = ArrayList<CommentSimpleData>()
                    item.replyList?.forEach {
                        list.add(CommentSimpleData(it.create_time ?: "", it.content ?: ""))
                    }
                    val mAdapter = RepalyCommentAdapter(list)
                    mAdapter.setReplyClickListener {
                        goDialogueOrReply?.invoke(holder.absoluteAdapterPosition)
                    }
                    recyclerView.adapter = mAdapter
                    holder.setImageResource(R.id.imgIndicator, imgIndicatorId)

                }
            }

        }
    }
}
