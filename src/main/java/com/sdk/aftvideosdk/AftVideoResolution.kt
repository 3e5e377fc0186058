/*
 * Copies the image size, pixel aspect ratio and bit depth out of an NvsVideoResolution once, when
 * the object is built. Later changes to the source are not reflected in the width, height or bit
 * depth.
 */
package com.sdk.aftvideosdk

import com.meicam.sdk.NvsVideoResolution

class AftVideoResolution(nvsVideoResolution: NvsVideoResolution) {
    //图像宽度
    var imageWidth: Int = 0
    //图像高度
    var imageHeight: Int = 0
    //图像的像素纵横比
    var imagePAR: AftRational
    //视频的位深
    var bitDepth: Int = 0

    init {
        imageWidth = nvsVideoResolution.imageWidth
        imageHeight = nvsVideoResolution.imageHeight

        val rational = nvsVideoResolution.imagePAR
        imagePAR = AftRational(rational)
        bitDepth = nvsVideoResolution.bitDepth
    }

    /**
     * These are the codes that bitDepth can hold.
     */
    companion object {
        //默认0为8位
        const val VIDEO_RESOLUTION_BIT_DEPTH_8_BIT = 0
        //1为16位浮点
        const val VIDEO_RESOLUTION_BIT_DEPTH_16_BIT_FLOAT = 1
        //2为自动
        const val VIDEO_RESOLUTION_BIT_DEPTH_AUTO = 2
    }
}
