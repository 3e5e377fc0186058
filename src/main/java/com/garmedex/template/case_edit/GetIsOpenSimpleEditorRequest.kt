/*
 * Asks the view model's repository whether the simple editor is open and returns the raw response.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.bean.IsOpenSimpleEditorBean

suspend fun CaseDetailActivityViewModel.getIsOpenSimpleEditorRequest(): BaseResponse<IsOpenSimpleEditorBean> {
    return repository.getIsOpenSimpleEditor()
}
