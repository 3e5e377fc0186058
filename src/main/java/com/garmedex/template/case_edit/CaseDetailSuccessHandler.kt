/*
 * Resets a page status bean to a single first page holding the case detail, posts it, and saves
 * the effect uuid under moduleId.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.template.bean.CaseDetailBean

internal class CaseDetailSuccessHandler(
    private val bean: CommonPageStatusBean<CaseDetailBean>,
    private val viewModel: CaseDetailActivityViewModel,
    private val moduleId: String?
) :
    (CaseDetailBean?) -> Unit {
    override fun invoke(it: CaseDetailBean?) {
        bean.hasMoreData = false
        bean.pageNum = 1
        bean.list.clear()

        bean.data = it

        viewModel.caseDetailsLiveData.postValue(bean)

        //效果图uuid
        if (moduleId != null) {
            // The uuid is saved for every non-null moduleId, even when the detail or its
            // effectUuid is null, unlike the failure path.
            PropertiesUtil.saveValues(
                "moduleId=privateEffectUuid", hashMapOf(moduleId to bean.data?.effectUuid.orEmpty())
            )
        }
    }

}
