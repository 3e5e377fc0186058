/*
 * Loads the CRM live list from a newly created CollegeService rather than the view model's
 * repository.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.global.Global

internal class GetCrmLiveListRequest {
    suspend operator fun invoke(param: LoadStatusBean) =
        CollegeService.create().getCrmLiveList(Global.user_id ?: "")
}
