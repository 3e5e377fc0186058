/*
 * Sorts video clips in ascending order by the integer attached under VideoClipTag. An untagged
 * clip counts as 0, and an element that is not an NvsVideoClip fails the cast.
 */
package com.pelnedex.business.utils

import com.meicam.sdk.NvsVideoClip
import java.util.Comparator

class VideoClipOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val tag1 = (o1 as NvsVideoClip).getAttachment(AftTimeLineUtil.VideoClipTag) as Int? ?: 0
        val tag2 = (o2 as NvsVideoClip).getAttachment(AftTimeLineUtil.VideoClipTag) as Int? ?: 0
        return compareValues(tag1, tag2)
    }
}
