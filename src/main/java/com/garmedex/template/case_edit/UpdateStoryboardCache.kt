/*
 * Writes the view model's current cache record, and throws if that record is still null.
 */
package com.garmedex.template.case_edit

internal suspend fun NewCaseEditViewModel.updateStoryboardCache() {
    repository.updateCache(caseStoryboardCache!!)
}
