package com.garmedex.aivideo.keqing.ui.home

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.garmedex.aivideo.R

/** A dialog at the bottom of the screen: title, content, and a cancel and an ensure button. */
class BottomMenuDialog private constructor() {
    companion object {
        fun newInstance() = BottomMenuDialog()
    }

    private var title: String? = null
    private var content: String? = null
    private var cancel: String? = null
    private var ensure: String? = null
    private var cancelable = true
    private var negativeListener: ((Dialog) -> Unit)? = null
    private var positiveListener: ((Dialog) -> Unit)? = null

    fun setTitle(title: String) = apply { this.title = title }
    fun setContent(content: String) = apply { this.content = content }
    fun setCancel(cancel: String) = apply { this.cancel = cancel }
    fun setEnsure(ensure: String) = apply { this.ensure = ensure }
    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
    fun addNegativeListener(listener: (Dialog) -> Unit) = apply { negativeListener = listener }
    fun addPositiveListener(listener: (Dialog) -> Unit) = apply { positiveListener = listener }

    fun show(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_bottom_menu)
        dialog.setCancelable(cancelable)
        dialog.findViewById<TextView>(R.id.tv_title).text = title
        dialog.findViewById<TextView>(R.id.tv_content).text = content
        dialog.findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancel
            setOnClickListener { negativeListener?.invoke(dialog) ?: dialog.dismiss() }
        }
        dialog.findViewById<TextView>(R.id.tv_ensure).apply {
            text = ensure
            setOnClickListener { positiveListener?.invoke(dialog) ?: dialog.dismiss() }
        }
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        return dialog
    }
}
