/*
 * Orders case beans by ascending sort; equal sort values compare as zero.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.bean.CaseSimpleBean

class CaseSimpleSortComparator : Comparator<CaseSimpleBean> {
    override fun compare(a: CaseSimpleBean, b: CaseSimpleBean): Int {
        return compareValues(a.sort, b.sort)
    }
}
