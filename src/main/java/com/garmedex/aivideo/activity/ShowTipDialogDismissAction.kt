/*
 * Dialog callback that only dismisses the given no-auth dialog.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.widget.NoAuthDialog

internal class ShowTipDialogDismissAction(
    private val noAuthDialog: NoAuthDialog
) : () -> Unit {
    override fun invoke() {
        noAuthDialog.dismiss()
    }
}
