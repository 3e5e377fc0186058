/*
 * Full-width popup that shows HTML-formatted tip text from the pop_top_tip layout. The view is
 * inflated and configured once in init. setTip only replaces the text, so one instance can be
 * shown again with new content.
 */
package com.sdk.common.utils

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.sdk.business.R

/**
 * 说明：悬浮窗
 */
class TopTipPop(context: Context, tipText: String) : PopupWindow(context) {

    private var popupWindow: View
    private var tvTip: TextView

    init {
        popupWindow = LayoutInflater.from(context).inflate(R.layout.pop_top_tip, null)
        tvTip = popupWindow.findViewById(R.id.tv_tip)
        initPopupWindow(tipText)
    }

    private fun initPopupWindow(tipText: String) {
        tvTip.text = Html.fromHtml(tipText)
        contentView = popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the window underneath keeps input focus while the tip is shown.
        isFocusable = false
        this.animationStyle = R.style.TopTipAnim
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    fun setTip(tip: String) {
        tvTip.text = Html.fromHtml(tip)
    }
}
