/*
 * Flags preparation done after a failed cache load, restoring no drafts.
 */
package com.garmedex.template.case_edit

internal fun NewCaseEditViewModel.cacheLoadFailed() {
    mPrepareLiveData.value = true
}
