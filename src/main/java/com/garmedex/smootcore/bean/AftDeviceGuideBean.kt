package com.garmedex.smootcore.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the gimbal connection guide: its lottie animation (an asset name), plain text or
 * coloured text segments, and the animation's size and margins in dp.
 */
@Parcelize
data class AftDeviceGuideBean(
    val lottieName: String,
    val guideText: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageTop: Int,
    val imageBottom: Int,
    val textList: List<GuideTextBean>?
) : Parcelable
