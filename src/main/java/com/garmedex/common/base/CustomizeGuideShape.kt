/*
 * Draws a guide highlight as a rounded rectangle over the target bounds plus a plain rectangle
 * that squares off its right-hand corners, leaving only the left corners rounded.
 */
package com.garmedex.common.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.fdp
import com.qw.curtain.lib.HollowInfo
import com.qw.curtain.lib.shape.Shape

class CustomizeGuideShape(val radius: Int) : Shape {
    override fun drawShape(canvas: Canvas?, paint: Paint?, info: HollowInfo?) {
        // Nothing is drawn without hollow info or a paint; a null canvas turns both draw calls
        // into no-ops.
        if (info == null || paint == null) {
            return
        }
        canvas?.drawRoundRect(RectF(info.targetBound), radius.fdp, radius.fdp, paint)
        canvas?.drawRect(
                Rect(
                        info.targetBound.left + radius.dp,
                        info.targetBound.top,
                        info.targetBound.right,
                        info.targetBound.bottom
                ), paint)
    }
}
