/*
 * Forwards a result string: a non-null success value goes to successBack, a failure's message goes
 * to showToast, and a null success is ignored. The extension routes an AftResult to countSuccess
 * or countFailure.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

class CountResultCollector(
    private val successBack: (theme: String) -> Unit,
    private val viewModel: CaseEditViewModelNew
):FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            it?.let { theme ->
                successBack(theme)
            }
        }
        value.onFailure { exception ->
            viewModel.showToast.value = exception?.message
        }
    }
}

internal suspend fun NewCaseEditViewModel.collectCountResult(
    result: AftResult<String>,
    successBack: (count: String) -> Unit
) {
    result.onSuccess { countSuccess(it, successBack) }
    result.onFailure { countFailure(it) }
}
