/*
 * Turns a timeline filter-and-adjust clip and a map of named adjustment values into a flat record
 * of timing plus ten tuning parameters. On construction, id is derived from the clip's id through
 * IdGenerator, and name and in/out points are copied from the clip. Values from adjustMap then
 * replace the field defaults.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFilterAndAdjustClip

class AftTimelineAdjustData(
    var trackIndex: Int,
    timelineVideoFilterAndAdjustClip: LMeicamTimelineVideoFilterAndAdjustClip,
    adjustMap: Map<String, Float>
) {
    var id = ""
    var name: String? = ""

    @Deprecated("字段固定，不再参与草稿保存与还原")
    var desc: String? = ""
    var inPoint = 0L
    var outPoint = 0L
    /**
     * Brightness, contrast, saturation, highlight and shadow default to 1, and the other five to
     * 0. Any key absent from adjustMap keeps its default.
     */
    var brightness = 1f
    var contrast = 1f
    var saturation = 1f
    var highlight = 1f
    var shadow = 1f
    var degree = 0f
    var temperature = 0f
    var amount = 0f
    var blackPoint = 0f
    var tint = 0f

    init {
        // The clip id goes through IdGenerator with arguments 3 and true. getOrCreateId repeats
        // the same call on the stored id.
        id = IdGenerator.generate(timelineVideoFilterAndAdjustClip.id, 3, true)
        name = timelineVideoFilterAndAdjustClip.text
        inPoint = timelineVideoFilterAndAdjustClip.inPoint
        outPoint = timelineVideoFilterAndAdjustClip.outPoint
        // Keys match exactly and by case, so "Blackpoint" sets blackPoint but "BlackPoint" is
        // ignored. Unknown keys are skipped silently.
        for (item in adjustMap) {
            when (item.key) {
                "Degree" -> degree = item.value
                "Brightness" -> brightness = item.value
                "Contrast" -> contrast = item.value
                "Saturation" -> saturation = item.value
                "Shadow" -> shadow = item.value
                "Highlight" -> highlight = item.value
                "Temperature" -> temperature = item.value
                "Blackpoint" -> blackPoint = item.value
                "Tint" -> tint = item.value
                "Amount" -> amount = item.value
            }
        }
    }

    /** 获取或创建调节项ID */
    fun getOrCreateId(): String = IdGenerator.generate(id, 3, true)
}
