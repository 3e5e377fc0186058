/*
 * Loads the storyboard list for a non-null moduleId from the view model's repository and returns
 * the raw response.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.BaseResponse
import com.garmedex.template.bean.CaseDetailBean

suspend fun CaseDetailActivityViewModel.getHomeWorkStoryboardRequest(moduleId: String): BaseResponse<List<CaseDetailBean.Storyboards>> {
    return repository.getHomeWorkStoryboard(moduleId)
}
