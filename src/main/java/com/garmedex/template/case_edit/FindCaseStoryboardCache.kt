/*
 * Reads the stored storyboard cache for this view model's moduleId and the current user.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache

internal suspend fun NewCaseEditViewModel.findCaseStoryboardCache(): CaseStoryboardCache? {
    // If Global.user_id is null, an empty user id is used for the lookup.
    return repository.findCaseCacheById(
        moduleId,
        Global.user_id ?: ""
    )
}
