/*
 * A full-width, non-focusable popup that shows an HTML-formatted tip from pop_top_tip with the
 * TopTipAnim animation. Both the constructor text and later setTip text go through Html.fromHtml.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.garmedex.common.R

class TopTipPop : PopupWindow {

    private lateinit var popupWindow: View
    private lateinit var tvTip: TextView

    constructor(context: Context, tipText: String) : super(context) {
        popupWindow = LayoutInflater.from(context).inflate(R.layout.pop_top_tip, null)
        tvTip = popupWindow.findViewById(R.id.tv_tip)
        initPopupWindow(tipText)
    }

    private fun initPopupWindow(text: String) {
        // Parsed as HTML here, so tags in the constructor text are rendered rather than shown as
        // written.
        tvTip.text = Html.fromHtml(text)
        contentView = popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the popup does not take focus and key events stay with the window
        // underneath.
        isFocusable = false
        animationStyle = R.style.TopTipAnim
        // A transparent background, so only the layout's own background is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setTip(tip:String) {
        tvTip.text = Html.fromHtml(tip)
    }
}
