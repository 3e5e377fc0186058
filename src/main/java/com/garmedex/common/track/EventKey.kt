package com.garmedex.common.track

/** Tracking event names (AftTrackUtil.track keys). */
object EventKey {
    /** Offline-event gift recovery (register for gift). */
    const val ZbhdtjJiangpinhuishou = "zbhdtj_jiangpinhuishou"

    /** The "download the Difeibo app" dialog was shown. */
    const val DfbDfbxzdialogShow = "dfb_dfbxzdialog_show"

    /** "Download" was tapped in that dialog. */
    const val DfbDfbxzdialogclickClick = "dfb_dfbxzdialogclick_click"
}
