package com.pelnedex.business.simple.text

import android.graphics.PointF

/**
 * # 描述：字幕－单条
 */
data class CaptionBean(
        val id: Int, // 字幕ID
        var text: String, // 文字
        var inPoint: Long,  // 入点
        var outPoint: Long, // 出点
        var scaleX: Float,
        var scaleY: Float,
        var rotate: Float,
        var translation: PointF,
        val originalInPoint: Long,  // 原始入点
        val originalOutPoint: Long, // 原始出点
        val originalScaleX: Float,
        val originalScaleY: Float,
        val originalRotate: Float,
        var originTranslation: PointF
)
