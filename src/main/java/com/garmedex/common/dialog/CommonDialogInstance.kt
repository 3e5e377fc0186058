/*
 * Provides a themed AppCompatDialog whose views come from a data-bound layout that is inflated
 * lazily on the first setter call. This lets CommonDialog fill text, visibility and listeners
 * before the dialog is ever created, and onCreate then attaches that same binding as the content
 * view on first show. Both buttons dismiss the dialog before running the caller's callback. show()
 * unchecks the checkbox each time it opens.
 */
package com.garmedex.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import com.garmedex.common.R
import com.garmedex.common.databinding.DialogLayoutBinding

@SuppressLint("InflateParams")
class CommonDialogInstance(mContext: Context) : AppCompatDialog(mContext, R.style.CommonDialogTheme) {
    /**
     * When the checkbox listener is installed, the reset in show() also brings this back to false.
     */
    var checkboxIsChecked: Boolean = false

    /**
     * The layout is inflated without a parent so the setters can use the views before onCreate
     * runs.
     */
    val mBinding: DialogLayoutBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_layout,
            null,
            false,
        )
    }
    var getDialogContentSecondViewFun: ((TextView) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogWindow = window!!
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        // This runs on first show, after the setters have already populated the bound views.
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
    }

    fun setContent(dialogContext: CharSequence) {
        mBinding?.dialogContent?.text = dialogContext
    }

    /**
     * One flag drives both back-key cancellation and outside-touch dismissal.
     */
    fun setOutSideInit(touOutSize: Boolean) {
        setCanceledOnTouchOutside(touOutSize)
        setCancelable(touOutSize)
    }

    fun setTitleText(title: String) {
        mBinding?.tipTv?.text = title
    }

    override fun show() {
        // This clears any previous choice so that each showing starts unchecked.
        mBinding?.checkbox?.isChecked = false
        super.show()
    }

    fun setCancelBtnContent(cancelBtnText: String) {
        // isBlank treats whitespace as empty, so " " hides the button just like "".
        if (!cancelBtnText.isBlank()) {
            mBinding?.cancelBtn?.visibility = View.VISIBLE
            mBinding?.cancelBtn?.text = cancelBtnText
        } else {
            mBinding?.cancelBtn?.visibility = View.GONE
        }
    }

    fun setChockBtnContent(notWarningAgainShow: Boolean, checkboxContent: String) {
        if (notWarningAgainShow) {
            mBinding?.checkboxLayout?.visibility = View.VISIBLE
            mBinding?.checkbox?.setOnCheckedChangeListener { _, isChecked ->
                checkboxIsChecked = isChecked
            }
        } else {
            mBinding?.checkboxLayout?.visibility = View.GONE
        }
        // The label is set even when the row is hidden, so enabling it later shows the right text.
        mBinding?.checkboxContent?.text = checkboxContent
    }

    fun setSureBtnContent(sureBtnText: String) {
        if (!sureBtnText.isBlank()) {
            mBinding?.sureBtn?.visibility = View.VISIBLE
            mBinding?.sureBtn?.text = sureBtnText
        } else {
            mBinding?.sureBtn?.visibility = View.GONE
        }
    }

    fun setCancelBtnListener(cancelBtnClickListener: (() -> Unit)?) {
        // Each call replaces the previous click handler; with a null callback, the button only
        // closes the dialog.
        mBinding?.cancelBtn?.setOnClickListener {
            dismiss()
            cancelBtnClickListener?.invoke()
        }
    }

    fun setSureBtnListener(sureBtnClickListener: (() -> Unit?)?) {
        mBinding?.sureBtn?.setOnClickListener {
            dismiss()
            sureBtnClickListener?.invoke()
        }
    }

    fun setSureBtnBackground(resId: Int) {
        mBinding?.sureBtn?.setBackgroundResource(resId)
    }

    fun setTextGravityCenter() {
        // Only the main content text is centered; the title keeps its layout gravity.
        mBinding?.dialogContent?.gravity = Gravity.CENTER
    }
}
