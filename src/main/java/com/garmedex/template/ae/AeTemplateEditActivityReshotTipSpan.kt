/*
 * Draws span text in a fixed color without underline; clicks do nothing.
 */
package com.garmedex.template.ae

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

//重拍提示弹窗里的超链接样式
class AeTemplateEditActivityReshotTipSpan : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    /**
     * Overriding without calling super drops ClickableSpan's default link color and underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FFE52A")
        ds.isUnderlineText = false
    }
}
