/*
 * Requests a count string from TemplateService for a car series and principal with an optional
 * duration, passing null for the other two arguments.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.net.TemplateService

suspend fun fetchCount(
    carSeriesId: String,
    principalId: String,
    duration:Long?
): BaseResponse<String> {
    return TemplateService.create().getCount(
        null,
        carSeriesId,
        principalId,
        duration,
        null
    )
}
