/*
 * Models a sticker on the timeline, filled either with defaults through the empty constructor or
 * from an LMeicamStickerClip. The clip constructor copies identity, opacity, transform, flips,
 * timing and audio flags. It also wraps any in, out and comp animations, takes the custom image
 * path as the source file, and rebuilds the key frames sorted by atTime. Nothing is recomputed
 * later, and callers read and change the fields directly.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame
import com.sdk.meishesdk.bean.local.LMeicamStickerClip

/**
 * @Description 贴纸
 */
class AftTimelineSticker {

    var id: String = "" // 唯一ID
    /**
     * These defaults remain for objects made with the empty constructor: type "base", full
     * opacity, no animations and zero timing.
     */
    var type = "base" //贴纸类型，默认 base
    var packageId = "" //贴纸包ID
    var opacity = 1f //不透明度
    var transform = AftTransform() // 位移缩放旋转属性
    var volume = AftVolume() // 音量
    var sourceFileInfo: AftSourceFileInfo = AftSourceFileInfo()
    var keyFrames = mutableListOf<AftKeyFrame>()

    var trackIndex: Int = 0 // 所在轨道索引
    var inAnimation: AftStickerAnimation? = null // 入场动画
    var outAnimation: AftStickerAnimation? = null // 出场动画
    var compAnimation: AftStickerAnimation? = null // 组合动画

    var hasAudio = false
    var horizontalFlip = false //水平镜像
    var verticalFlip = false
    var inPoint = 0L // 入点：从 0 开始
    var outPoint = 0L // 出点
    var zValue = 0f

    /**
     * Leaves every field at its default, including an empty id.
     */
    constructor()

    constructor(trackIndex: Int, stickerClip: LMeicamStickerClip) {
        this.id = IdGenerator.generate(stickerClip.stickerId,2,true)
        this.trackIndex = trackIndex
        type = stickerClip.type
        packageId = stickerClip.packageId
        opacity = stickerClip.opacity

        // 位移缩放旋转
        transform.rotation = stickerClip.rotation
        // The clip has a single scale value, so it is applied to both axes.
        transform.scaleX = stickerClip.scale
        transform.scaleY = stickerClip.scale
        transform.transformX = stickerClip.translationX
        transform.transformY = stickerClip.translationY

        //贴纸动画
        val stickerAnimationMap = stickerClip.animationMap

        // A missing animation map or a missing key leaves that animation null.
        val inAnim = stickerAnimationMap?.get("in")
        if (inAnim != null) {
            inAnimation = AftStickerAnimation(inAnim)
        }

        val outAnim = stickerAnimationMap?.get("out")
        if (outAnim != null) {
            outAnimation = AftStickerAnimation(outAnim)
        }

        val compAnim = stickerAnimationMap?.get("comp") // 组合
        if (compAnim != null) {
            compAnimation = AftStickerAnimation(compAnim)
        }

        hasAudio = stickerClip.isHasAudio
        volume = AftVolume(stickerClip.leftVolume, stickerClip.leftVolume)

        horizontalFlip = stickerClip.isHorizontalFlip
        verticalFlip = stickerClip.isVerticalFlip

        inPoint = stickerClip.inPoint
        outPoint = stickerClip.outPoint
        zValue = stickerClip.getzValue()

        // Only the custom animated sticker image path is copied into sourceFileInfo.
        sourceFileInfo.path = stickerClip.customanimatedStickerImagePath

        val keyFrameList = stickerClip.keyFrameList
        if (keyFrameList != null) {
            val keyFrameListTemp = mutableListOf<LMeicamKeyFrame>()
            for (i in keyFrameList) {
                keyFrameListTemp.add(i)
            }
            // 按 atTime 升序排列关键帧
            while (keyFrameListTemp.isNotEmpty()) {
                var keyFrame = keyFrameListTemp[0]
                for (i in 0 until keyFrameListTemp.size) {
                    if (keyFrame.atTime > keyFrameListTemp[i].atTime) {
                        keyFrame = keyFrameListTemp[i];
                    }
                }
                keyFrames.add(AftKeyFrame(keyFrame))
                keyFrameListTemp.remove(keyFrame);
            }
        }
    }

    fun getOrCreateId(): String {
        // The template yields the id string itself, which is passed back through the generator
        // just as the constructor passed stickerId.
        return IdGenerator.generate("${id}", 2, true)
    }
}
