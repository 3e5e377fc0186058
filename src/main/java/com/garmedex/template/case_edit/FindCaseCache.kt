/*
 * Loads the case cache for an id and the current Global.user_id.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global

suspend fun findCaseCache(repository: CaseEditRepository, id: String) = repository.findCaseCacheById(id, Global.user_id ?:"")
