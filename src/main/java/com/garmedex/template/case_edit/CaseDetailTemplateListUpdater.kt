/*
 * A function object that stores each template-list status bean in the view model's
 * _templateListLiveData through value, so it must be invoked on the main thread.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.template.bean.TemplateBean

internal class CaseDetailTemplateListUpdater(private val viewModel: CaseDetailActivityViewModel): (CommonPageStatusBean<TemplateBean>) -> Unit {
    override fun invoke(it: CommonPageStatusBean<TemplateBean>) {
        viewModel._templateListLiveData.value = it
    }

}
