/*
 * Starts the font download through the timeline resource manager, logging when its callback runs.
 */
package com.garmedex.aivideo.host

import android.util.Log
import com.pelnedex.business.utils.AftTimelineDownloadResourceManager

internal suspend fun downloadAllFont() {
    AftTimelineDownloadResourceManager.downloadAllFonts {
        Log.i("", "downloadAllFont: all  font success")
    }
}
