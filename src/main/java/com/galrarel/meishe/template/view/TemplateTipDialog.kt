/*
 * Shows a full-width tip dialog pinned to the bottom of the screen, with a styled message and
 * agree and disagree buttons that forward taps to callbacks the caller assigns. onCreate sizes the
 * window, then calls initView to style the message and wire the buttons. Neither outside touches
 * nor the back key close it.
 */
package com.galrarel.meishe.template.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.sdk.business.R

class TemplateTipDialog(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    lateinit var onAgreeClick : ()->Unit
    lateinit var onDisagreeClick : ()->Unit

    constructor(context: Context) : this(context,R.style.MyDialogStyleBottom)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_template_tip)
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
        val tvTip = findViewById<TextView>(R.id.tv_tip)

        val text = "使用该模版请先做视频的 更换/补充"
        val spannableString = SpannableString(text)
        // The span is used only for its look: onClick is empty, and updateDrawState paints the
        // text white and bold with no underline.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFFFFF")
                ds.isUnderlineText =false

                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
        // The span runs from the first space through the end of the text. So the words after the
        // space, including the space, get the white bold style, and the part before it keeps the
        // TextView's own style.
        spannableString.setSpan(
            clickableSpan,
            text.indexOf(" "),
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvTip.text = spannableString

        // If onAgreeClick was never assigned, this tap is ignored instead of throwing.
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

    /**
     * Because super is not called, the back key does nothing, so only code such as a callback
     * calling dismiss can close the dialog.
     */
    override fun onBackPressed() {
    }

}
