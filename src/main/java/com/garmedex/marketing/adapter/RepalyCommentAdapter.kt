/*
 * Shows each comment's text and formatted date with a reply button. Every row's button calls one
 * callback that the caller registers on the adapter. Each button is locked for a short time after
 * a tap so that quick repeat taps do not call the callback twice.
 */
package com.garmedex.marketing.adapter

import android.view.View
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.CommentSimpleData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RepalyCommentAdapter(data: MutableList<CommentSimpleData>?) : BaseQuickAdapter<CommentSimpleData, BaseViewHolder>(R.layout.item_repaly_comment, data) {
    /**
     * One callback serves all rows and takes no arguments, so it is not given the comment that was
     * tapped.
     */
    private var replyClickListener: (() -> Unit)? = null

    fun setReplyClickListener(replyClickListener: () -> Unit) {
        this.replyClickListener = replyClickListener
    }

    override fun convert(holder: BaseViewHolder, item: CommentSimpleData) {
        holder.setText(R.id.tv_content, item.comment)
            .setText(R.id.tv_date, item.date.convertCommentTime())


        val tvReply = holder.getView<View>(R.id.tv_reply)

        // This is the lockout time in milliseconds before the reply button accepts taps again.
        var mTime = 1000L

        // 防止重复点击：点击后在延迟时间内禁用
        tvReply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Clicks are turned off before the callback runs, and a task posted to the view
                // turns them back on after mTime.
                tvReply.isClickable = false
                this@RepalyCommentAdapter.replyClickListener?.invoke()
                tvReply.postDelayed({
                    tvReply.isClickable = true
                }, mTime)

            }
        })

    }
}
