/*
 * Sorts AftVideoClip elements by inPoint, ascending; both arguments are cast to AftVideoClip, so
 * any other element type throws.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftVideoClip

/**
 * 按 inPoint 升序排序
 */
internal class AftClipInPointComparatorOne<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AftVideoClip).inPoint, (o2 as AftVideoClip).inPoint)
    }
}
