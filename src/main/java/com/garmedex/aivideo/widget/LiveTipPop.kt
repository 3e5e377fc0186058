package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.garmedex.aivideo.R

class LiveTipPop (context: Context, tip: String, bgRes:Int): PopupWindow(context){

    private val popupWindow: View = LayoutInflater.from(context).inflate(R.layout.pop_live_tip, null)
    private val tvTip: TextView = popupWindow.findViewById(R.id.tv_tip)

    init {
        initPopupWindow(tip, bgRes)
    }

    private fun initPopupWindow(tip: String, bgRes: Int) {
        tvTip.text = tip
        tvTip.setBackgroundResource(bgRes)
        this.contentView = popupWindow
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With a non-null background, a touch outside the popup or the back key dismisses it.
        this.isFocusable = true
        // Transparent, so only tv_tip's background resource is visible.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Updates an existing popup in place, so the same instance can be reused for a new tip.
     */
    fun setDesc(tip: String, bgRes: Int){
        tvTip.text = tip
        tvTip.setBackgroundResource(bgRes)
    }

}
