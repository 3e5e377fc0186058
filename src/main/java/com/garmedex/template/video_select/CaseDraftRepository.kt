/*
 * Wraps the case DAO for suspending draft lookups and deletion, turning null user or module ids
 * into empty strings before querying, and reads a per-module boolean flag from the default MMKV
 * store.
 */
package com.garmedex.template.video_select

import com.garmedex.network.MMKVUtils
import com.garmedex.room.dao.CaseDao
import com.garmedex.room.entity.CaseStoryboardCache
import javax.inject.Inject

class CaseDraftRepository @Inject constructor(private val dao: CaseDao) {
    suspend fun findDraftByUser(userId: String?): List<CaseStoryboardCache>{
        return dao.findAllByUser(userId ?: "")
    }

    suspend fun findCaseCacheById(moduleId: String?,userId: String?): CaseStoryboardCache?{
        return dao.findById(moduleId ?: "", userId ?: "")
    }

    suspend fun deleteCaseCache(caseStoryboardCache: CaseStoryboardCache){
        dao.deleteCaseCache(caseStoryboardCache)
    }

    fun isAETemplate(moduleId:String): Boolean {
        val mmkv = MMKVUtils.defaultMMKV()
        // Gives false when no MMKV instance exists or the key was never stored.
        return mmkv?.decodeBool(moduleId, false) ?: false
    }

}
