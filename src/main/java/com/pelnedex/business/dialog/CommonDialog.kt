/*
 * Shows an alert dialog with a custom layout and reports button taps through callback as
 * ACTION_CANCEL or ACTION_CONFIRM. The views are only looked up in onCreate, so setters called
 * before the dialog is created find null views and do nothing. setContent also stores the text and
 * gravity, and onCreate applies them later. The tips, HTML content and button labels are not
 * stored. The buttons do not dismiss the dialog themselves; the callback decides what happens
 * next.
 */
package com.pelnedex.business.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.sdk.business.R

class CommonDialog(context: Context) : AlertDialog(context, R.style.cut_CommonDialogTheme) {

    private var tvContent: TextView? = null
    private var cancelBtn: TextView? = null
    private var sureBtn: TextView? = null
    private var contentGravity = Gravity.START
    private var tvTips: TextView? = null

    companion object {
        const val ACTION_CANCEL = 0
        const val ACTION_CONFIRM = 1
    }

    private var contentText: String? = null
    var callback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cut_dialog_layout)
        tvContent = findViewById(R.id.dialog_content)
        cancelBtn = findViewById(R.id.cancel_btn)
        sureBtn = findViewById(R.id.sure_btn)
        tvTips = findViewById(R.id.tip_tv)

        cancelBtn?.setOnClickListener {
            callback?.invoke(ACTION_CANCEL)
        }
        sureBtn?.setOnClickListener {
            callback?.invoke(ACTION_CONFIRM)
        }

        // Only stored content that is non-empty is applied, so an empty or missing value keeps the
        // layout's own text.
        if (contentText.isNullOrEmpty().not()) {
            tvContent?.text = contentText
            tvContent?.gravity = contentGravity
        }
    }

    fun setTips(text: String){
        tvTips?.text = text
    }

    fun setContent(text: String) {
        contentText = text
        tvContent?.text = text
        tvContent?.gravity = contentGravity
    }

    fun setContent(text: String,gravity: Int) {
        // Gravity is stored before delegating, so it reaches the view both now and after a later
        // onCreate.
        contentGravity = gravity
        setContent(text)
    }

    fun setContentHtml(sp: Spanned){
        tvContent?.text = sp
    }

    /**
     * Hides the cancel button and relabels the confirm button. After this, callback only ever
     * receives ACTION_CONFIRM.
     */
    fun setSingleBtn(text: String) {
        cancelBtn?.visibility = View.GONE
        sureBtn?.text = text
    }

    fun setSureBtn(text: String){
        sureBtn?.text = text
    }

    fun setCancelBtn(text: String){
        cancelBtn?.text = text
    }

}
