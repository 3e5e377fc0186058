/*
 * Asks the template service for a count by car series, principal and duration, with the first and
 * last arguments passed as null.
 */
package com.garmedex.template.ae

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.net.TemplateService

internal suspend fun AeTemplateEditAppViewModel.getCountRequest(
    carSeriesId: String?, principalId: String?, duration: Long?
): BaseResponse<String> =
    TemplateService.create().getCount(
        null, carSeriesId, principalId, duration, null
    )
