package com.garmedex.common.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.garmedex.common.dialog.CommonDialog

/**
 * Two-button prompts and the check for the DFB (迪菲博) app that marketing's QR flow needs.
 */
object Dialog {
    /** Package of the DFB app (placeholder name; the real one is not in the tree). */
    const val DFB_PACKAGE = "com.example.dfb"

    fun isDfbInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(DFB_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Shows [content] with a cancel and a sure button; either closes the dialog, then runs its action. */
    fun showDialog(
        activity: Activity,
        content: String,
        cancelText: String,
        cancelAction: () -> Unit,
        sureText: String,
        sureAction: () -> Unit
    ) {
        val builder = CommonDialog.Builder(activity)
        builder.dialogContext = content
        builder.cancelBtnText = cancelText
        builder.cancelBtnClickListener = cancelAction
        builder.sureBtnText = sureText
        builder.sureBtnClickListener = sureAction
        builder.build().show()
    }
}
