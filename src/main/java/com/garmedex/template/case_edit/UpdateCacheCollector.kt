/*
 * Handles each cache-lookup result. On success with a non-null record, UpdateCacheSuccessHandler
 * stores it on the view model. On failure, or when the record is null, the current
 * caseStoryboardCache stays unchanged.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class UpdateCacheCollector(
    private val model: NewCaseEditViewModel
) : FlowCollector<AftResult<CaseStoryboardCache?>> {
    override suspend fun emit(value: AftResult<CaseStoryboardCache?>) {
        value.onSuccess(UpdateCacheSuccessHandler(model))
        value.onFailure(UpdateCacheFailureHandler)
    }
}
