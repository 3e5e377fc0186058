/*
 * Records one storyboard's draft cache paths in the view model's CaseStoryboardCache. An existing
 * record is updated in place, and if there is none, a new record is created and inserted. The
 * record stays on the view model, so later calls take the update path.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache
import com.pelnedex.business.bean.template.CaseCacheVideoBean

internal suspend fun NewCaseEditViewModel.saveCacheStoryboard(
    draftList: List<CaseCacheVideoBean>,
    storyboardId: String,
) {
    val cacheList = ArrayList<String>()
    // Drafts whose uuid equals mSampleUUID are skipped, and the other drafts keep their order.
    draftList.forEach { caseCacheVideoBean ->
        if (caseCacheVideoBean.uuid != mSampleUUID) {
            cacheList.add(caseCacheVideoBean.cachePath)
        }
    }
    // 更新已有缓存
    if (caseStoryboardCache != null) {
        val storyboardList = caseStoryboardCache!!.storyboardList
        var isAdd = false
        // Only the first entry with a matching id is replaced. For example, with ids [a, b] and
        // storyboardId b, b's draftList becomes cacheList and nothing is appended.
        for (storyboard in storyboardList) {
            if (storyboard.storyboardId == storyboardId) {
                storyboard.draftList = cacheList
                isAdd = true
                break
            }
        }
        // An id that is not in the list is appended as a new entry holding cacheList.
        if (!isAdd) {
            storyboardList.add(
                CaseStoryboardCache.StoryboardCache(storyboardId, cacheList)
            )
        }
        caseStoryboardCache!!.utime = System.currentTimeMillis()
        repository.updateCache(caseStoryboardCache!!)
    } else {
        // 新建缓存
        val caseDraftList = ArrayList<CaseStoryboardCache.StoryboardCache>()
        caseDraftList.add(
            CaseStoryboardCache.StoryboardCache(
                storyboardId,
                cacheList
            )
        )
        // The new record is assigned before insertion, so the next call updates it instead of
        // inserting a second one.
        caseStoryboardCache = CaseStoryboardCache(
            moduleId,
            moduleName,
            "1",
            Global.user_id,
            caseCover,
            duration,
            projectId,
            caseDraftList
        )
        caseStoryboardCache!!.utime = System.currentTimeMillis()
        repository.insertCache(caseStoryboardCache!!)
        // Only a newly created cache also sets the module's AE-template flag to false.
        repository.saveIsAETemplate(moduleId, false)
    }
}
