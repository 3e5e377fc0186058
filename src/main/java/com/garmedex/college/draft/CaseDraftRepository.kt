/*
 * Wraps the draft DAO for reading and deleting cached case storyboards, and reads a per-module
 * flag from MMKV.
 */
package com.garmedex.college.draft

import com.garmedex.network.MMKVUtils
import com.garmedex.room.dao.CaseDao
import com.garmedex.room.entity.CaseStoryboardCache
import javax.inject.Inject

class CaseDraftRepository @Inject constructor(private val dao: CaseDao) {

    /**
     * Null ids become empty strings here and in findCaseCacheById.
     */
    suspend fun findDraftByUser(userId: String?) = dao.findAllByUser(userId ?: "")

    suspend fun findCaseCacheById(moduleId: String?, userId: String?) = dao.findById(moduleId ?: "", userId ?: "")

    suspend fun deleteCaseCache(caseStoryboardCache: CaseStoryboardCache?) {
        // A null argument throws at the !! before reaching the DAO.
        dao.deleteCaseCache(caseStoryboardCache!!)
    }

    fun isAETemplate(moduleId: String) = MMKVUtils.defaultMMKV()?.decodeBool(moduleId, false) ?: false
}
