/*
 * Stateless callback that dismisses whichever VideoShareOperateDialog instance it is passed.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.widget.VideoShareOperateDialog

internal object ShareLinkDialogDismiss : (VideoShareOperateDialog) -> Unit {
    override fun invoke(dialog: VideoShareOperateDialog) {
        dialog.dismiss()
    }
}
