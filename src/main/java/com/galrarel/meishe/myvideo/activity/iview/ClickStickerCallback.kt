/*
 * Declares a callback that is handed the Sticker that was clicked.
 */
package com.galrarel.meishe.myvideo.activity.iview

import com.galrarel.meishe.stickerview.Sticker

interface ClickStickerCallback {
    public fun clickSticker(sticker: Sticker)
}
