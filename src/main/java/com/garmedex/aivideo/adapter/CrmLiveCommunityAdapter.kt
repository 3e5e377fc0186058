/*
 * Binds rows of live-community messages, each with a toggle that expands or collapses the replies
 * under it. A full bind in convert fills the message text, the dates and the toggle. Tapping the
 * toggle flips the bean's isShowReply flag, may ask the host for replies through the registered
 * callback, and then requests a rebind of that row. A partial bind with the "reply_success"
 * payload redraws only the new-marker, the toggle and the reply rows, which lets replies loaded
 * later appear without rebinding the message text. The isShowReply flag on each bean is the one
 * state shared by the bind paths and the click handlers, so it survives view recycling.
 */
package com.garmedex.aivideo.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmLiveCommunityReplyBean
import com.garmedex.aivideo.bean.rebuild.CrmLiveCommunityMsgBean
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.convertLongDate
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CrmLiveCommunityAdapter: BaseQuickAdapter<CrmLiveCommunityMsgBean, BaseViewHolder>(R.layout.private_msg_interaction_item_layout){

    // 回复功能
    private var getReplyFunction: ((authorId: String?,commentId: String?, content: String?,itemId: String?) -> Unit)? = null

    /**
     * Partial rebind: it refreshes the expand state and rebuilds the reply rows from the bean, but
     * leaves the content and date text as convert set them.
     */
    override fun convertPayloads(
        helper: BaseViewHolder,
        item: CrmLiveCommunityMsgBean?,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is examined, so a caller must pass at least one, and any value
        // other than "reply_success" changes nothing.
        val payloadAt = payloads[0]
        when(payloadAt){
            "reply_success"->{
                // 刷新待回复列表
                val isNewTv = helper.getView<View>(R.id.isNew)
                val myReplyTv = helper.getView<LinearLayout>(R.id.my_reply_tv)
                val showMsgTalkListTv = helper.getView<TextView>(R.id.show_msg_talk_list)
                isNewTv.visibility = if (item?.is_new == true){View.VISIBLE}else{View.INVISIBLE}
                // A null total counts as 0, and with 0 this branch leaves the toggle's visibility
                // as it was rather than hiding it as convert does.
                val dis = item?.reply_comment_total?:0
                if(dis > 0){
                    showMsgTalkListTv.visibility = View.VISIBLE
                    var rightDrawable: Drawable? = null
                    // dis > 0 can only hold when item is non-null, because a null item makes dis
                    // 0.
                    if(item!!.isShowReply){
                        rightDrawable =
                            ContextCompat.getDrawable(showMsgTalkListTv.context, R.drawable.arrow_single_top)
                        showMsgTalkListTv.setBackgroundResource(R.drawable.shape_3872ff_16dp)
                        myReplyTv.visibility = View.VISIBLE
                    }else{
                        rightDrawable =
                            ContextCompat.getDrawable(showMsgTalkListTv.context, R.drawable.arrow_single_bottom)
                        showMsgTalkListTv.setBackgroundResource(R.drawable.shape_40404c_16dp)
                        myReplyTv.visibility = View.GONE
                    }
                    showMsgTalkListTv.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null)
                    // This listener only flips the flag and requests a rebind of the row; it does
                    // not call the reply callback, unlike the one installed by convert.
                    showMsgTalkListTv.setOnClickListener {
                        item.isShowReply = !item.isShowReply
                        notifyItemChanged(helper.adapterPosition)
                        // 刷新子View
                    }
                }
                val reply_num = helper.itemView.findViewById<TextView>(R.id.rank_num)

                // Clearing first keeps repeated "reply_success" binds from stacking duplicate
                // reply rows in the same container.
                myReplyTv.removeAllViews()
                val mCrmLiveCommunityReplyBeanList = item?.mCrmLiveCommunityReplyBeanList
                if (!mCrmLiveCommunityReplyBeanList.isNullOrEmpty() && item != null) {
                    for (bean in mCrmLiveCommunityReplyBeanList) {
                        // Each reply row is inflated without attaching (false) and then added
                        // explicitly, one per bean in list order.
                        val view = mLayoutInflater.inflate(R.layout.item_crm_live_reply, myReplyTv, false)
                        val msgContent = view.findViewById<TextView>(R.id.reply_content)
                        val msgDate = view.findViewById<TextView>(R.id.tv_reply_date)
                        msgContent.text = bean.content
                        msgDate.text = bean.create_time.convertLongDate()
                        myReplyTv.addView(view)
                    }
                }


            }

        }


    }

    /**
     * Full bind: an expanded message builds its reply rows at once, while a collapsed one only
     * hides the container.
     */
    override fun convert(helper: BaseViewHolder, item: CrmLiveCommunityMsgBean?) {
        if (item == null) return
        // Registers view_bg so that taps on it reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.view_bg)

        val isNewTv = helper.getView<View>(R.id.isNew)
        isNewTv.visibility = if (item.is_new == true){View.VISIBLE}else{View.INVISIBLE}
        helper.getView<TextView>(R.id.mas_content).text = item.content
        helper.getView<TextView>(R.id.date).text = item.create_time.convertLongDate()
        helper.getView<TextView>(R.id.day).text = item.create_time.convertCommentTime()
        val showMsgTalkListTv = helper.getView<TextView>(R.id.show_msg_talk_list)
        val myReplyTv = helper.getView<LinearLayout>(R.id.my_reply_tv)
        // A null total and a zero total both hide the toggle and the reply container.
        if(item.reply_comment_total != null&&item.reply_comment_total!=0){
            showMsgTalkListTv.visibility = View.VISIBLE
            var rightDrawable: Drawable? = null
            if(item.isShowReply){
                rightDrawable =
                    ContextCompat.getDrawable(showMsgTalkListTv.context, R.drawable.arrow_single_top)
                showMsgTalkListTv.setBackgroundResource(R.drawable.shape_3872ff_16dp)
                myReplyTv.visibility = View.VISIBLE
                // With a null or empty list this only clears the container, so it shows nothing
                // until a later "reply_success" bind adds rows.
                initReply(myReplyTv, item.mCrmLiveCommunityReplyBeanList)
            }else{
                rightDrawable =
                    ContextCompat.getDrawable(showMsgTalkListTv.context, R.drawable.arrow_single_bottom)
                showMsgTalkListTv.setBackgroundResource(R.drawable.shape_40404c_16dp)
                myReplyTv.visibility = View.GONE
            }
            showMsgTalkListTv.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null)
            showMsgTalkListTv.setOnClickListener {
                item.isShowReply = !item.isShowReply

                // Replies are requested only when expanding a message that has none loaded. For
                // example, isShowReply false and a null list becomes true and fires the callback
                // once, while collapsing, or expanding a message whose list is already filled,
                // just toggles.
                if (item.isShowReply && item.mCrmLiveCommunityReplyBeanList.isNullOrEmpty()) {
                    //回复列表为空时通过回调获取
                    getReplyFunction?.invoke(item.author_id, item.comment_id, item.content, item.item_id)
                }
                // Requests a rebind of this row, so the arrow, background and container follow the
                // new flag.
                notifyItemChanged(helper.adapterPosition)
                // 刷新子View
            }
        }else{
            showMsgTalkListTv.visibility = View.GONE
            myReplyTv.visibility = View.GONE
        }
    }

    /**
     * Builds the same reply rows as the "reply_success" branch: one inflated row for each reply,
     * showing its content and converted create_time.
     */
    private fun initReply(
        mGroupStatisticsLl: LinearLayout,
        mCrmLiveCommunityReplyBeanList: MutableList<CrmLiveCommunityReplyBean>?
    ) {
        mGroupStatisticsLl.removeAllViews()
        if (!mCrmLiveCommunityReplyBeanList.isNullOrEmpty()) {
            for (bean in mCrmLiveCommunityReplyBeanList) {
                val view = mLayoutInflater.inflate(R.layout.item_crm_live_reply, mGroupStatisticsLl, false)
                val msgContent = view.findViewById<TextView>(R.id.reply_content)
                val msgDate = view.findViewById<TextView>(R.id.tv_reply_date)
                msgContent.text = bean.content
                msgDate.text = bean.create_time.convertLongDate()
                mGroupStatisticsLl.addView(view)
            }
        }
    }

    fun setGetReplyFunction(function: (authorId: String?, commentId: String?, content: String?, itemId: String?) -> Unit) {
        getReplyFunction = function
    }
}
