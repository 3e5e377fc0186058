/*
 * Fetches the cached storyboard record for a given id and the current user, using an empty user id
 * if none is set.
 */
package com.garmedex.template.ae

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache

suspend fun AeTemplateEditAppViewModel.checkCacheLookup(id: String): CaseStoryboardCache? {
    return repository.findCaseCacheById(id, Global.user_id.orEmpty())
}
