/*
 * Sorts MeicamStickerClip items by ascending inPoint. compareValues puts a null clip or a null
 * inPoint before any non-null value.
 */
package com.sdk.meishesdk

import com.sdk.meishesdk.bean.MeicamStickerClip

class StickerClipInPointComparator<T> : Comparator<MeicamStickerClip> {
    override fun compare(o1: MeicamStickerClip?, o2: MeicamStickerClip?): Int {
        return compareValues(o1?.inPoint, o2?.inPoint)
    }
}
