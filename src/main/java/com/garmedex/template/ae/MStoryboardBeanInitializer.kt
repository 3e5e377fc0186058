/*
 * Gives an empty, newly created list as the initial storyboard list, typed as a read-only List.
 */
package com.garmedex.template.ae

import com.garmedex.template.case_edit.CaseStoryboardBean

object MStoryboardBeanInitializer : kotlin.jvm.functions.Function0<kotlin.collections.List<com.garmedex.template.case_edit.CaseStoryboardBean>> {
    override fun invoke(): List<CaseStoryboardBean> = arrayListOf()
}
