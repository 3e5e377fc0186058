/*
 * Sorts MeicamVideoClip items by ascending inPoint. Both parameters are non-null, so a null passed
 * from Java throws before the comparison.
 */
package com.sdk.meishesdk

import com.sdk.meishesdk.bean.MeicamVideoClip

class VideoClipInPointComparator<T> : Comparator<MeicamVideoClip> {
    override fun compare(o1: MeicamVideoClip, o2: MeicamVideoClip): Int {
        return compareValues(o1.inPoint, o2.inPoint)
    }
}
