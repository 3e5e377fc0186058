/*
 * Forwards a storyboard page status bean to the view model's storyboard LiveData unchanged.
 * Because it uses postValue, it can be called off the main thread.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.template.bean.CaseDetailBean

internal class CaseStoryboardsHandler(
    private val viewModel: CaseDetailActivityViewModel
) : (CommonPageStatusBean<CaseDetailBean.Storyboards>) -> Unit {
    override fun invoke(it: CommonPageStatusBean<CaseDetailBean.Storyboards>) {
        viewModel.caseStoryboardsLiveData.postValue(it)
    }

}
