/*
 * Runnable that restores saved template edits onto a timeline: filter, captions, compound
 * captions, image, voice and stickers. It then calls the callback on whichever thread ran it.
 */
package com.pelnedex.business.utils

import com.meicam.sdk.NvsTimeline

@Suppress("UNCHECKED_CAST")
internal class RecoverSaveDataTask(
    private val timeLine: NvsTimeline,
    private val templateId: String,
    private val callback: () -> Unit
) :
    Runnable {
    override fun run() {
        // Stickers are read before any restore runs, so this list reflects the timeline as it
        // stood before the filter, captions, image and voice were restored.
        val stickerList = AftTimeLineUtil.getAllStickers(timeLine)
        AftTimeLineUtil.restoreFilter(templateId, timeLine)
        val captionList = AftTimeLineUtil.getAllCaptionList(timeLine)
        AftTimeLineUtil.restoreCaption(templateId, captionList)
        val compoundCaptionList = AftTimeLineUtil.getAllCompoundCaptionList(timeLine)
        AftTimeLineUtil.restoreCompoundCaption(templateId, compoundCaptionList)
        AftTimeLineUtil.restoreImage(templateId, timeLine)
        AftTimeLineUtil.restoreVoice(templateId, timeLine)
        AftTimeLineUtil.restoreSticker(templateId, stickerList)
        callback.invoke()
    }
}
