/*
 * Fills in each storyboard's draft list in the view model once a cache lookup result arrives. On
 * success with a cached record, the record is stored and its saved draft paths are copied onto the
 * storyboards whose ids match. On success with no record, the template's drafts are reset and each
 * storyboard gets one default entry from a path stored under its id. In every draft entry, paths
 * that are not png, jpg, webp or gif get a fresh id and are also registered in mVideoMap. Success
 * and failure both end by setting mPrepareLiveData to true.
 */
package com.garmedex.template.ae

import com.lanrorex.aevideo.provider.TemplateSerProvider
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.case_edit.CaseCacheVideoBean
import kotlinx.coroutines.flow.FlowCollector

internal class CheckCacheCollector(
    private val viewModel: AeTemplateEditAppViewModel
) : FlowCollector<AftResult<CaseStoryboardCache?>> {
    /**
     * Runs once per emitted result; the success and failure handlers each act only on their own
     * kind of result.
     */
    override suspend fun emit(value: AftResult<CaseStoryboardCache?>) {
        value.onSuccess {
                if (it != null) {
                    viewModel.caseStoryboardCache = it
                    // 按缓存恢复各分镜的草稿列表
                    it.storyboardList.forEach { cache ->
                        for (draft in viewModel.mStoryboardBean) {
                            // Only the first storyboard whose id matches is updated, because of
                            // the break below; storyboards with no cached entry keep their current
                            // draft list.
                            if (draft.id == cache.storyboardId) {
                                // A null or empty cached draft list leaves the storyboard's
                                // existing draftList unchanged.
                                cache.draftList?.let { its ->
                                    if (its.isNotEmpty()) {
                                        val mm = mutableListOf<CaseCacheVideoBean>()
                                        its.forEachIndexed { index, s ->
                                            val tempId = viewModel.createUUID()
                                            // The suffix check is case-sensitive, so a path ending
                                            // in ".PNG" falls into the else branch and is handled
                                            // as a video.
                                            val str = when {
                                                s.endsWith(".png") -> CaseCacheVideoBean(
                                                    "", s
                                                )

                                                s.endsWith(".jpg") -> CaseCacheVideoBean(
                                                    "", s
                                                )

                                                s.endsWith(".webp") -> CaseCacheVideoBean(
                                                    "", s
                                                )

                                                s.endsWith(".gif") -> CaseCacheVideoBean(
                                                    "", s
                                                )

                                                else -> {
                                                    // Only non-image entries get a real id, and that id
                                                    // is the key under which their path is stored in
                                                    // mVideoMap.
                                                    viewModel.mVideoMap[tempId] = s
                                                    CaseCacheVideoBean(
                                                        tempId, s
                                                    )
                                                }
                                            }
                                            // For a storyboard with is_locked 2 and
                                            // storyboardUnlockState 1, the selection index is
                                            // shifted down by one. With cacheSelectIndex 3, the
                                            // entry at index 2 is selected; otherwise index 3 is
                                            // selected. If the index is out of range, no entry is
                                            // selected.
                                            str.isSelected =
                                                index == if (draft.is_locked == 2 && draft.storyboardUnlockState == 1) {
                                                    draft.cacheSelectIndex - 1
                                                } else {
                                                    draft.cacheSelectIndex
                                                }
                                            mm.add(str)
                                        }
                                        // The storyboard's whole list is replaced, not merged with
                                        // what it held before.
                                        draft.draftList = mm
                                    }
                                }
                                break
                            }
                        }
                    }
                } else {
                    // 如果本地数据库里面没有保存信息，则添加默认信息（即原视频信息）
                    TemplateSerProvider.service?.resetDraft(viewModel.templateUUID)
                    viewModel.mStoryboardBean.forEach {
                        val path = PropertiesUtil.getValue(it.id)

                        // Storyboards with no stored path are skipped and keep their current
                        // draftList.
                        if (path.isNullOrEmpty()) {
                            return@forEach
                        }

                        val cacheVideoList = mutableListOf<CaseCacheVideoBean>()
                        val id = viewModel.createUUID()
                        val str = when {
                            path.endsWith(".png") -> CaseCacheVideoBean("", path)

                            path.endsWith(".jpg") -> CaseCacheVideoBean("", path)

                            path.endsWith(".webp") -> CaseCacheVideoBean("", path)

                            path.endsWith(".gif") -> CaseCacheVideoBean("", path)

                            else -> {
                                viewModel.mVideoMap[id] = path
                                CaseCacheVideoBean(
                                    id, path
                                )
                            }
                        }
                        // The single default entry is always selected, so each seeded storyboard
                        // starts with a selection.
                        str.isSelected = true
                        cacheVideoList.add(
                            str
                        )
                        it.draftList = cacheVideoList
                    }
                }
                viewModel.mPrepareLiveData.value = true
            }
        // Setting the ready flag on failure too means the screen continues without restored
        // drafts.
        value.onFailure { viewModel.mPrepareLiveData.value = true }
    }
}
