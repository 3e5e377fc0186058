/*
 * Picks the clip filter out of a list of LMeicamVideoFx and copies its id, description and
 * intensity; with several clip filters the last one wins, and with none or a null list the
 * defaults remain.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamVideoFx

class AftClipFilter() {
    //Example: filter_1861841588203823106
    var id: String = ""

    //Example: MorilaMax
    var desc: String? = ""
    var intensity: Float = 1.0f
    var packageId: String? = ""

    constructor(videoFxList: List<LMeicamVideoFx>?) : this() {
        videoFxList?.forEach {
            if (it.isClipFilter) {
                id = IdGenerator.generate(it.id, 9, true)
                desc = it.desc
                // packageId is filled from desc as well, so both hold the same value unless
                // changed later.
                packageId = it.desc
                intensity = it.intensity
            }
        }
    }

    fun getFxDesc(): String? = if (desc.isNullOrEmpty()) packageId else desc
}
