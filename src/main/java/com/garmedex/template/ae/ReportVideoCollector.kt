/*
 * Handles a report-video response. A non-null success value is saved as the base id for the view
 * model's current video save path. A failure sends the same request again while the view model's
 * tryTime counter is still positive.
 */
package com.garmedex.template.ae

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.helper.TemplateHelper
import kotlinx.coroutines.flow.FlowCollector

internal class ReportVideoCollector(
    private val viewModel: AeTemplateEditAppViewModel, private val request: ReportVideoRequestBean
) : FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            it?.apply {
                // If there is no save path, the returned id is dropped.
                viewModel.mVideoSavePath?.apply {
                    TemplateHelper.saveReportVideoBaseId(viewModel.mVideoSavePath!!, it)
                }
            }
        }
        value.onFailure {
            // The counter limits how many times the request is sent again. With tryTime 2, two
            // failures lead to two more attempts, and a third failure stops there with tryTime 0.
            if (viewModel.tryTime > 0) {
                viewModel.tryTime -= 1
                viewModel.reportVideo(request)
            }
        }
    }
}
