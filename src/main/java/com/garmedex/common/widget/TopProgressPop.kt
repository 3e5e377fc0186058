/*
 * A full-width, non-focusable popup that shows a tip from pop_top_progress and animates with
 * TopTipAnim. The constructor sets the text as plain text, while setTip parses it as HTML.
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

class TopProgressPop : PopupWindow {

    private lateinit var popupWindow: View
    private lateinit var tvTip: TextView

    constructor(context: Context, tipText: String) : super(context) {
        popupWindow = LayoutInflater.from(context).inflate(R.layout.pop_top_progress, null)
        tvTip = popupWindow.findViewById(R.id.tv_tip)
        initPopupWindow(tipText)
    }

    private fun initPopupWindow(text: String) {
        // Set as plain text here, so HTML tags passed to the constructor would appear literally.
        tvTip.text = text
        contentView = popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the popup does not take focus and key events stay with the window
        // underneath.
        isFocusable = false
        animationStyle = R.style.TopTipAnim        
        // A transparent background, so only the layout's own background shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setTip(tip: String) {
        tvTip.text = Html.fromHtml(tip)
    }

}
