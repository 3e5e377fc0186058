/*
 * Pairs an image string with a timeline animated sticker object.
 */
package com.galrarel.meishe.effect

import com.meicam.sdk.NvsTimelineAnimatedSticker

data class StickerAllInfo(
    var img: String,
    var stickerInfo: NvsTimelineAnimatedSticker
)
