/*
 * Fetches one page of templates from TemplateService, passing through the group, category,
 * car-series and guide-shoot filters with the page position and size, and returns the page bean.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.CommonPageBean
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.net.TemplateService

import java.util.ArrayList

internal class CaseDetailTemplateListRequest(private val groupId: String?, private val current: Int, private val size: Int, private val categoryId: String?, private val carSeriesId: String?, private val guideShootName: String?) {

    suspend operator fun invoke(): CommonPageBean<TemplateBean> {
        val templateResponse = TemplateService.create().getTemplateList(
            groupId = groupId,
            current = current,
            size = size,
            categoryId = categoryId,
            carSeriesId = carSeriesId,
            guideShootName = guideShootName
        )
        // With no data in the response, an empty page bean built from four zeros and an empty list
        // is returned instead of null, so callers need no null check.
        return templateResponse.data ?: CommonPageBean(0, 0, 0, 0, ArrayList())
    }
}
