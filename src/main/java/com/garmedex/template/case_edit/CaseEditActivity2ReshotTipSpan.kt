/*
 * Styles clickable text in the fixed hex color #FFE52A with no underline; clicking it performs no
 * action.
 */
package com.garmedex.template.case_edit

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CaseEditActivity2ReshotTipSpan : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FFE52A")
        // ClickableSpan underlines by default, so the underline is switched off here.
        ds.isUnderlineText = false
    }
}
