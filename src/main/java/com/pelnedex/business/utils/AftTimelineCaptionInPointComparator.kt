/*
 * Orders AftTimelineCaption objects by ascending inPoint.
 */
package com.pelnedex.business.utils

import com.sdk.aftvideosdk.AftTimelineCaption

class AftTimelineCaptionInPointComparator<T> : Comparator<T> {

    /**
     * Each argument must be an AftTimelineCaption, or the cast throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as AftTimelineCaption).inPoint,
            (o2 as AftTimelineCaption).inPoint
        )
    }

}
