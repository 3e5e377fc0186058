/*
 * Describes one animation by package id, type and duration. It can be built empty, copied from a
 * StickerAnimation, or built from explicit values. AftTimelineCaption builds it from explicit
 * values, setting type to one of the three constants below.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.StickerAnimation

class AftStickerAnimation {
    companion object {
        /**
         * AftTimelineCaption uses these for the march-in, march-out and combination animations.
         */
        const val TYPE_ANIMATION_IN = "in"
        const val TYPE_ANIMATION_OUT = "out"
        const val TYPE_ANIMATION_COMP = "comp"
    }

    var packageId: String? = null
    var type: String? = null
    var duration = 0L

    constructor()

    constructor(stickerAnimation: StickerAnimation) {
        packageId = stickerAnimation.packageId
        type = stickerAnimation.type
        duration = stickerAnimation.duration
    }

    constructor(packageId: String?, type: String?, duration: Long) {
        this.packageId = packageId
        this.type = type
        this.duration = duration
    }
}
