/*
 * Dialog callback that dismisses the no-auth dialog, then asks the activity for an auth URL only
 * when authorId is non-null; a null origin becomes empty.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.widget.NoAuthDialog
import com.garmedex.common.bean.AuthBean

internal class ShowTipDialogAuthAction(
    private val noAuthDialog: NoAuthDialog,
    private val dataList: AuthBean,
    private val activity: CompileSuccessActivity,
) : () -> Unit {
    override fun invoke() {
        noAuthDialog.dismiss()
        dataList.authorId?.let { activity.getAuthUrl((dataList.origin ?: ""), it) }
    }
}
