/*
 * Turns each case-detail result from a flow into page state. Every emission gets a fresh status
 * bean, which is shared by the success and failure handlers that post it to the view model.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.CaseDetailBean

import kotlinx.coroutines.flow.FlowCollector

internal class CaseDetailFlowCollector(
    private val commonPageViewModel: CommonPageViewModel,
    private val viewModel: CaseDetailActivityViewModel,
    private val moduleId: String?
) :
    FlowCollector<AftResult<CaseDetailBean>> {
    override suspend fun emit(value: AftResult<CaseDetailBean>) {
        // A new bean per emission means a bean this collector posted earlier is never changed by a
        // later result.
        val bean = CommonPageStatusBean<CaseDetailBean>()

        // Both handlers are attached. Which of them runs is decided by AftResult.
        value.onSuccess(CaseDetailSuccessHandler(bean, viewModel, moduleId))

        value.onFailure(
            CaseDetailFailureHandler(
                bean, commonPageViewModel, viewModel, moduleId
            )
        )
    }
}
