/*
 * Stores one clip's adjustment values and applies them to its video effects. Each string key such
 * as "Brightness" maps to one SettingData field, defaulting to 1.0 for "Amount" and 0.0 otherwise.
 * setImage walks Constants.AdjustKeys, finds each key's ClipInfo, and sets that parameter on the
 * fxMap effect stored under the ClipInfo type, so fxMap must be filled first.
 */
package com.pelnedex.business.simple.image

import com.pelnedex.business.simple.Constants
import com.pelnedex.business.utils.AftTimeLineUtil
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoFx

class VideoInfo(val clip: NvsVideoClip, var setData: SettingData) {

    /**
     * Maps an effect type name to its effect; a type with no entry makes setImage skip that key.
     */
    val fxMap by lazy { hashMapOf<String, NvsVideoFx>() }

    data class SettingData(
        var liangDu: Double? = 0.0,
        var duiBiDu: Double? = 0.0,
        var baoHeDu: Double? = 0.0,
        var seWen: Double? = 0.0,
        var seDiao: Double? = 0.0,
        var anJiao: Double? = 0.0,
        var ruiDu: Double? = 1.0
    )


    /**
     * Unknown keys count as default, but a null field does not equal its default, so it counts as
     * changed.
     */
    fun isDefaultValue(key: String): Boolean {
        return when (key) {
            "Brightness" -> setData.liangDu == 0.0
            "Contrast" -> setData.duiBiDu == 0.0
            "Tint" -> setData.seDiao == 0.0
            "Saturation" -> setData.baoHeDu == 0.0
            "Amount" -> setData.ruiDu == 1.0
            "Temperature" -> setData.seWen == 0.0
            "Degree" -> setData.anJiao == 0.0
            else -> true
        }
    }

    /**
     * Null fields and unknown keys fall back to defaults, e.g. a null Amount reads 1.0 and an
     * unknown key reads 0.0.
     */
    fun getValueByKey(key: String): Double {
        return when (key) {
            "Brightness" -> setData.liangDu ?: 0.0
            "Contrast" -> setData.duiBiDu ?: 0.0
            "Tint" -> setData.seDiao ?: 0.0
            "Saturation" -> setData.baoHeDu ?: 0.0
            "Amount" -> setData.ruiDu ?: 1.0
            "Temperature" -> setData.seWen ?: 0.0
            "Degree" -> setData.anJiao ?: 0.0
            else -> 0.0
        }
    }

    fun resetData(data: SettingData) {
        setData = data
    }

    fun setValueByKey(key: String, value: Double) {
        when (key) {
            "Brightness" -> setData.liangDu = value
            "Contrast" -> setData.duiBiDu = value
            "Tint" -> setData.seDiao = value
            "Saturation" -> setData.baoHeDu = value
            "Amount" -> setData.ruiDu = value
            "Temperature" -> setData.seWen = value
            "Degree" -> setData.anJiao = value
            else -> {

            }
        }
    }

    fun setImage() {
        Constants.AdjustKeys.forEach {
            val clipInfo = AftTimeLineUtil.findClipInfo(it)
            fxMap[clipInfo.type]?.setFloatVal(clipInfo.key, getValueByKey(it))
        }
    }
}
