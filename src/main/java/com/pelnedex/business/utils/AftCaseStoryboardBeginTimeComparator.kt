/*
 * Orders storyboard beans by begin_time, ascending; both arguments are cast to
 * AftCaseStoryboardBean, so any other element type throws ClassCastException.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.template.AftCaseStoryboardBean

internal class AftCaseStoryboardBeginTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as AftCaseStoryboardBean).begin_time,
            (o2 as AftCaseStoryboardBean).begin_time
        )
    }
}
