/*
 * Binds top-level video comments and expands or collapses their replies in a nested RecyclerView.
 * The item's isShowReply flag holds the expanded state across rebinds, and convert rebuilds the
 * reply list from mCrmLiveCommunityReplyBeanList whenever it is expanded. A row click toggles that
 * state. When the item has no replies yet, the click calls openReplayCallBack so the host can
 * fetch them and rebind.
 */
package com.garmedex.marketing.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.CommentSimpleData
import com.garmedex.marketing.bean.VideoCommentBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CommentAdapter( data: List<VideoCommentBean>) : BaseQuickAdapter<VideoCommentBean, BaseViewHolder>(R.layout.item_exlistview_group_comment, data) {
    /**
     * This must be assigned before any click is handled. Until it is, row clicks do nothing at
     * all, including collapsing an expanded row.
     */
    lateinit var openReplayCallBack:(String,String)->Unit
    override fun convert(holder: BaseViewHolder, item: VideoCommentBean) {
        holder.addOnClickListener(R.id.clickView)
        item.run {
            // A null total counts as zero. That hides the indicator and makes the row ignore
            // clicks.
            val total = reply_comment_total ?: 0
            val imgIndicatorRes = if (isShowReply) {
                R.mipmap.comment_open
            } else {
                R.mipmap.comment_close
            }
            holder.setText(R.id.tv_content, item.content)
                .setText(R.id.tv_date, create_time.convertCommentTime())
                .setVisible(R.id.imgIndicator, total > 0)
                .setVisible(R.id.isNew, item.is_new ?: false)
                .setImageResource(R.id.imgIndicator, imgIndicatorRes)


            // The view is hidden first because holders are recycled. Without this, a collapsed row
            // could keep the reply list of a previously expanded row.
            val recyclerViewReplay: RecyclerView = holder.getView(R.id.recyclerView_replay)
            recyclerViewReplay.visibility = View.GONE
            // This runs inside item.run, so the list comes from the current item. Its replies are
            // copied into CommentSimpleData of time and content for the nested adapter.
            if (mCrmLiveCommunityReplyBeanList?.isNotEmpty()==true&&item.isShowReply){
                recyclerViewReplay.visibility = View.VISIBLE
                recyclerViewReplay.layoutManager = LinearLayoutManager(recyclerViewReplay.context)
                var replayList:ArrayList<CommentSimpleData> = ArrayList()
                mCrmLiveCommunityReplyBeanList!!.forEach {
                    replayList.add(CommentSimpleData(it.create_time,it.content))
                }
                recyclerViewReplay.adapter = RepalyCommentAdapter(replayList)
            }
            // Example: total 3, collapsed, no replies loaded. The click sets isShowReply to true,
            // leaves the closed icon showing, and calls openReplayCallBack(comment_id or "",
            // item_id or "").
            holder.itemView.setOnClickListener {
                if (total == 0) return@setOnClickListener
                if (!this@CommentAdapter::openReplayCallBack.isInitialized) return@setOnClickListener
                // A collapse only changes the icon, the flag and the visibility. The nested
                // adapter stays attached until the next bind.
                if (item.isShowReply) {
                    holder.setImageResource(
                        R.id.imgIndicator,
                        R.mipmap.comment_close
                    )
                    item.isShowReply = false
                    recyclerViewReplay.visibility = View.GONE
                } else {
                    // The flag is set before the fetch request, so a rebind after replies arrive
                    // shows them already expanded with the open icon.
                    item.isShowReply = true
                    if (item.mCrmLiveCommunityReplyBeanList?.isNotEmpty()==true){
                        recyclerViewReplay.visibility = View.VISIBLE
                        recyclerViewReplay.layoutManager = LinearLayoutManager(recyclerViewReplay.context)
                        var replayList:ArrayList<CommentSimpleData> = ArrayList()
                        item.mCrmLiveCommunityReplyBeanList!!.forEach {
                            replayList.add(CommentSimpleData(it.create_time,it.content))
                        }
                        recyclerViewReplay.adapter = RepalyCommentAdapter(replayList)
                        holder.setImageResource(
                            R.id.imgIndicator,
                            R.mipmap.comment_open
                        )
                    } else {
                        // no replies loaded yet: ask the host to fetch them
                        openReplayCallBack.invoke(item.comment_id ?: "", item.item_id ?: "")
                    }
                }

            }

        }

    }
}
