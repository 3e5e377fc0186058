/*
 * Fills the view model's storyboards with draft media after a cache lookup, then flags preparation
 * done. A found cache is kept and given the view model's projectId if it lacks one. Its draft
 * paths become selectable entries per storyboard. With no cache, the stored tail and unlock-state
 * keys are cleared and each storyboard is seeded from one stored path.
 */
package com.garmedex.template.case_edit

import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.common.global.Global
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getCacheSelectIndex
import com.garmedex.template.case_edit.AftCaseStoryboardBeanExtension.getStoryboardUnlockState
import com.pelnedex.business.bean.template.CaseCacheVideoBean
import com.tencent.mmkv.MMKV

internal fun NewCaseEditViewModel.cacheLoaded(id: String, it: CaseStoryboardCache?) {
    if (it != null) {
        caseStoryboardCache = it
        val projectId = caseStoryboardCache?.projectId
        // Backfills a missing projectId from the view model and persists the cache through
        // updateCaseStoryboard.
        if (projectId.isNullOrEmpty() && this.projectId.isNotEmpty()) {
            caseStoryboardCache?.projectId = this.projectId
            updateCaseStoryboard()
        }
        it.storyboardList.forEach { storyboardCache ->
            val storyboardId = storyboardCache.storyboardId
            // Only the first storyboard with a matching id is filled
            for (storyboardBean in mStoryboardBeans) {
                if (storyboardBean.id == storyboardId) {
                    val draftList = storyboardCache.draftList
                    // A null or empty draft list leaves this storyboard's existing draftList
                    // untouched.
                    if (draftList.isNullOrEmpty()) {
                        break
                    }
                    val videoList = ArrayList<CaseCacheVideoBean>()
                    draftList.forEachIndexed { index, cache ->
                        val uuid = createUUID()
                        // Image paths get an empty id and no map entry; every other path is put in
                        // mVideoMap under a fresh UUID, which also becomes its id.
                        val videoBean =
                            if (cache.endsWith(".png") || cache.endsWith(".jpg") || cache.endsWith(
                                    ".webp"
                                ) || cache.endsWith(".gif")
                            ) {
                                CaseCacheVideoBean("", cache)
                            } else {
                                mVideoMap[uuid] = cache
                                CaseCacheVideoBean(uuid, cache)
                            }
                        // Storyboards with is_locked 2 and unlock state 1 shift the selection back
                        // by one, so a select index of 2 marks the draft at index 1.
                        var selectIndex = storyboardBean.getCacheSelectIndex()
                        if (storyboardBean.is_locked == 2 && storyboardBean.getStoryboardUnlockState() == 1) {
                            selectIndex--
                        }
                        videoBean.isSelected = index == selectIndex
                        videoList.add(videoBean)
                    }
                    storyboardBean.draftList = videoList
                    break
                }
            }
        }
    } else {
        // With no cache, drop the stored tail key for this id and each storyboard's per-user
        // unlock state before seeding defaults.
        MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_${id}")
        mStoryboardBeans.forEach { storyboardBean ->
            MMKV.defaultMMKV()
                ?.remove("${Global.user_id}_${storyboardBean.id}_StoryboardUnlockState")
            // A storyboard with no stored path keeps its current draftList; otherwise it gets a
            // single selected entry.
            val cachePath = PropertiesUtil.getValue(storyboardBean.id)
            if (!cachePath.isNullOrEmpty()) {
                val videoList = ArrayList<CaseCacheVideoBean>()
                val uuid = createUUID()
                val videoBean =
                    if (cachePath.endsWith(".png") || cachePath.endsWith(".jpg") || cachePath.endsWith(
                            ".webp"
                        ) || cachePath.endsWith(".gif")
                    ) {
                        CaseCacheVideoBean("", cachePath)
                    } else {
                        mVideoMap[uuid] = cachePath
                        CaseCacheVideoBean(uuid, cachePath)
                    }
                videoBean.isSelected = true
                videoList.add(videoBean)
                storyboardBean.draftList = videoList
            }
        }
    }
    // Reached on both branches, so observers learn preparation finished whether or not a cache
    // existed.
    mPrepareLiveData.value = true
}
