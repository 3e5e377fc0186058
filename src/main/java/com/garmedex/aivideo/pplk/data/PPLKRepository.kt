/*
 * Wraps the injected CommonService. Every suspend method passes its arguments unchanged to the
 * service method of the same name and returns that result, with no caching, mapping or error
 * handling. Callers must run these methods from a coroutine, and any exception the service throws
 * reaches the caller. Nullable arguments go to the service as null and are not checked here. The
 * calls cover account info, time-ranged data, active marketing scenes, intelligent message
 * replies, recommended-words updates and scene ordering.
 */
package com.garmedex.aivideo.pplk.data

import com.garmedex.common.bean.dto.LiveChatAutoReplyModelRequestBody
import com.garmedex.common.bean.dto.SwitchMsgIntelligenceRespBody
import com.garmedex.common.net.CommonService

import javax.inject.Inject

/**
 * The dependency injector builds it through the annotated constructor, and it keeps no state
 * besides the service reference.
 */
class PPLKRepository @Inject constructor(
    private val service: CommonService
) {

    suspend fun getPPLKAccountInfo() = service.getPPLKAccountInfo()

    /**
     * range, startTime and endTime go to the service exactly as given, nulls included. Nothing
     * here checks that at least one of them is set.
     */
    suspend fun getPPLKAffectiveData(range: Int?, startTime: String?, endTime: String?) = service.getPPLKAffectiveData(range, startTime, endTime)

    suspend fun getPPLKLeaveInfoSource(range: Int?, startTime: String?, endTime: String?) = service.getPPLKLeaveInfoSource(range, startTime, endTime)

    suspend fun getPPLKLeaveInfoDetail(range: Int?, startTime: String?, endTime: String?) = service.getPPLKLeaveInfoDetail(range, startTime, endTime)

    /**
     * isAutoReply is the only parameter here that cannot be null, and it is passed on as given.
     */
    suspend fun switchActiveMarketing(isAutoReply: Int) = service.switchActiveMarketing(isAutoReply)

    suspend fun switchMsgIntelligenceResp(requestBody: SwitchMsgIntelligenceRespBody?) = service.switchMsgIntelligenceResp(requestBody)

    suspend fun getActiveMarketingList() = service.getActiveMarketingList()

    suspend fun getActiveMarketingItem(sceneId: String?) = service.getActiveMarketingItem(sceneId)

    suspend fun editActiveMarketingItem(sceneId: String?, requestBody: LiveChatAutoReplyModelRequestBody?) = service.editActiveMarketingItem(sceneId, requestBody)

    suspend fun switchActiveMarketingItem(requestBody: LiveChatAutoReplyModelRequestBody?) = service.switchActiveMarketingItem(requestBody)

    suspend fun getMsgIntelligenceRespList() = service.getMsgIntelligenceRespList()

    suspend fun getMsgIntelligenceRespItem(sceneId: String?) = service.getMsgIntelligenceRespItem(sceneId)

    suspend fun switchMsgIntelligenceRespItem(requestBody: LiveChatAutoReplyModelRequestBody?) = service.switchMsgIntelligenceRespItem(requestBody)

    suspend fun editMsgIntelligenceRespItem(sceneId: String?, requestBody: LiveChatAutoReplyModelRequestBody?) = service.editMsgIntelligenceRespItem(sceneId, requestBody)

    suspend fun getLeaveDetailMarketingBacktracking(userOpenId: String?) = service.getLeaveDetailMarketingBacktracking(userOpenId)

    suspend fun getStrategyList() = service.getStrategyList()

    suspend fun isRecommendedWordsUpdatePopupWindow() = service.isRecommendedWordsUpdatePopupWindow()

    suspend fun giveUpRecommendedWordsUpdate() = service.giveUpRecommendedWordsUpdate()

    suspend fun oneClickConfigRecommendedWordsUpdate() = service.oneClickConfigRecommendedWordsUpdate()

    /**
     * The list goes to the service as the same reference, in the caller's order, and no sorting
     * happens here.
     */
    suspend fun liveAutoReplySceneSort(list: MutableList<CommonService.AutoReplyModelSceneSortBody>?) = service.liveAutoReplySceneSort(list)

    suspend fun chatAutoReplySceneSort(list: MutableList<CommonService.AutoReplyModelSceneSortBody>?) = service.chatAutoReplySceneSort(list)

}
