/*
 * Turns a storyboard cache lookup into draft lists on the edit view model's storyboards. With a
 * cached record, each cached storyboard is matched by id to a storyboard bean and its saved paths
 * become draft entries. With no record, the template tail entry and per-user unlock flags are
 * cleared, and one path per storyboard is read from PropertiesUtil instead. Video paths get a
 * fresh code that keys them in mVideoMap, while image paths do not. After either branch, and also
 * on failure, mPrepareLiveData is set to true.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.global.Global
import com.garmedex.common.utils.PropertiesUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.FlowCollector

class CaseStoryboardCacheCollector(
    private val id: String,
    private val viewModel: CaseEditViewModelNew,
) :
    FlowCollector<AftResult<CaseStoryboardCache?>> {
    override suspend fun emit(value: AftResult<CaseStoryboardCache?>) {
        value.onSuccess { data ->
            if (data != null) {
                viewModel.caseStoryboardCache = data
                data.storyboardList.forEach { storyboardCache ->
                    val storyboardId = storyboardCache.storyboardId
                    for (storyboardBean in viewModel.mStoryboardBean) {
                        // Only the first bean with a matching id gets the drafts, because the loop
                        // breaks after it; cached storyboards with no matching bean are skipped.
                        if (storyboardBean.id == storyboardId) {
                            // 设置上次草稿数据
                            if (!storyboardCache.draftList.isNullOrEmpty()) {
                                // The rebuilt list replaces the bean's draftList rather than
                                // adding to it; a null or empty cached list leaves the existing
                                // one untouched.
                                val mDraftList = ArrayList<CaseCacheVideoBean>()
                                storyboardCache.draftList?.forEachIndexed { index, cachePath ->
                                    // 生成分镜内视频唯一Code
                                    val cacheUUID = viewModel.createUUID()
                                    // 缓存视频地址
                                    val caseCacheVideoBean: CaseCacheVideoBean = if (cachePath.endsWith(".png") ||
                                        cachePath.endsWith(".jpg") ||
                                        cachePath.endsWith(".webp") ||
                                        cachePath.endsWith(".gif")
                                        ) {
                                        // Paths ending in one of these four lowercase suffixes get
                                        // an empty code and stay out of mVideoMap; the check is
                                        // case-sensitive, so a .PNG path is treated as video.
                                        CaseCacheVideoBean("", cachePath)
                                    }else {
                                        // 根据根据UUID存储视频缓存
                                        viewModel.mVideoMap[cacheUUID] = cachePath
                                        CaseCacheVideoBean(cacheUUID, cachePath)
                                    }
                                    // The selected draft is cacheSelectIndex, minus one when
                                    // is_locked is 2 and storyboardUnlockState is 1; for example,
                                    // index 2 with both flags set selects draft 1, and an index
                                    // outside the list selects none.
                                    var changeIndex = storyboardBean.cacheSelectIndex
                                    if (storyboardBean.is_locked != null && storyboardBean.is_locked == 2) {
                                        if (storyboardBean.storyboardUnlockState == 1) {
                                            changeIndex -= 1
                                        }
                                    }
                                    caseCacheVideoBean.isSelected = index == changeIndex
                                    mDraftList.add(caseCacheVideoBean)
                                }
                                storyboardBean.draftList = mDraftList
                            }
                            break
                        }
                    }
                }
            } else {
                // 未获取到缓存逻辑
                MMKVUtils.getMultiProcessInstance()?.remove("DEFAULT_TEMPLATE_TAIL_${id}")
                // Without a cache record, each storyboard's unlock state for the current user is
                // removed and at most one draft is restored, keyed by storyboard id.
                viewModel.mStoryboardBean.forEach {
                    // 清除分镜解锁状态
                    MMKV.defaultMMKV()?.remove(Global.user_id + "_" + it.id + "_StoryboardUnlockState")
                    val value = PropertiesUtil.getValue(it.id)
                    if (!value.isNullOrEmpty()) {
                        val mDraftList = ArrayList<CaseCacheVideoBean>()
                        // 生成分镜内视频唯一Code
                        val cacheUUID = viewModel.createUUID()
                        val caseCacheVideoBean = if (value.endsWith(".png") ||
                            value.endsWith(".jpg") ||
                            value.endsWith(".webp") ||
                            value.endsWith(".gif")
                        ) {
                            CaseCacheVideoBean("", value)
                        }else {
                            // 根据根据UUID存储视频缓存
                            viewModel.mVideoMap[cacheUUID] = value
                            CaseCacheVideoBean(cacheUUID, value)
                        }
                        // The single restored draft is always the selected one.
                        caseCacheVideoBean.isSelected = true
                        mDraftList.add(caseCacheVideoBean)
                        it.draftList = mDraftList
                    }
                }
            }
            viewModel.mPrepareLiveData.value = true
        }
        value.onFailure {
            // Set on failure too, so the flag is raised whether or not the lookup succeeded.
            viewModel.mPrepareLiveData.value = true
        }
    }
}
