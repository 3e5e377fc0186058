/*
 * Shows a CommonDialog built fresh on each showTipDialog call and forwards its cancel, confirm and
 * dismiss events to three optional listener properties. Only one dialog is held: a showing one is
 * dismissed before its replacement is built, and onDestroy dismisses and drops it.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import com.garmedex.common.dialog.CommonDialog

class ToastDialog {
    private var dialog: CommonDialog? = null

    var  cancelClick: ICancelClick? = null
    var  sureClick: ISureClick? = null
    var  mDismissListener: IDismissListener? = null

    fun showTipDialog(
        context: Context,
        title1: String = "",
        dialogContext1: String = "",
        cancelBtnText1: String = "取消",
        sureBtnText1: String = "前往",
    ){
        if (dialog?.isShowing == true){
            dialog?.dismiss()
        }
        val builder = CommonDialog.Builder(context).apply {
            title = title1
            dialogContext = dialogContext1
            cancelBtnText = cancelBtnText1
            sureBtnText = sureBtnText1
            touOutSize = false
            notWarningAgainShow = false
            // Listeners are read when a button fires, so they can be assigned after the dialog is
            // shown; a null one means the click calls nothing here.
            cancelBtnClickListener = {
                cancelClick?.cancelClick()
            }
            sureBtnClickListener = {
                sureClick?.sureClick()
            }
            dismissListener = {
                mDismissListener?.dismissListener(dialog?.getIsChecked())
            }
        }

        dialog = builder.build()

        dialog?.show()

    }

    /**
     * Works when no dialog is held, and a later showTipDialog builds a new one.
     */
    fun onDestroy(){
        dialog?.dismiss()
        dialog = null
    }

    interface ICancelClick{
        fun cancelClick()
    }

    interface ISureClick{
        fun sureClick()
    }

    interface IDismissListener{
        fun dismissListener(checkboxIsChecked: Boolean?)
    }
}
