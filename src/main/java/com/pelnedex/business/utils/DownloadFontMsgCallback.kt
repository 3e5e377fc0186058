/*
 * Takes the fetched font list and runs the manager's matchNeedDownloadFont extension on this
 * timeline against the clips that need downloading, then signals completion. Matching finishes
 * before the callback runs, so the callback sees its result.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.sdk.meishesdk.bean.FontBean

internal class DownloadFontMsgCallback(private val thisBean: AftTimelineBean,
                                       private val needDownloadClipBeans: List<AftDownloadResourceBean>,
                                       private val callback: () -> Unit)
    : (MutableList<FontBean>) ->Unit {
    override fun invoke(fontBeans: MutableList<FontBean>) {
        with(AftTimelineDownloadResourceManager) { thisBean.matchNeedDownloadFont(needDownloadClipBeans, fontBeans) }
        callback.invoke()
    }

}
