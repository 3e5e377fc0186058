/*
 * Wraps CaseDao to insert, update and look up the storyboard cache and its text change list, keyed
 * by module id and user id. It also records in MMKV whether a module is an AE template. Each
 * method passes its arguments straight through.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.MMKVUtils
import com.garmedex.room.dao.CaseDao
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.TextChangeBean
import javax.inject.Inject

/**
 * Describe: 作品模版数据层
 */
class CaseEditRepository @Inject constructor(
    private val dao: CaseDao,
) {

    suspend fun insertCache(caseStoryboardCache: CaseStoryboardCache) {
        dao.insertCaseCache(caseStoryboardCache)
    }

    suspend fun updateCache(caseStoryboardCache: CaseStoryboardCache) {
        dao.updateCaseCache(caseStoryboardCache)
    }

    suspend fun findCaseCacheById(moduleId: String, userId: String): CaseStoryboardCache? {
        return dao.findById(moduleId, userId)
    }

    suspend fun updateTextChangeList(
        moduleId: String,
        userId: String,
        mTextChangeBean: MutableList<TextChangeBean>,
    ) {
        dao.updateTextChangeList(moduleId, userId, mTextChangeBean)
    }

    fun saveIsAETemplate(moduleId: String, isAETemplate: Boolean) {
        // The module id itself is the MMKV key. Nothing is written if defaultMMKV() returns null.
        MMKVUtils.defaultMMKV()?.encode(moduleId, isAETemplate)
    }
}
