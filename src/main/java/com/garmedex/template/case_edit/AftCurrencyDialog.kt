package com.garmedex.template.case_edit

import android.content.Context
import com.garmedex.common.dialog.CommonDialog

/**
 * The editor's plain confirm dialog: a content text and one confirming (left) button, shown as a
 * [CommonDialog]. With cancel click off it closes neither on an outside touch nor on back.
 */
class AftCurrencyDialog private constructor(private val builder: Builder) {
    var tag: String? = null
    var dialog: CommonDialog? = null
        private set

    fun show(context: Context, config: AftCurrencyDialog.() -> Unit = {}) {
        config()
        dialog = CommonDialog.Builder(context).apply {
            dialogContext = builder.content
            sureBtnText = builder.leftBtnText
            touOutSize = builder.cancelClick
            sureBtnClickListener = builder.leftBtnListener
        }.build()
        dialog?.show()
    }

    class Builder {
        internal var content: CharSequence = ""
        internal var leftBtnText = ""
        internal var cancelClick = true
        internal var leftBtnListener: (() -> Unit)? = null

        fun setContent(content: CharSequence) = apply { this.content = content }

        fun setLeftBtnText(text: String) = apply { leftBtnText = text }

        fun setCancelClick(cancelClick: Boolean) = apply { this.cancelClick = cancelClick }

        fun setLeftBtnListener(listener: () -> Unit) = apply { leftBtnListener = listener }

        fun build() = AftCurrencyDialog(this)
    }
}
