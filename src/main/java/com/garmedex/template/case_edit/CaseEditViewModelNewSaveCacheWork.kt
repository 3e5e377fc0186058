/*
 * Saves one storyboard's draft clip paths, skipping clips whose uuid equals mSampleUUID. If the
 * view model already holds a cache, that storyboard's entry is replaced or appended and the record
 * is updated. Otherwise a new cache holding only this storyboard is kept on the view model,
 * inserted, and the module is marked as not an AE template.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.room.entity.CaseStoryboardCache.StoryboardCache

suspend fun CaseEditViewModelNew.saveCacheWork(draftList: List<CaseCacheVideoBean>, storyboardId: String) {
    val cacheList = mutableListOf<String>()
    draftList.forEach {
        if (it.uuid != mSampleUUID) {
            cacheList.add(it.cachePath)
        }
    }
    if (caseStoryboardCache != null) {
        caseStoryboardCache!!.also {
            var isAdd = false
            for (i in it.storyboardList) {
                if (i.storyboardId == storyboardId) {
                    i.draftList = cacheList
                    isAdd = true
                    break
                }
            }
            // A new entry is appended only when no entry matched, so saving the same id twice
            // keeps one entry.
            if (!isAdd) {
                it.storyboardList.add(StoryboardCache(storyboardId, cacheList))
            }
            it.utime = System.currentTimeMillis()
        }.run {
            repository.updateCache(this)
        }
    } else {
        val caseDraftList = mutableListOf<StoryboardCache>()
        caseDraftList.add(StoryboardCache(storyboardId, cacheList))
        CaseStoryboardCache(
            moduleId,
            moduleName,
            "1",
            Global.user_id ?: "",
            caseCover,
            duration,
            projectId,
            caseDraftList
        ).also {
            // The cache is set before the insert, so later saves take the update branch.
            caseStoryboardCache = it
            it.utime = System.currentTimeMillis()
        }.run {
            repository.insertCache(this)
            //更新Case模式
            repository.saveIsAETemplate(moduleId, false)
        }
    }
}
