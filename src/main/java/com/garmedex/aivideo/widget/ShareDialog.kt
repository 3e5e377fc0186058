/*
 * Shows a full-width dialog pinned to the bottom of the screen with three tappable rows, each
 * reporting a fixed integer code to one listener registered through setOnShareCallback. Views are
 * looked up only after onCreate has set the dialog_share layout, so hideSave must run after the
 * dialog has been created, typically after show(). Taps before a listener is set do nothing.
 */
package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garmedex.aivideo.R

class ShareDialog : Dialog {
    private var onShareClickListener: OnShareClickListener? = null

    constructor(context: Context) : this(context, R.style.MyDialogStyleBottom)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        // Clearing the theme's decor padding lets the MATCH_PARENT width reach both screen edges.
        window?.decorView?.setPadding(0,0,0,0)
        // Full-width bottom sheet layout
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp
        setCanceledOnTouchOutside(true)
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener{
            // Codes are 0, 1 and 2 in row order, and listeners switch on these values.
            onShareClickListener?.onShareClick(0)
        }

        findViewById<LinearLayout>(R.id.ll_moment).setOnClickListener {
            onShareClickListener?.onShareClick(1)
        }

        findViewById<LinearLayout>(R.id.ll_save).setOnClickListener {
            onShareClickListener?.onShareClick(2)
        }
    }

    fun setOnShareCallback(onShareClickListener: OnShareClickListener){
        this.onShareClickListener = onShareClickListener
    }


    fun hideSave() {
        findViewById<LinearLayout>(R.id.ll_save).visibility = View.GONE
    }


    interface OnShareClickListener{
        fun onShareClick(type:Int)
    }

}
