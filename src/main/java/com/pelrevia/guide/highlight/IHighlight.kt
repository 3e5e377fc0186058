/*
 * Defines a highlighted region. Implementations report the shape to draw, the bounds given a
 * parent View, a circle radius and a corner radius for rounded rectangles.
 */
package com.pelrevia.guide.highlight

import android.graphics.RectF
import android.view.View

interface IHighlight {
    enum class Shape {
        /** 圆形*/
        CIRCLE,

        /** 长方形*/
        RECTANGLE,

        /** 椭圆*/
        OVAL,

        /** 圆角矩形 */
        ROUND_RECTANGLE
    }

    fun shape(): Shape
    /** 获取目标View的顶点坐标*/
    fun rectF(parent: View): RectF

    /** 圆形半径*/
    fun radius(): Float

    /** 圆角矩形角度*/
    fun round(): Int
}
