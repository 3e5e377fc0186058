/*
 * Stores a looked-up cache on the view model; a null result leaves the existing
 * caseStoryboardCache as it was.
 */
package com.garmedex.template.ae

import com.garmedex.room.entity.CaseStoryboardCache

/**
 * 更新Case缓存方法 - 成功回调
 */
class UpdateCacheSuccessHandler(
    private val viewModel: AeTemplateEditAppViewModel
) : (CaseStoryboardCache?) -> Unit {
    override fun invoke(it: CaseStoryboardCache?) {
        it?.let { caseStoryboardCache ->
            viewModel.caseStoryboardCache = caseStoryboardCache
        }
    }
}
