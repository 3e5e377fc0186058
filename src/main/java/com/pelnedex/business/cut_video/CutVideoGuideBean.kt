/*
 * Holds one guide step: text, size, highlighted rectangle and margins. Radius defaults to zero,
 * border to off, and animation to none.
 */
package com.pelnedex.business.cut_video

import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.util.Size

data class CutVideoGuideBean(
    val guideText: SpannableStringBuilder,
    val guideSize: Size,
    val guideRect: RectF,
    val marginTop: Int,
    val marginLeft: Int,
    val rectRadius: Int = 0,
    val isNeedBoard: Boolean = false,
    val animationName: String? = null
)
