/*
 * Marks a case-detail page bean as failed and posts it to the view model. It saves the effect uuid
 * when both it and moduleId exist, then shows the error message as a toast unless that message is
 * 50001.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.template.bean.CaseDetailBean

internal class CaseDetailFailureHandler(
    private val bean: CommonPageStatusBean<CaseDetailBean>,
    private val commonPageViewModel: CommonPageViewModel,
    private val viewModel: CaseDetailActivityViewModel,
    private val moduleId: String?
) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        bean.hasMoreData = false
        bean.loadError = true
        bean.localizewdMessage = it?.localizedMessage

        // Posting and any uuid save come before the 50001 check, so both happen even when the
        // toast is suppressed.
        viewModel.caseDetailsLiveData.postValue(bean)

        //效果图uuid
        val effectUuid = bean.data?.effectUuid
        // bean.data may already have been set by a success handler that shares this bean. Unlike
        // the success path, nothing is saved when effectUuid is null.
        if (moduleId != null && effectUuid != null) {
            PropertiesUtil.saveValues(
                "moduleId=privateEffectUuid", hashMapOf(moduleId to effectUuid)
            )
        }

        // 错误码 50001 不弹提示
        when (it?.localizedMessage) {
            "50001" -> {
                return
            }
        }

        // A null throwable sets the toast value to null.
        commonPageViewModel.showToast.value = it?.localizedMessage
    }

}
