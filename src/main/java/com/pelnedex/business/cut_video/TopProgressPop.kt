/*
 * Shows a full-width popup at the top that holds one tip text. The init block inflates the layout
 * and sets the first text as plain text. setTip later replaces it with HTML-formatted text.
 */
package com.pelnedex.business.cut_video

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.sdk.business.R

class TopProgressPop(context: Context, tipText: String) :
    PopupWindow(context) {

    private var popupWindow: View? = null

    private var tvTip: TextView? = null

    init {
        popupWindow = LayoutInflater.from(context)
            .inflate(R.layout.cut_pop_top_progress, null)
        tvTip = popupWindow?.findViewById(R.id.tv_tip)
        initPopupWindow(tipText)
    }

    private fun initPopupWindow(text: String) {
        tvTip?.text = text
        contentView = popupWindow
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // When not focusable, the popup does not take key focus from the window under it.
        isFocusable = false
        animationStyle = R.style.TopTipAnim
        // A background drawable of colour 0 is fully transparent.
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setTip(tip: String) {
        // Unlike the constructor text, this text is parsed as HTML.
        tvTip?.text = Html.fromHtml(tip)
    }

    fun realse() {
        // Style 0 turns off the popup animation, so later show or dismiss calls run without it.
        animationStyle = 0
        popupWindow = null
    }
}
