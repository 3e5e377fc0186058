/*
 * Binds comment rows in a RecyclerView, each showing text, time, an optional scene label, a new
 * marker and an open/closed indicator, and expanding into a nested list of replies. Expansion
 * state lives on the item in isShowReply, so convert re-applies it whenever a holder is reused.
 * The host must assign openReplayCallBack, which is asked to fetch replies when a row opens with
 * none loaded. Once replies sit in mCrmLiveCommunityReplyBeanList and the row is rebound, they
 * show because the flag is already true. Tapping a reply records a tracking event and opens
 * DialogueOrReplyActivity.
 */
package com.garmedex.aivideo.comment_value

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.activity.DialogueOrReplyActivity
import com.garmedex.aivideo.bean.rebuild.CrmLiveCommunityMsgBean
import com.garmedex.common.bean.ReplyLaunchBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.gone
import com.garmedex.common.utils.visible
import com.garmedex.marketing.adapter.RepalyCommentAdapter
import com.garmedex.marketing.bean.CommentSimpleData
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CommentCrmAdapter(data: List<CrmLiveCommunityMsgBean>) : BaseQuickAdapter<CrmLiveCommunityMsgBean, BaseViewHolder>(
    R.layout.item_exlistview_group_comment,
    data
) {

    /**
     * Forwarded unchanged as the author field of every ReplyLaunchBean; stays empty unless
     * setAuthorId is called before replies are tapped.
     */
    private var authorId: String = ""

    fun setAuthorId(authorId: String) {
        this.authorId = authorId
    }

    override fun convert(holder: BaseViewHolder, item: CrmLiveCommunityMsgBean) {
        // Registers clickView with the base adapter's child-click handling, separate from the
        // whole-row listener set further down.
        holder.addOnClickListener(R.id.clickView)

        if (item.scene_name.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_strategy_type).gone()
        } else {
            holder.getView<TextView>(R.id.tv_strategy_type).text = item.scene_name
            holder.getView<TextView>(R.id.tv_strategy_type).visible()
        }

        // Picks the open icon when expanded and the closed icon otherwise; the indicator itself
        // only shows when total is above zero.
        val imgIndicatorRes: Int

        val recyclerViewReplay = holder.getView<RecyclerView>(R.id.recyclerView_replay)

        // A missing reply count counts as zero, which both hides the indicator and makes row taps
        // do nothing.
        val total = item.reply_comment_total ?: 0
        if (item.isShowReply) {
            imgIndicatorRes = R.mipmap.comment_open
        } else {
            imgIndicatorRes = R.mipmap.comment_close
        }
        holder.setText(R.id.tv_content, item.content)
            .setText(R.id.tv_date, item.create_time.convertCommentTime())
            .setVisible(R.id.imgIndicator, total > 0)
            .setVisible(R.id.isNew, item.is_new?:false)
            .setImageResource(R.id.imgIndicator, imgIndicatorRes)


        // Reset to hidden first so a reused holder never keeps the previous item's replies.
        recyclerViewReplay.visibility = View.GONE
        if (!item.mCrmLiveCommunityReplyBeanList.isNullOrEmpty()) {

            // An expanded item with no cached replies keeps the list hidden, for instance while
            // the callback's load is still pending.
            if (item.isShowReply) {
                recyclerViewReplay.visibility = View.VISIBLE

                // The layout manager and adapter are rebuilt on every bind of an expanded row.
                recyclerViewReplay.layoutManager = LinearLayoutManager(mContext)
                val replayList = arrayListOf<CommentSimpleData>()
                item.mCrmLiveCommunityReplyBeanList?.forEach {
                    replayList.add(CommentSimpleData(it.create_time, it.content))
                }

                val replyCommentAdapter = RepalyCommentAdapter(replayList)
                // Any reply tap opens the reply screen for the parent comment, passing the row's
                // layoutPosition at tap time.
                replyCommentAdapter.setReplyClickListener {
                    goDialogueOrReplyActivity(holder.itemView.context, holder.layoutPosition, item)
                }
                recyclerViewReplay.adapter = replyCommentAdapter
            }

        }


        // Toggles the reply list; asks the callback to load replies when none are cached yet
        holder.itemView.setOnClickListener {
            // Rows without replies ignore taps, matching their hidden indicator.
            if (total == 0) {
                return@setOnClickListener;
            }

            // Reading an unassigned lateinit would throw, so taps are ignored until the host sets
            // the callback.
            if (!::openReplayCallBack.isInitialized) {
                return@setOnClickListener;
            }

            // Collapsing needs cached replies. An item flagged open with an empty list falls to
            // the else branch and requests the load again.
            if (item.isShowReply && !item.mCrmLiveCommunityReplyBeanList.isNullOrEmpty()) {
                item.isShowReply = false;
                holder.setImageResource(R.id.imgIndicator, R.mipmap.comment_close)
                recyclerViewReplay.visibility = View.GONE
            } else {
                // Set before the load request so that a rebind after the replies arrive shows them
                // expanded.
                item.isShowReply = true;

                if (item.mCrmLiveCommunityReplyBeanList.isNullOrEmpty()) {
                    // The icon is not changed here; it switches to open when convert runs again.
                    openReplayCallBack.invoke(item.comment_id, item.item_id)
                } else {
                    // Same construction as in convert, repeated so cached replies appear without
                    // waiting for a rebind.
                    recyclerViewReplay.visibility = View.VISIBLE

                    recyclerViewReplay.layoutManager = LinearLayoutManager(mContext)
                    val replayList = arrayListOf<CommentSimpleData>()
                    item.mCrmLiveCommunityReplyBeanList?.forEach {
                        replayList.add(CommentSimpleData(it.create_time, it.content))
                    }

                    val replyCommentAdapter = RepalyCommentAdapter(replayList)
                    replyCommentAdapter.setReplyClickListener {
                        goDialogueOrReplyActivity(
                            holder.itemView.context,
                            holder.layoutPosition,
                            item
                        )
                    }
                    recyclerViewReplay.adapter = replyCommentAdapter
                    // Icon updated directly because this path causes no rebind.
                    holder.setImageResource(R.id.imgIndicator, R.mipmap.comment_open)
                }


            }
        }
    }

    /**
     * Receives the tapped comment's comment_id and item_id.
     */
    lateinit var openReplayCallBack: (String?, String?) -> Unit

    /**
     * Logs, records a click event with a fixed source value, then starts DialogueOrReplyActivity
     * for the given item.
     */
    fun goDialogueOrReplyActivity(
        context: Context,
        position: Int,
        item: CrmLiveCommunityMsgBean
    ) {
        LogUtil.debug("zgq", "replyCommentAdapter")
        val map = HashMap<String, Any>()
        map["source"] = "短视频评论提醒-价值评论"
        AftTrackUtil.track("zxmk_xx_plhf_click", map)

        // Null content, time, comment id and item id become empty strings, while open_id and
        // comment_user_id pass through as they are; the first three fields are empty strings, the
        // next-to-last two are null and false.
        DialogueOrReplyActivity.launch(
            context,
            ReplyLaunchBean(
                "",
                "",
                "",
                item.content ?: "",
                item.create_time ?: "",
                item.comment_id ?: "",
                item.item_id ?: "",
                authorId,
                item.open_id,
                item.comment_user_id,
                null,
                false,
                position
            )
        )
    }
}
