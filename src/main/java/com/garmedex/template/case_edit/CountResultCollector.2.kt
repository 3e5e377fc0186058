package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

/**
 * A count goes to successBack; a failure shows the error message as a toast.
 */
internal suspend fun NewCaseEditViewModel.collectCountResult(
    result: AftResult<String>,
    successBack: (count: String) -> Unit
) {
    result.onSuccess { countSuccess(it, successBack) }
    result.onFailure { countFailure(it) }
}
