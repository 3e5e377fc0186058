package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.net.TemplateService

/**
 * 查询云端数量。
 */
suspend fun getCount(
    carSeriesId: String,
    principalId: String,
    duration: Long?
): BaseResponse<String> =
    TemplateService.create().getCount(null, carSeriesId, principalId, duration, null)

/**
 * 执行云端上报请求。
 */
suspend fun reportVideo(request: ReportVideoRequestBean): BaseResponse<String> =
    TemplateService.create().reportVideo(request)
