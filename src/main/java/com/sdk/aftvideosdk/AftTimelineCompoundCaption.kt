/*
 * Converts an LMeicamCompoundCaptionClip into a timeline caption model. The init block copies
 * timing, z order, transform, anchor and index from the clip. It wraps each caption item in an
 * AftTimelineCompoundCaptionItem and rebuilds the key frames in ascending atTime order. All the
 * work happens at construction; afterwards the fields are plain mutable state.
 */
package com.sdk.aftvideosdk

import android.graphics.PointF

import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamCompoundCaptionClip
import com.sdk.meishesdk.bean.local.LMeicamKeyFrame

/**
 * @Description 组合花字：由一个或者多个文字组成的花字。
 */
class AftTimelineCompoundCaption(trackIndex: Int, compoundCaptionClip: LMeicamCompoundCaptionClip) {

    var trackIndex = 0 // 轨道索引
    var id = "" // 唯一ID
    var packageId = "" // 组合花字的 uuid

    // 位移缩放旋转属性
    var transform = AftTransform()
    var compoundCaptionItems = mutableListOf<AftTimelineCompoundCaptionItem>()
    var assetAnchor: PointF? = PointF()
    var keyFrames: MutableList<AftKeyFrame> = mutableListOf()

    var inPoint = 0L
    var outPoint = 0L
    var zValue = 0f

    var clipIndex = 0

    init {
        this.trackIndex = trackIndex
        // The id is derived from the clip's compCaptionId; getOrCreateId later feeds this derived
        // id, not compCaptionId, back into the generator with the same arguments.
        id = IdGenerator.generate(compoundCaptionClip.compCaptionId, 7, true)
        packageId = compoundCaptionClip.uuid
        inPoint = compoundCaptionClip.inPoint
        outPoint = compoundCaptionClip.outPoint
        zValue = compoundCaptionClip.getzValue()
        transform.rotation = compoundCaptionClip.rotation
        transform.scaleX = compoundCaptionClip.scaleX
        transform.scaleY = compoundCaptionClip.scaleY
        transform.transformX = compoundCaptionClip.translationX
        transform.transformY = compoundCaptionClip.translationY
        val items = compoundCaptionClip.compoundCaptionItems
        // Items keep the clip's list order, and each item resolves its own font while it is built.
        for (item in items) {
            compoundCaptionItems.add(AftTimelineCompoundCaptionItem(item))
        }
        clipIndex = compoundCaptionClip.index
        assetAnchor = compoundCaptionClip.assetAnchor
        val keyFrameList = compoundCaptionClip.keyFrameList
        // A null key frame list leaves keyFrames empty.
        if (keyFrameList != null) {
            val keyFrameListTemp = mutableListOf<LMeicamKeyFrame>()
            keyFrameListTemp.addAll(keyFrameList)
            // 按 atTime 升序排列关键帧
            while (keyFrameListTemp.isNotEmpty()) {
                var keyFrame = keyFrameListTemp[0]
                for (i in keyFrameListTemp) {
                    if (keyFrame.atTime > i.atTime) {
                        keyFrame = i;
                    }
                }
                keyFrames.add(AftKeyFrame(keyFrame))
                keyFrameListTemp.remove(keyFrame);
            }
        }
    }

    fun getOrCreateId(): String {
        return IdGenerator.generate(id, 7, true)
    }
}
