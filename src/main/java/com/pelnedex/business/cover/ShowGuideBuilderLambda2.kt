/*
 * Fills the guide page's layout. It builds a tip text with a highlighted segment in yellow, and
 * wires the OK card to count the showing and then advance or remove the guide. It also positions
 * the content card above the highlighted rectangle.
 */
package com.pelnedex.business.cover

import android.graphics.Color
import android.graphics.RectF
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pelrevia.guide.core.Controller
import com.pelnedex.business.utils.Utils
import com.sdk.business.R

class ShowGuideBuilderLambda2(
    private val owner: ShowGuideIfNeedLambda1,
    private val locationRect: RectF
) :
    (View, Controller) -> Unit {
    override fun invoke(view: View, controller: Controller) {
        val tv_guide_tips = view.findViewById<TextView>(R.id.tv_guide_tips)
        val tip = SpannableStringBuilder("配合使用")
        val hit = SpannableString("【封面模板】")
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the yellow colour off text appended after hit, so the
        // closing phrase stays in the default colour.
        hit.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFE52A")),
            0,
            hit.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tip.append(hit)
        tip.append("，效果更佳哦")
        tv_guide_tips.setText(tip, TextView.BufferType.SPANNABLE)

        view.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
            controller.increaseShowTime()
            controller.showNextOrRemove()
        }

        // Place the tip card just above the highlighted area.
        val cardContent = view.findViewById<View>(R.id.card_content)
        val params = cardContent.layoutParams as ViewGroup.MarginLayoutParams
        // Example: with top 800, height 200 px and dp2px(20) of 60, topMargin is 540.
        params.topMargin = (locationRect.top - params.height - Utils.dp2px(
            20f
        )).toInt()
        cardContent.layoutParams = params

    }
}
