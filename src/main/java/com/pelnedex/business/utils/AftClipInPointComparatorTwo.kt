/*
 * Ascending inPoint order for AftVideoClip elements; each argument is cast, so a different element
 * type throws.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftVideoClip

internal class AftClipInPointComparatorTwo<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AftVideoClip).inPoint, (o2 as AftVideoClip).inPoint)
    }
}
