/*
 * Orders storyboard beans by ascending sort; ties return zero, so stable sorts keep input order.
 */
package com.garmedex.template.case_edit

import com.pelnedex.business.bean.template.AftCaseStoryboardBean

class StoryboardSortComparator : Comparator<AftCaseStoryboardBean> {
    override fun compare(a: AftCaseStoryboardBean, b: AftCaseStoryboardBean): Int {
        return compareValues(a.sort, b.sort)
    }
}
