/*
 * Looks up the stored cache for the view model's moduleId and the current user id, using an empty
 * id when none is set.
 */
package com.garmedex.template.ae

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache

/**
 * 更新Case缓存方法 - 挂起执行块
 */
class UpdateCacheSuspendBlock(
    private val viewModel: AeTemplateEditAppViewModel
) {
    suspend fun execute(): CaseStoryboardCache? {
        return viewModel.repository.findCaseCacheById(viewModel.moduleId, Global.user_id ?: "")
    }
}
