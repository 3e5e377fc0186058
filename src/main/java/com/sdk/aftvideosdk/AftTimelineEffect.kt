/*
 * Copies a timeline video effect clip into a plain model at construction: track, timing, display
 * name, and a package identifier taken from the clip's desc.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamTimelineVideoFxClip

/**
 * @Description 视频特效
 */
class AftTimelineEffect(trackIndex: Int,timelineVideoFxClip: LMeicamTimelineVideoFxClip) {
    var trackIndex = 0 // 轨道索引
    var id = "" // 唯一ID
    var name: String? = null  //特效的显示名称
    var inPoint = 0L // 入点：从 0 开始
    var outPoint = 0L // 出点

    var packageId: String? = null //特效包ID

    init {
        this.trackIndex = trackIndex
        // getOrCreateId later reruns the generator on this derived id, not on fxId, with the same
        // arguments.
        id = IdGenerator.generate(timelineVideoFxClip.fxId,5,true)
        name = timelineVideoFxClip.displayName
        inPoint = timelineVideoFxClip.inPoint
        outPoint = timelineVideoFxClip.outPoint
        packageId = timelineVideoFxClip.desc
    }

    fun getOrCreateId(): String {
        return IdGenerator.generate(id,5,true)
    }
}
