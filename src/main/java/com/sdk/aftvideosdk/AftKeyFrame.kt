/*
 * Converts a keyframe into a serializable copy holding its timeline time, its offset from the clip
 * in-point, a transform and bezier control points. Parts missing on the source keep this class's
 * defaults: a default transform, control points (0.25, 0.25) and (0.75, 0.75), and curve type 0.
 */
package com.sdk.aftvideosdk

import android.graphics.PointF
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame
import java.io.Serializable

class AftKeyFrame : Serializable {
    constructor(keyFrame:LMeicamKeyFrame) {
        keyFrame.apply {
            this@AftKeyFrame.atTime = this.atTime
            val offSetDuring = this.offsetTime
            this@AftKeyFrame.offsetTime = offSetDuring
            val sTransform: AftTransform
            // The transform is replaced only when paramList is non-null; 0 is passed through as
            // the second argument.
            if (this.paramList != null) {
                sTransform = AftTransform(this.paramList, 0)
                this@AftKeyFrame.transform = sTransform
            }
            if (this.controlPoints != null) {
                this@AftKeyFrame.curveType = this.controlPoints.id
                // The control point is assigned by reference, so later changes to the source
                // PointF show here too.
                if (this.controlPoints.forwardControlPoint != null) {
                    this@AftKeyFrame.leftPoint = this.controlPoints.forwardControlPoint
                }
                if (this.controlPoints.backwardControlPoint != null) {
                    this@AftKeyFrame.rightPoint = this.controlPoints.backwardControlPoint
                }
            }
        }
    }

    /**
     * 关键帧在时间线上的时间
     */
    var atTime  = 0L

    /**
     * 关键帧相对于clip入点的偏移
     */
    var offsetTime  = 0L

    var transform = AftTransform()

    /**
     * 前向 bezier 控制点，默认 (0.25, 0.25)
     */
    var leftPoint = PointF(0.25f, 0.25f)

    /**
     * 后向 bezier 控制点，默认 (0.75, 0.75)
     */
    var rightPoint = PointF(0.75f, 0.75f)

    /**
     * 曲线类型，取自控制点的 id
     */
    var curveType = 0
}
