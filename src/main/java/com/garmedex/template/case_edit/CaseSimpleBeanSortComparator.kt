/*
 * Orders CaseSimpleBean items by ascending sort; compareValues places a null sort first.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.bean.CaseSimpleBean

class  CaseSimpleBeanSortComparator : Comparator<CaseSimpleBean> {
    override fun compare(o1: CaseSimpleBean, o2: CaseSimpleBean): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
