/*
 * Orders elements by their AftVideoClip inPoint, smallest first; a non-AftVideoClip argument makes
 * the cast throw ClassCastException.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftVideoClip

/**
 * 按 inPoint 升序排序
 */
internal class AftClipInPointComparatorThree<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AftVideoClip).inPoint, (o2 as AftVideoClip).inPoint)
    }
}
