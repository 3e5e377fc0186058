/*
 * Supplies a new, empty mutable list of storyboard beans on each call.
 */
package com.garmedex.template.case_edit

object StoryboardBeanListProvider : () -> MutableList<CaseStoryboardBean> {
    override fun invoke(): MutableList<CaseStoryboardBean> {
        return ArrayList()
    }
}
