/*
 * Wraps the repository's uploadThisTime call for one logId as a suspend function object that
 * callers invoke later.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse

internal class CaseDetailUploadThisTimeRequest(private val viewModel: CaseDetailActivityViewModel, private val logId: String) {

    suspend operator fun invoke(): BaseResponse<Boolean> {
        return viewModel.repository.uploadThisTime(logId = logId)
    }
}
