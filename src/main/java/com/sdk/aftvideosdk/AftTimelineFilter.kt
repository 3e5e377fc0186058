/*
 * Builds a filter model from two sources. A filter-and-adjust clip supplies the id, name and
 * timing, and an optional video fx clip supplies the package id and intensity.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFilterAndAdjustClip
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip

/**
 * @Description 滤镜
 */
class AftTimelineFilter(trackIndex: Int,timelineVideoFilterAndAdjustClip: LMeicamTimelineVideoFilterAndAdjustClip,timelineVideoFxClip: LMeicamTimelineVideoFxClip?) {
    var trackIndex = 0 // 轨道索引
    var id = "" // 唯一ID
    var name: String? = null  //滤镜的名称
    var inPoint = 0L // 入点：从 0 开始
    var outPoint = 0L // 出点
    var packageId: String? = null  //滤镜包id
    var intensity = 0f //滤镜强度

    init {
        this.trackIndex = trackIndex
        id = IdGenerator.generate(timelineVideoFilterAndAdjustClip.id,4,true)
        name = timelineVideoFilterAndAdjustClip.text
        inPoint = timelineVideoFilterAndAdjustClip.inPoint
        outPoint = timelineVideoFilterAndAdjustClip.outPoint
        // Without an fx clip, packageId stays null and intensity falls back to 0.
        packageId = timelineVideoFxClip?.desc

        intensity = timelineVideoFxClip?.intensity ?: 0f
    }

    /**
     * Feeds the already derived id back into the generator with the same arguments as init.
     */
    fun getOrCreateId(): String {
        return IdGenerator.generate(id,4,true)
    }
}
