/*
 * Builds each live comment as one styled line in a TextView. The line holds an optional "粉丝" badge
 * for fans, one badge per series name, the user name plus a colon in a gold color, and then the
 * comment text. RoundBackgroundColorSpan draws the badges with a pink or blue background. The name
 * uses a ClickableSpan whose click does nothing, so it only sets the color and removes the
 * underline.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.holder.CommentViewHolder
import com.garmedex.aivideo.bean.CrmLiveCommentBean
import com.garmedex.aivideo.util.RoundBackgroundColorSpan
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter

class CrmLiveCommentAdapter : BaseQuickAdapter<CrmLiveCommentBean, CommentViewHolder>(R.layout.item_crm_live_comment) {
    // rows slide in (SlideInLeftAnimator): each row holds the animating holder
    override fun createBaseViewHolder(view: android.view.View): CommentViewHolder = CommentViewHolder(view)

    override fun convert(helper: CommentViewHolder, item: CrmLiveCommentBean?) {
        item?.let {
            val tvMessage = helper.getView<TextView>(R.id.tv_message)
            val series = item.series
            val builder = SpannableStringBuilder()
            // The fans badge goes into an empty builder, so its span runs from 0 to the current
            // length.
            if (item.fans == true){
                builder.append("粉丝")
                var span: RoundBackgroundColorSpan =
                    RoundBackgroundColorSpan(Color.parseColor("#EF456F"), Color.parseColor("#FFFFFF"))
                builder.setSpan(
                    span, 0, builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            series?.forEach {
                // Each series span starts at the current length minus the tag's length, so it
                // covers only the text just appended. For example, after the 2-character fans
                // badge, a 3-character name spans 2 to 5.
                val labelTag = it.series_name + ""
                builder.append(labelTag)
                var span =
                    RoundBackgroundColorSpan(Color.parseColor("#3872FF"), Color.parseColor("#FFFFFF"))
                builder.setSpan(
                    span, builder.length - labelTag.length, builder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            builder.append(item.userName+"：")
            val o = object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#E0CA98")
                    ds.isUnderlineText = false
                }
            }
            // The span start backs up over the name plus its one-character colon. userName must be
            // non-null here, or the !! throws.
            builder.setSpan(
                o,
                builder.length - (item.userName!!.length + 1),
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.append(item.content)
            tvMessage.text = builder
        }
    }
}
