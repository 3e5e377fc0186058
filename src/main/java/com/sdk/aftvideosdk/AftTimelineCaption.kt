/*
 * Converts an LMeicamCaptionClip into a caption record. It holds transform, timing, styling,
 * optional animations and key frames. Everything is filled once in init from the clip. Nested
 * values become AftTransform, AftColor, AftStickerAnimation and AftKeyFrame objects.
 */
package com.sdk.aftvideosdk

import android.text.TextUtils
import com.sdk.aftvideosdk.base.AftColor
import com.sdk.aftvideosdk.utils.FileUtils
import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame

class AftTimelineCaption(
    trackIndex: Int,
    captionClip: LMeicamCaptionClip
) {
    /**
     * Shadows the constructor parameter of the same name; init copies the parameter in.
     */
    var trackIndex = 0
    var id = ""
    var transform = AftTransform()
    var font: String? = ""
    var text: String? = ""
    var bubblePackageId: String? = ""
    var richWordPackageId: String? = ""
    var textColor = AftColor()
    var outlineColor = AftColor()
    var outlineWidth = 5f
    var backgroundColor = AftColor()
    var backgroundAngle = 5f
    var letterSpacing = 100f
    var keyFrames = mutableListOf<AftKeyFrame>()
    var inPoint = 0L
    var outPoint = 0L
    var inAnimation: AftStickerAnimation? = null
    var outAnimation: AftStickerAnimation? = null
    var compAnimation: AftStickerAnimation? = null
    var zValue = 0f
    var bold = false
    var italic = false
    var shadow = false
    var textAlign = 0
    var outline = false
    var background = false
    var lineSpacing = 0f

    init {
        this.trackIndex = trackIndex
        // getOrCreateId passes the stored id through this same IdGenerator call with 6 and true.
        id = IdGenerator.generate(captionClip.captionId, 6, true)

        // The clip's translationX and translationY go into transformX and transformY.
        transform.apply {
            rotation = captionClip.rotation
            scaleX = captionClip.scaleX
            scaleY = captionClip.scaleY
            transformX = captionClip.translationX
            transformY = captionClip.translationY
        }

        inPoint = captionClip.inPoint
        outPoint = captionClip.outPoint

        // Each of the three animations is created only when its uuid is neither null nor empty;
        // otherwise it stays null.
        if (!TextUtils.isEmpty(captionClip.marchInAnimationUuid)) {
            inAnimation = AftStickerAnimation(
                captionClip.marchInAnimationUuid,
                AftStickerAnimation.TYPE_ANIMATION_IN,
                captionClip.marchInAnimationDuration
            )
        }

        if (!TextUtils.isEmpty(captionClip.marchOutAnimationUuid)) {
            outAnimation = AftStickerAnimation(
                captionClip.marchOutAnimationUuid,
                AftStickerAnimation.TYPE_ANIMATION_OUT,
                captionClip.marchOutAnimationDuration
            )
        }

        if (!TextUtils.isEmpty(captionClip.combinationAnimationUuid)) {
            compAnimation = AftStickerAnimation(
                captionClip.combinationAnimationUuid,
                AftStickerAnimation.TYPE_ANIMATION_COMP,
                captionClip.combinationAnimationDuration
            )
        }

        zValue = captionClip.zValue
        // Only the file name from the clip's font path is kept, as returned by
        // FileUtils.getFileName.
        font = FileUtils.getFileName(captionClip.font)
        text = captionClip.text
        bubblePackageId = captionClip.bubbleUuid
        richWordPackageId = captionClip.richWordUuid
        bold = captionClip.isBold
        italic = captionClip.isItalic
        shadow = captionClip.isShadow
        // Components at indices 0 to 3 are passed in order to AftColor.
        captionClip.textColor.apply {
            textColor = AftColor(
                this[0], this[1], this[2], this[3]
            )
        }

        textAlign = captionClip.textAlign
        outline = captionClip.isOutline
        captionClip.outlineColor.apply {
            // An empty array leaves the default AftColor() in place.
            if (isNotEmpty()) {
                outlineColor = AftColor(this[0], this[1], this[2], this[3])
            }
        }
        outlineWidth = captionClip.outlineWidth
        captionClip.backgroundColor.apply {
            // The flag is set only when the fourth component is at least 0.001. For example,
            // 0.0005 gives false, yet the colour is still copied.
            background = this[3] >= 0.001
            backgroundColor = AftColor(this[0], this[1], this[2], this[3])
        }
        backgroundAngle = captionClip.backgroundAngle
        letterSpacing = captionClip.letterSpacing
        lineSpacing = captionClip.lineSpacing

        // Keep only the last key frame for each time point
        captionClip.keyFrameList?.let { keyFrameList ->
            val keyFrameTemps = mutableListOf<LMeicamKeyFrame>()
            keyFrameTemps.addAll(keyFrameList)
            // Each pass takes the first remaining frame's time, scans all remaining frames, and
            // the last one sharing that time wins. Every frame with that time is then removed. For
            // example, times [0, 5, 0] yield the third frame for 0 and then the frame for 5, so
            // output follows the first appearance of each time.
            while (keyFrameTemps.isNotEmpty()) {
                var mainKeyFrame = keyFrameTemps[0]
                keyFrameTemps.forEach { keyFrameTemp ->
                    if (mainKeyFrame.atTime == keyFrameTemp.atTime) {
                        mainKeyFrame = keyFrameTemp
                    }
                }
                keyFrames.add(AftKeyFrame(mainKeyFrame))
                keyFrameTemps.removeAll { it.atTime == mainKeyFrame.atTime }
            }
        }
    }

    /**
     * Runs the current id through the same IdGenerator call as init.
     */
    fun getOrCreateId() = IdGenerator.generate(id, 6, true)
}
