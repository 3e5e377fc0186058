/*
 * Orders AftTimelineCompoundCaption objects by ascending inPoint.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftTimelineCompoundCaption

class AftTimelineCompoundCaptionInPointComparator<T> : Comparator<T> {

    /**
     * Arguments of any other type make the cast throw ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as AftTimelineCompoundCaption).inPoint,
            (o2 as AftTimelineCompoundCaption).inPoint
        )
    }

}
