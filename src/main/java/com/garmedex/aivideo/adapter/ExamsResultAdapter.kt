/*
 * Binds the answer grid of an exam result: each cell shows the question number, two-digit padded,
 * and uses an error background and color when the answer was wrong.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.Answer
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExamsResultAdapter : BaseQuickAdapter<Answer, BaseViewHolder>(R.layout.item_exam_result) {
    override fun convert(helper: BaseViewHolder, item: Answer?) {
        item?.run {
            var color = "#99FFFFFF"
            var bg = R.drawable.selector_1e1e2c_000
            // Only an explicit false switches to the error color and background; anything else
            // keeps the default style.
            if (isDoRight == false) {
                color = "#FF4D37"
                bg = R.drawable.selector_ff4d37
            }
            // Background, text and color are set on every bind, so recycled cells don't keep
            // another cell's error style. The number is the position plus one, padded to two
            // digits: position 4 shows "05", position 11 shows "12".
            helper.setBackgroundRes(R.id.tv, bg)
                .setText(R.id.tv, (helper.adapterPosition + 1).toString().run {
                    // Pad single-digit numbers with a leading zero
                    if (helper.adapterPosition + 1 < 10) "0$this" else this
                })
                .setTextColor(R.id.tv, Color.parseColor(color))
        }
    }

}
