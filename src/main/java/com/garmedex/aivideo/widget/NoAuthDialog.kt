/*
 * Centred full-width dialog with confirm, positive and negative buttons; the positive and negative
 * actions come from callbacks the caller assigns.
 */
package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.garmedex.aivideo.R

class NoAuthDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Uses the mid_dialog theme when no theme is given.
     */
    constructor(context: Context) : this(context, R.style.mid_dialog)

    lateinit var onPositiveClick: () -> Unit
    lateinit var onNegativeClick: () -> Unit


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_no_auth)
        // Clearing the decor padding and using MATCH_PARENT width let the layout span the full
        // window width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        initView()
    }


    private fun initView() {
        val tvConfirm: TextView = findViewById(R.id.tv_confirm)
        // Confirm only dismisses; positive and negative run their callbacks but leave the dialog
        // open.
        tvConfirm.setOnClickListener {
            dismiss()
        }
        val tvPositive: TextView = findViewById(R.id.tv_positive)
        val tvNegative: TextView = findViewById(R.id.tv_negative)
        tvPositive.setOnClickListener {
            // The check skips an unassigned callback instead of throwing for an uninitialized
            // lateinit.
            if (::onPositiveClick.isInitialized) {
                onPositiveClick()
            }
        }
        tvNegative.setOnClickListener {
            if (::onNegativeClick.isInitialized) {
                onNegativeClick()
            }
        }
    }

}
