/*
 * Binds exam-record rows: a one-based order number, the score and the time. The score text is
 * painted with a horizontal two-color gradient, and the color pair depends on whether the record
 * passed.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamRecordDataBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExamsRecordAdapter : BaseQuickAdapter<ExamRecordDataBean, BaseViewHolder>(R.layout.item_exam_record) {
    override fun convert(helper: BaseViewHolder, item: ExamRecordDataBean?) {
        item?.run {
            // absoluteAdapterPosition starts at 0, so the first row shows "1".
            helper.setText(R.id.tv_order, "${helper.absoluteAdapterPosition + 1}")
                .setText(R.id.tvScore, "$score")
                .setText(R.id.tv_time, ctime)
            // Only isPass == 1 uses the pass colors; any other value, including 0, uses the other
            // pair. This runs after setText, so the gradient width matches the new score text.
            setGradient(helper.getView(R.id.tvScore), isPass == 1)
        }
    }


    private fun setGradient(textView: TextView, isPass: Boolean) {
        var startColor = "#0ABFA8"
        var endColor = "#00B46E"
        if (!isPass) {
            startColor = "#FF7766"
            endColor = "#FF4D37"
        }
        // The gradient spans textSize times the character count. For example, 40px text "95" gives
        // an 80px-wide gradient; CLAMP holds the end color past that width.
        val gradient = LinearGradient(
                0f, 0f, textView.paint.textSize * textView.text.length, 0f,
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP
        )
        textView.paint.shader = gradient
        // The shader changes the paint and not the text, so a redraw is requested explicitly.
        textView.invalidate()

    }
}
