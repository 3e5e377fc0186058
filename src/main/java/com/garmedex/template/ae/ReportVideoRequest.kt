/*
 * Sends a report-video request through a newly created template service and returns its base
 * response as is.
 */
package com.garmedex.template.ae

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.net.TemplateService

internal suspend fun AeTemplateEditAppViewModel.reportVideoRequest(request: ReportVideoRequestBean): BaseResponse<String> =
    TemplateService.create().reportVideo(
        request
    )
