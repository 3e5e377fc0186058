/*
 * Takes a full font list, starts the manager's single-font download over it, and passes that same
 * list on to the wrapped callback.
 */
package com.pelnedex.business.utils

import com.sdk.meishesdk.bean.FontBean

internal class DownloadAllFontsCallback(private val callback: (MutableList<FontBean>) -> Unit)
    : (MutableList<FontBean>) -> Unit {
    override fun invoke(beans: MutableList<FontBean>) {
        AftTimelineDownloadResourceManager.downloadSingleFontBean(true, beans) {
            callback.invoke(beans)
        }
    }
}
