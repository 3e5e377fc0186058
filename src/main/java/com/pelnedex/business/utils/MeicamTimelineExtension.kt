/*
 * Copies caption data from local beans into timeline beans and then applies timing and transform
 * values to the SDK caption object that each timeline bean already holds in its `object` field.
 * Plain captions and compound captions use separate extension functions. A compound caption's
 * items go through the item converter one at a time. Each color is copied into a new array, so the
 * timeline bean never shares the source array. The caller must pass in a timeline bean that is
 * already bound to its SDK caption, because the copy and apply steps run in that order and are not
 * checked.
 */
package com.pelnedex.business.utils

import android.graphics.PointF

import com.galrarel.meishe.base.utils.CommonUtils
import com.sdk.meishesdk.bean.MeicamCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.MeicamCompoundCaptionItem
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.meishesdk.bean.local.LMeicamCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionItem

object MeicamTimelineExtension {
    private const val TAG = "MeicamTimelineExtension"

    /**
     * The compound caption's fields are copied first, and then the same values are pushed onto the
     * SDK caption, so both stay in step.
     */
    fun LMeicamCompoundCaptionClip.parseToTimelineData(timelineData: MeicamCompoundCaptionClip): MeicamCompoundCaptionClip {
        timelineData.index = this.index
        timelineData.inPoint = this.inPoint
        timelineData.outPoint = this.outPoint
        timelineData.styleDesc = this.uuid
        timelineData.scaleX = this.scaleX
        timelineData.scaleY = this.scaleY
        timelineData.zValue = this.getzValue()
        timelineData.rotation = this.rotation
        timelineData.translationX = this.translationX
        timelineData.translationY = this.translationY
        timelineData.itemSelectedIndex = itemSelectedIndex
        // Converted items are appended to the existing compoundCaptionItems list without clearing
        // it, so calling this twice on the same bean adds each item twice.
        if (!CommonUtils.isEmpty(this.mCompoundCaptionItems)) {
            for (compoundCaptionItem in this.mCompoundCaptionItems) {
                timelineData.compoundCaptionItems.add(compoundCaptionItem.parseToTimelineData())
            }
        }
        // The cast requires `object` to already be an NvsTimelineCompoundCaption, and any other
        // value throws here after the field copies above have already happened.
        val curCaption = timelineData.`object` as NvsTimelineCompoundCaption
        curCaption.changeInPoint(timelineData.inPoint)
        curCaption.changeOutPoint(timelineData.outPoint)
        curCaption.scaleX = timelineData.scaleX
        curCaption.scaleY = timelineData.scaleY
        curCaption.rotationZ = timelineData.rotation
        curCaption.setCaptionTranslation(
            PointF(
                timelineData.translationX,
                timelineData.translationY
            )
        )
        // Tags the SDK caption with an attachment whose key is the caption's own toString value.
        curCaption.setAttachment(curCaption.toString(), true)
        return timelineData
    }

    /**
     * Builds a new item from the index and text, and only the font and text color are carried
     * over.
     */
    fun LMeicamCompoundCaptionItem.parseToTimelineData(): MeicamCompoundCaptionItem {
        val timelineData = MeicamCompoundCaptionItem(this.index, this.text)
        timelineData.font = this.font
        val textColor = this.textColor
        // The color goes into a fresh 4-element array, and any slot the source does not fill stays
        // 0f, so a 3-entry source leaves the last slot at 0f.
        val localTextColor = FloatArray(4)
        for (i in textColor.indices) {
            localTextColor[i] = textColor[i]
        }
        timelineData.textColor = localTextColor
        return timelineData
    }

    /**
     * Works the same way as the compound version, but with the full style, color, spacing, bubble
     * and animation fields.
     */
    fun LMeicamCaptionClip.parseToTimelineData(timelineData: MeicamCaptionClip): MeicamCaptionClip {
        timelineData.index = this.index
        timelineData.inPoint = this.inPoint
        timelineData.outPoint = this.outPoint
        timelineData.text = this.text
        timelineData.styleId = this.styleId
        timelineData.scaleX = this.scaleX
        timelineData.scaleY = this.scaleY
        timelineData.rotation = this.rotation
        timelineData.translationX = this.translationX
        timelineData.translationY = this.translationY
        timelineData.font = this.font
        val textColor = this.textColor
        val localTextColor = FloatArray(4)
        for (index in textColor.indices) {
            localTextColor[index] = textColor[index]
        }
        timelineData.textColor = localTextColor
        timelineData.isBold = this.isBold
        timelineData.isItalic = this.isItalic
        timelineData.isShadow = this.isShadow
        timelineData.isOutline = this.isOutline
        val outlineColor = this.outlineColor
        val localOutlineColor = FloatArray(4)
        for (index in outlineColor.indices) {
            localOutlineColor[index] = outlineColor[index]
        }
        timelineData.outlineColor = localOutlineColor
        val bgColor = this.backgroundColor
        val localBgColor = FloatArray(4)
        for (index in bgColor.indices) {
            localBgColor[index] = bgColor[index]
        }
        timelineData.backgroundColor = localBgColor
        timelineData.outlineWidth = this.outlineWidth
        timelineData.backgroundAngle = this.backgroundAngle
        timelineData.zValue = this.zValue
        timelineData.letterSpacing = this.letterSpacing
        timelineData.lineSpacing = this.lineSpacing
        timelineData.textAlign = this.textAlign
        timelineData.richWordUuid = richWordUuid
        timelineData.bubbleUuid = bubbleUuid
        timelineData.combinationAnimationUuid = this.combinationAnimationUuid
        timelineData.combinationAnimationDuration = this.combinationAnimationDuration
        timelineData.marchInAnimationUuid = this.marchInAnimationUuid
        timelineData.marchInAnimationDuration = this.marchInAnimationDuration
        timelineData.marchOutAnimationUuid = this.marchOutAnimationUuid
        timelineData.marchOutAnimationDuration = this.marchOutAnimationDuration
        // The cast requires `object` to already be an NvsTimelineCaption; only the in and out
        // points, scale, rotation and translation are applied to it.
        val curCaption = timelineData.`object` as NvsTimelineCaption
        curCaption.changeInPoint(timelineData.inPoint)
        curCaption.changeOutPoint(timelineData.outPoint)
        curCaption.scaleX = timelineData.scaleX
        curCaption.scaleY = timelineData.scaleY
        curCaption.rotationZ = timelineData.rotation
        curCaption.setCaptionTranslation(PointF(timelineData.translationX, timelineData.translationY))
        curCaption.setAttachment(curCaption.toString(), true)
        return timelineData
    }
}
