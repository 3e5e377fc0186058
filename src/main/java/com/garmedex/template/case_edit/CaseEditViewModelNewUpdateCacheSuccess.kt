/*
 * Stores a fetched cache on the view model and skips null, so an existing cache is not cleared
 * when the lookup found none.
 */
package com.garmedex.template.case_edit

import com.garmedex.room.entity.CaseStoryboardCache

class CaseEditViewModelNewUpdateCacheSuccess(private val viewModel: CaseEditViewModelNew) :
    (CaseStoryboardCache?) -> Unit {
    override fun invoke(it: CaseStoryboardCache?) {
        if (it != null) {
            viewModel.caseStoryboardCache = it
        }
    }
}
