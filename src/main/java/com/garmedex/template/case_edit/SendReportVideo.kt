/*
 * Sends a report-video request through TemplateService.create() and returns the string response.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.net.TemplateService

suspend fun sendReportVideo(
    reportVideoRequestBean: ReportVideoRequestBean
): BaseResponse<String> {
    return TemplateService.create().reportVideo(
        reportVideoRequestBean
    )
}
