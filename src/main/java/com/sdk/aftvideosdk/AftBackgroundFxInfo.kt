/*
 * Reads a clip's background setting from a list of LMeicamVideoFx and stores it as a type ordinal
 * plus the one value that type uses. Only property fxes are inspected; their "Background Mode"
 * string, matched case-insensitively, selects color, blur radius or image path, and the other
 * fields keep their defaults.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LMeicamVideoFx

class AftBackgroundFxInfo() {
    //Example: 0
    var type: Int = AftBackgroundFxType.NONE.ordinal

    //Example: "#FFFF0000"
    var color: String = "#00000000"

    //Example: 1 ~ 10
    var radius: Float = 10f

    //Example: "example.mp4"
    var sourceFileInfo: AftSourceFileInfo = AftSourceFileInfo()

    enum class AftBackgroundFxType {
        NONE, COLOR, IMAGE, BLUR
    }

    constructor(videoFxList: List<LMeicamVideoFx>?) : this() {
        type = AftBackgroundFxType.NONE.ordinal
        // Every property fx is checked, so a later match overwrites type while values set by an
        // earlier match stay in place; a null list or an unmatched mode leaves NONE.
        videoFxList?.forEach {
            if (it.isPropertyVx) {
                val backgroundType =
                    it.getStringVal("Background Mode")
                when {
                    "Color Solid".equals(backgroundType, ignoreCase = true) -> {
                        type = AftBackgroundFxType.COLOR.ordinal
                        color = it.getStringVal("Background Color")
                    }
                    "Blur".equals(backgroundType, ignoreCase = true) -> {
                        type = AftBackgroundFxType.BLUR.ordinal
                        radius = it.getFloatVal("Background Blur Radius")
                    }
                    "Image File".equals(backgroundType, ignoreCase = true) -> {
                        type = AftBackgroundFxType.IMAGE.ordinal
                        // A null image path becomes an empty string.
                        sourceFileInfo.path = it.getStringVal("Background Image")
                            ?: ""
                    }
                }
            }
        }
    }
}
