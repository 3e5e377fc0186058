/*
 * Handles each result emitted by the save-cache flow. On success, SaveCacheSuccessHandler logs and
 * refreshes the view model's cache. On failure, SaveCacheFailureHandler logs the error.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

class SaveCacheCollector(
    private val model: NewCaseEditViewModel
) : FlowCollector<AftResult<Unit>> {
    override suspend fun emit(value: AftResult<Unit>) {
        value.onSuccess(SaveCacheSuccessHandler(model))
        value.onFailure(SaveCacheFailureHandler)
    }
}
