/*
 * Puts a fetched cache record on the view model so that later saves update it.
 */
package com.garmedex.template.case_edit

import com.garmedex.room.entity.CaseStoryboardCache

class UpdateCacheSuccessHandler(
    private val model: NewCaseEditViewModel,
) : Function1<CaseStoryboardCache?, Unit> {
    override fun invoke(p1: CaseStoryboardCache?) {
        // A null result keeps whatever record the view model already holds.
        p1?.let {
            model.caseStoryboardCache = it
        }
    }
}
