/*
 * Wraps the repository's share-code call for one moduleId as a suspend function object that
 * callers invoke later.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse

internal class CaseDetailShareCodeRequest(private val viewModel: CaseDetailActivityViewModel, private val moduleId: String) {

    suspend operator fun invoke(): BaseResponse<String> {
        return viewModel.repository.getShareCode(moduleId = moduleId)
    }
}
