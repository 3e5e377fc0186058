package com.garmedex.template.case_edit

import android.content.Context
import com.garmedex.base.ui.widget.LoadingDialog

/**
 * The case editor's loading view: the base [LoadingDialog], with its progress drawn from the image
 * given to [setCircleImageView].
 */
class BaseLoadingView private constructor(context: Context) {
    private val dialog = LoadingDialog(context)

    fun setCircleImageView(resId: Int) {
        dialog.mProgress?.indeterminateDrawable = dialog.context.getDrawable(resId)
    }

    fun showLoading() {
        if (!dialog.isShowing) dialog.show()
    }

    companion object {
        fun createDialog(context: Context) = BaseLoadingView(context)
    }
}
