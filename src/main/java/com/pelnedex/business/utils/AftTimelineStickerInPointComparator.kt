/*
 * Orders AftTimelineSticker objects by ascending inPoint, earliest first.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftTimelineSticker

class AftTimelineStickerInPointComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Negative when o1 has the smaller inPoint, zero when they are equal.
        return compareValues(
            (o1 as AftTimelineSticker).inPoint,
            (o2 as AftTimelineSticker).inPoint
        )
    }

}
