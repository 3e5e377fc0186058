/*
 * Scans a list of LMeicamVideoFx and, for each one flagged isClipFx, overwrites id, description,
 * index, intensity, subtype and type, so the last clip fx wins and a null or fx-free list keeps
 * the defaults.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamVideoFx

class AftClipFx() {
    //Example: fx_1861841588203823106
    var id: String = ""

    //Example: videoFx
    var classType: String = "videoFx"

    //Example: color.gaussianBlur.onceBlurProcess
    var desc: String? = ""

    //Example: custom | alone | alone_animation
    var subType: String = ""
    var type: String = ""

    var packageId: String? = ""
    var index: Int = 0

    //Example: 1 ~ 10
    var intensity: Float = 0f

    constructor(videoFxList: List<LMeicamVideoFx>?) : this() {
        videoFxList?.forEach {
            if (it.isClipFx) {
                id = IdGenerator.generate(it.id, 10, true)
                desc = it.desc
                packageId = it.desc
                index = it.index
                intensity = it.intensity
                subType = it.subType
                type = it.type
            }
        }
    }

    /**
     * Falls back to packageId only when desc is null or empty; since the constructor copies desc
     * into both, they differ only if changed afterwards.
     */
    fun getFxDesc(): String? = if (desc.isNullOrEmpty()) packageId else desc
}
