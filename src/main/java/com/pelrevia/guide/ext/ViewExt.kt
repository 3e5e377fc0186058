package com.pelrevia.guide.ext

import android.graphics.Rect
import android.view.View

/** 获取 View 在 parent 中的位置（相对 parent 左上角） */
fun View.getLocation(parent: View): Rect {
    val location = IntArray(2)
    val parentLocation = IntArray(2)
    getLocationInWindow(location)
    parent.getLocationInWindow(parentLocation)
    val left = location[0] - parentLocation[0]
    val top = location[1] - parentLocation[1]
    return Rect(left, top, left + width, top + height)
}
