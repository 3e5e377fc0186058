/*
 * Routes a cache result: success, even with a null cache, goes to cacheLoaded and failure to
 * cacheLoadFailed.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache

internal suspend fun NewCaseEditViewModel.collectCacheResult(
    id: String,
    result: AftResult<CaseStoryboardCache?>
) {
    result.onSuccess { cacheLoaded(id, it) }
    result.onFailure { cacheLoadFailed() }
}
