/*
 * Confirm handler for a toast dialog that logs a tracking event with the case and command details,
 * then clears the clipboard and opens the cached URL.
 */
package com.garmedex.aivideo.host

import com.garmedex.aivideo.widget.ToastDialog
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.SourceRouter

class TurnDialogSureClick(
    private val id: String?,
    private val detailsName: String?,
    private val activity: FhlHostActivity
) : ToastDialog.ISureClick {

    override fun sureClick() {
        val kvMap = HashMap<String, Any>()
        // Null values are tracked as empty strings, so every key is present in the event.
        kvMap["caseID"] = id ?: ""
        kvMap["caseName"] = detailsName ?: ""
        kvMap["commandID"] = activity.cacheUrl ?: ""
        AftTrackUtil.track("czmk_mbkl_qwmb_click", kvMap)
        val source: Int =
            if (FhlHostActivity.FROM_COMMAND) 23 else 9
        activity.clearClipboard()
        SourceRouter.openPage(activity, activity.cacheUrl, null, source, 0)
    }
}
