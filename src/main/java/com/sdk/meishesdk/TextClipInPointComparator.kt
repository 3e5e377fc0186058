/*
 * Sorts TimelineTextObject items by ascending getInPoint(). compareValues puts a null object
 * before any non-null one.
 */
package com.sdk.meishesdk

import com.sdk.meishesdk.adapter.TimelineTextObject

class TextClipInPointComparator<T> : Comparator<TimelineTextObject?> {
    override fun compare(o1: TimelineTextObject?, o2: TimelineTextObject?): Int {
        return compareValues(o1?.getInPoint(), o2?.getInPoint())
    }
}
