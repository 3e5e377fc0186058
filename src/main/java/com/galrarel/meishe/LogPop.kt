/*
 * Floating popup that wraps the debug-log layout at its content size and forwards taps on its
 * console text to a callback set by the host activity.
 */
package com.galrarel.meishe

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.sdk.business.R

class LogPop(context: Context): PopupWindow(context) {
    private val popupWindow: View
    /**
     * Stays unset until the host assigns it; the click handler checks for this first, so an early
     * tap does nothing.
     */
    lateinit var onCLickListener: () -> Unit

    init {
        popupWindow = LayoutInflater.from(context).inflate(R.layout.pop_debug_log, null)
        initPopupWindow()
    }

    private fun initPopupWindow() {
        contentView = popupWindow
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        // Not focusable, so the activity underneath keeps keyboard and key input while the popup
        // is shown.
        isFocusable = false
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.findViewById<TextView>(R.id.tv_console).setOnClickListener {
            if (this::onCLickListener.isInitialized) onCLickListener()
        }
    }
}
