/*
 * Collects the draft cache paths for one storyboard and writes them into the view model's
 * CaseStoryboardCache, then persists it. With no cache yet, it creates one holding a single
 * storyboard and inserts it. Otherwise it replaces the matching storyboard's drafts or appends a
 * new entry, then updates the record. Both paths stamp utime and mark the module as an AE
 * template.
 */
package com.garmedex.template.ae

import com.garmedex.common.global.Global
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.case_edit.CaseCacheVideoBean

/**
 * 保存并本地缓存方法 - 挂起执行块
 */
class SaveCacheSuspendBlock(
    private val viewModel: AeTemplateEditAppViewModel,
    private val draftList: List<CaseCacheVideoBean>,
    private val storyboardId: String
) {
    suspend fun execute() {
        val cacheList = ArrayList<String>()
        draftList.forEach { bean ->
            if (bean.uuid != viewModel.mSampleUUID) {
                cacheList.add(bean.cachePath)
            }
        }

        if (viewModel.caseStoryboardCache == null) {
            val caseDraftList = ArrayList<CaseStoryboardCache.StoryboardCache>()
            caseDraftList.add(CaseStoryboardCache.StoryboardCache(storyboardId, cacheList))
            // The new cache is kept on the view model before insertCache, so later calls take the
            // update branch.
            viewModel.caseStoryboardCache = CaseStoryboardCache(
                viewModel.moduleId,
                viewModel.moduleName,
                "2",
                Global.user_id ?: "",
                viewModel.caseCover,
                viewModel.duration,
                viewModel.projectId,
                caseDraftList
            )
            viewModel.caseStoryboardCache!!.utime = System.currentTimeMillis()
            viewModel.repository.insertCache(viewModel.caseStoryboardCache!!)
            viewModel.repository.saveIsAETemplate(viewModel.moduleId, true)
        } else {
            var isAdd = false
            // With storyboards A and B, storyboardId B replaces B's drafts, while C appends a new
            // entry.
            for (storyboardCache in viewModel.caseStoryboardCache!!.storyboardList) {
                if (storyboardCache.storyboardId == storyboardId) {
                    storyboardCache.draftList = cacheList
                    isAdd = true
                    break
                }
            }
            if (!isAdd) {
                viewModel.caseStoryboardCache!!.storyboardList.add(
                    CaseStoryboardCache.StoryboardCache(
                        storyboardId,
                        cacheList
                    )
                )
            }
            viewModel.caseStoryboardCache!!.utime = System.currentTimeMillis()
            viewModel.repository.updateCache(viewModel.caseStoryboardCache!!)
            viewModel.repository.saveIsAETemplate(viewModel.moduleId, true)
        }
    }
}
