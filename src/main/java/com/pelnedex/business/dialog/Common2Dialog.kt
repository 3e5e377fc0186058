package com.pelnedex.business.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.sdk.business.R

/**
 * A notice with one button that closes it: the content text and the button text come from its
 * Builder.
 */
class Common2Dialog private constructor(context: Context, private val builder: Builder) :
    AlertDialog(context, R.style.cut_CommonDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cut_dialog_layout)
        findViewById<TextView>(R.id.dialog_content)?.text = builder.content
        findViewById<View>(R.id.cancel_btn)?.visibility = View.GONE
        findViewById<TextView>(R.id.sure_btn)?.apply {
            builder.sureText?.let { text = it }
            setOnClickListener { dismiss() }
        }
        setCanceledOnTouchOutside(builder.touchOutside)
    }

    class Builder(private val context: Context) {
        internal var content: String? = null
        internal var sureText: String? = null
        internal var touchOutside = true

        fun setDialogContext(content: String) = apply { this.content = content }

        fun setTouOutSize(touchOutside: Boolean) = apply { this.touchOutside = touchOutside }

        fun setSureBtnText(text: String) = apply { this.sureText = text }

        fun build() = Common2Dialog(context, this)
    }
}
