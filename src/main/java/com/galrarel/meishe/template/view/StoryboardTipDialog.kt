/*
 * Shows a full-width tip dialog pinned to the bottom of the screen, with agree and disagree
 * buttons that forward taps to callbacks the caller assigns. onCreate sizes the window, then wires
 * the buttons. Touches outside the dialog do not cancel it.
 */
package com.galrarel.meishe.template.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.sdk.business.R

class StoryboardTipDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    /**
     * If the caller never assigns this, an agree tap does nothing instead of throwing.
     */
    lateinit var onAgreeClick : ()->Unit
    lateinit var onDisagreeClick : ()->Unit

    constructor(context: Context) : this(context,R.style.MyDialogStyleBottom)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_storyboard_tip)
        // Clearing the decor padding lets the content reach both screen edges, together with the
        // MATCH_PARENT width below.
        window?.decorView?.setPadding(0,0,0,0)
        var lp: WindowManager.LayoutParams? = null
        if (window != null) {
            lp = window!!.attributes
        }
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (lp != null) {
            lp.gravity = Gravity.BOTTOM
        }
        window?.attributes = lp
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        // Taps only invoke the callbacks and do not dismiss the dialog, so closing it is up to
        // them.
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            if (::onAgreeClick.isInitialized) {
                onAgreeClick.invoke()
            }
        }
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            if (::onDisagreeClick.isInitialized) {
                onDisagreeClick.invoke()
            }
        }
    }

}
