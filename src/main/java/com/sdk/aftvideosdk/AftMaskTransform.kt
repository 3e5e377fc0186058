/*
 * Copies scale, normalized translation and rotation from a mask transform; the no-arg constructor
 * keeps scale 1 and zero translation and rotation.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.MaskTransform
import java.io.Serializable

class AftMaskTransform : Serializable {

    /**
     * 蒙版X轴缩放
     */
    var scaleX = 1f

    /**
     * 蒙版Y轴缩放
     */
    var scaleY = 1f

    /**
     * 蒙版相对X轴的移动
     */
    var transformX = 0f

    /**
     * 蒙版相对Y轴的移动
     */
    var transformY = 0f

    /**
     * 蒙版旋转
     */
    var rotation = 0f

    constructor()
    constructor(transform: MaskTransform) {
        scaleX = 1f
        scaleY = 1f
        scaleX = transform.scaleX
        scaleY = transform.scaleY
        // Translation comes from the normalized fields of the source.
        transformX = transform.transformNormalizeX
        transformY = transform.transformNormalizeY
        rotation = transform.rotation

    }
}
