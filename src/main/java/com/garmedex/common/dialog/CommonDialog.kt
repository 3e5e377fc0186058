/*
 * Wraps a CommonDialogInstance behind a Builder: the caller fills Builder fields, build()
 * constructs CommonDialog, and init copies every field onto the lazily created dialog. If the host
 * activity is a FragmentActivity, init also ties dismissal to that activity's destruction, and
 * when outside touches are disabled it blocks the back key. After construction, the public methods
 * forward straight to the same dialog instance, so listeners or styles set later replace what the
 * Builder supplied.
 */
package com.garmedex.common.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class CommonDialog private constructor(val mBuilder: Builder) {
    companion object {
        /**
         * 校验传进来的参数并转换成Activity
         */
        fun getActivity(contextInput: Context?): Activity? {
            // Walks the context chain: an Activity is returned at once, and a ContextWrapper is
            // followed through baseContext until an Activity appears; null input, or a chain
            // ending in a non-wrapper context, yields null.
            if (contextInput == null) {
                return null
            }
            if (contextInput is Activity) {
                return contextInput
            }
            if (contextInput is ContextWrapper) {
                var context = contextInput
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        return context
                    }
                    context = context.baseContext
                }
            }
            return null
        }
    }

    /**
     * The first access happens in setDialogData during init, so the dialog exists as soon as
     * build() returns.
     */
    val dialogInstance by lazy {
        CommonDialogInstance(mBuilder.mContext)
    }

    /**
     * Reflects the checkbox only when the Builder enabled notWarningAgainShow, because only then
     * is the checkbox listener installed; otherwise it stays false.
     */
    val checkboxIsChecked get() = dialogInstance.checkboxIsChecked

    fun getIsChecked(): Boolean {
        return dialogInstance.checkboxIsChecked
    }

    val isShowing get() = dialogInstance.isShowing

    /**
     * Replaces the listener supplied by the Builder, and the button still dismisses the dialog
     * before invoking it.
     */
    fun setSureBtnListener(sureBtnClickListener: (() -> Unit?)?) {
        dialogInstance.setSureBtnListener(sureBtnClickListener)
    }

    fun setCancelBtnListener(cancelBtnListener: (() -> Unit)?) {
        dialogInstance.setCancelBtnListener(cancelBtnListener)
    }

    fun setSureBtnBackground(resId: Int) {
        dialogInstance.setSureBtnBackground(resId)
    }

    fun setTextGravityCenter() {
        dialogInstance.setTextGravityCenter()
    }

    // Builder模式
    class Builder(val mContext: Context) {
        /**
         * False makes the dialog close neither on an outside touch nor on the back key.
         */
        var touOutSize: Boolean = true
        var dialogContext: CharSequence = "弹框内容"
        /**
         * A blank text, the default, hides the matching button.
         */
        var cancelBtnText: String = ""
        var sureBtnText: String = ""
        var title: String = "温馨提示"
        var notWarningAgainShow: Boolean = false
        var checkboxContent: String = "不再提示此口令"
        var sureBtnClickListener: (() -> Unit)? = null
        var cancelBtnClickListener: (() -> Unit)? = null
        var dismissListener: (() -> Unit)? = null
        fun build(
            needShowMoreDialog: Boolean = false,
        ): CommonDialog {
            return CommonDialog(this)
        }
    }

    init {
        val mActivity = getActivity(mBuilder.mContext)
        if (mActivity is FragmentActivity) {
            // Dismisses on ON_DESTROY so a dialog still showing is not left on a destroyed
            // activity; hosts that are not FragmentActivity get no such hook.
            mActivity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        dialogInstance.dismiss()
                    }
                    else -> {}
                }
            })
        }
        // 设置弹框内容
        setDialogData(mBuilder)
        // Returning true consumes the event, so while the dialog shows every back key event is
        // swallowed; when it is hidden, false leaves default handling in place.
        if (!mBuilder.touOutSize) {
            // 不可点击外部关闭时拦截返回键
            setOnKeyListener { _, _, event ->
                isShowing && event?.keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }

    private fun setDialogData(mBuilder: Builder) {
        dialogInstance.setOutSideInit(mBuilder.touOutSize)
        dialogInstance.setContent(mBuilder.dialogContext)
        dialogInstance.setTitleText(mBuilder.title)
        dialogInstance.setCancelBtnContent(mBuilder.cancelBtnText)
        dialogInstance.setSureBtnContent(mBuilder.sureBtnText)
        dialogInstance.setChockBtnContent(mBuilder.notWarningAgainShow, mBuilder.checkboxContent)
        // The lambda reads dismissListener at dismiss time, so assigning it on the Builder after
        // build() still takes effect.
        dialogInstance.setOnDismissListener {
            mBuilder.dismissListener?.invoke()
        }
        // Button callbacks are captured here, so later changes to the Builder fields are ignored;
        // use the set…Listener methods instead.
        dialogInstance.setCancelBtnListener(mBuilder.cancelBtnClickListener)
        dialogInstance.setSureBtnListener(mBuilder.sureBtnClickListener)
    }

    fun show() {
        dialogInstance.show()
    }

    fun dismiss() {
        dialogInstance.dismiss()
    }

    fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener) {
        dialogInstance.setOnKeyListener(onKeyListener)
    }
}
