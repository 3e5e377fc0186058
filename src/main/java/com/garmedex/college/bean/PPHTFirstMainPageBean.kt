/*
 * Holds one entry's nullable text, rate and count values as a mutable data class, and passes its
 * own type to a generic page base class.
 */
package com.garmedex.college.bean

import com.garmedex.network.bean.CommonPageBean_for_basePage

/**
 * No parameter has a default, so callers must pass all twenty-four values, using null where one is
 * absent; the generated equals, hashCode and copy cover all of them.
 */
data class PPHTFirstMainPageBean(
    var maxClickRateY: Float?,
    var maxConvertRateX: Float?,
    var medianRateUpdateDate: String?,
    var medianRateX: Float?,
    var medianRateY: Float?,
    var adPosterUrl: String?,
    var adVideoUrl: String?,
    var carSeriesName: String?,
    var caseNo: String?,
    var caseSource: String?,
    var clickRate: Float?,
    var clueUnitPrice: Float?,
    var convert: String?,
    var convertRate: Float?,
    var guideTemplateId: String?,
    var guideTemplateName: String?,
    var guideshootType: String?,
    var id: String?,
    var principalName: String?,
    var recommendStatus: String?,
    var statisticalDateStr: String?,
    var totalPlay: Int?,
    var videoTitle: String?,
    var worksOwner: String?,
) : CommonPageBean_for_basePage<PPHTFirstMainPageBean>()
