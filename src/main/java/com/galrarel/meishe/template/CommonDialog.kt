/*
 * A dialog with a title, a message and up to two buttons, configured through the nested Builder
 * and created by build(). The Builder's values are applied in onCreate right after setContentView,
 * so the view lookups resolve against the inflated layout. Each button dismisses the dialog and
 * then runs its optional callback. A button whose text is blank is hidden, and with the Builder's
 * defaults both buttons are hidden.
 */
package com.galrarel.meishe.template

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.sdk.business.R

class CommonDialog private constructor(val mBuilder: Builder) :
    AppCompatDialog(mBuilder.mContext, R.style.cut_CommonDialogTheme) {
    /**
     * Each lookup runs on first access and its result is cached, so the first read has to come
     * after setContentView.
     */
    val dialogContent by lazy { findViewById<TextView>(R.id.dialog_content) }
    val cancelBtn by lazy { findViewById<TextView>(R.id.cancel_btn) }
    val tipTv by lazy { findViewById<TextView>(R.id.tip_tv) }
    val sureBtn by lazy { findViewById<TextView>(R.id.sure_btn) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_layout)
        initView()
    }

    class Builder(val mContext: Context) {

        /**
         * Passed to setCanceledOnTouchOutside; true lets a tap outside the dialog close it.
         */
        var touOutSize = true
        var dialogContext = "xxx"
        var title = "温馨提示"
        var cancelBtnText = ""
        var sureBtnText = ""
        var cancelBtnClickListener: (() -> Unit)? = null//Button默认点击-》关闭弹窗+回调
        var sureBtnClickListener: (() -> Unit)? = null//Button默认点击-》关闭弹窗+回调
        var dismissListener: (() -> Unit)? = null //弹窗关闭回调

        fun build() = CommonDialog(this)
    }

    private fun initView() {
        //设置点击外部是否可取消弹窗
        setCanceledOnTouchOutside(mBuilder.touOutSize)

        // Fires on every dismissal, including button clicks, back press and outside taps.
        setOnDismissListener {
            mBuilder.dismissListener?.run {
                invoke()
            }
        }
        //设置对话框显示内容
        dialogContent?.text = mBuilder.dialogContext

        // Blank covers both empty and whitespace-only text.
        if (mBuilder.cancelBtnText.isBlank()) {
            cancelBtn?.visibility = View.GONE
        } else {
            cancelBtn?.visibility = View.VISIBLE
            cancelBtn?.text = mBuilder.cancelBtnText
        }

        //设置标题
        tipTv?.text = mBuilder.title

        cancelBtn?.setOnClickListener {
            dismiss()
            mBuilder.cancelBtnClickListener?.run {
                invoke()
            }
        }

        if (mBuilder.sureBtnText.isBlank()) {
            sureBtn?.visibility = View.GONE
        } else {
            sureBtn?.visibility = View.VISIBLE
            sureBtn?.text = mBuilder.sureBtnText
        }

        sureBtn?.setOnClickListener {
            dismiss()
            mBuilder.sureBtnClickListener?.run {
                invoke()
            }
        }

    }

    /**
     * Changes only the shown text and leaves the Builder's value as it was.
     */
    fun setContent(dialogContext: String) {
        dialogContent?.text = dialogContext
    }

    fun setContent(dialogContext: String, title: String) {
        dialogContent?.text = dialogContext
        tipTv?.text = title
    }


}
