/*
 * Calls AftTimelineDownloadResourceManager.downloadAllFonts on the IO dispatcher, passes
 * isNeedToUpdate through, and relays whatever it reports to callback.
 */
package com.pelnedex.business.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun downloadAllFont(isNeedToUpdate: Boolean, callback: (Any?) -> Unit) =
    withContext(Dispatchers.IO) {
        AftTimelineDownloadResourceManager.downloadAllFonts(isNeedToUpdate) {
            callback.invoke(it)
        }
    }
