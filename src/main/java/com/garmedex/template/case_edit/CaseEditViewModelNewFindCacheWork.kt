/*
 * Loads this module's storyboard cache for the current user; a missing user id becomes empty.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache

suspend fun CaseEditViewModelNew.findCaseStoryboardCache(): CaseStoryboardCache? {
    return repository.findCaseCacheById(moduleId, Global.user_id ?: "")
}
