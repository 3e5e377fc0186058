/*
 * Fetches case details for moduleId through the view model's repository, passing a null moduleId
 * straight through.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.bean.CaseDetailBean

suspend fun CaseDetailActivityViewModel.getCaseDetailsRequest(moduleId: String?): BaseResponse<CaseDetailBean> {
    return repository.getCaseDetails(moduleId)
}
