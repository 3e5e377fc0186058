/*
 * Forwards each screen request to the injected CommonService and returns its BaseResponse as
 * received, adding no caching, mapping or error handling. Most methods take the caller's arguments
 * unchanged; clickGuestSentiment and confirmClickMediaNumber supply a fixed argument themselves.
 * The start/end query methods take plain strings that are passed on unchecked, so the caller must
 * format them. With no try/catch here, any exception the service throws reaches the suspending
 * caller. getCrmLiveList alone bypasses the injected service and builds a CollegeService for the
 * globally stored user id.
 */
package com.garmedex.aivideo.keqing.data

import com.garmedex.common.bean.LeaveReportBean
import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.bean.dto.ChatConversationQueryParams
import com.garmedex.common.bean.dto.ChatDataOverview
import com.garmedex.common.bean.dto.ClickGuestSentiment
import com.garmedex.common.bean.dto.KeQingSettingDialogBean
import com.garmedex.common.bean.dto.KeQingWeChatBindInfo
import com.garmedex.common.bean.dto.KeywordRule
import com.garmedex.common.bean.dto.KeywordRuleStatistics
import com.garmedex.common.bean.dto.VideoDataOverview
import com.garmedex.common.bean.dto.VideoValueCommentReminder
import com.garmedex.common.bean.dto.WaitReplyModel
import com.garmedex.common.bean.params_body.KeywordCreate
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse
import javax.inject.Inject

/**
 * 可颂数据仓库
 */
class KeQingRepository @Inject constructor(private val service: CommonService) {


    /**
     * 离线报告（可颂）
     */
    suspend fun leaveReport(): BaseResponse<LeaveReportBean?> {
        // The payload type is nullable, so a successful response may still carry no report.
        return service.leaveReport()
    }


    /**
     * Both flags are nullable and forwarded as given, in this order; a null argument is not
     * replaced by any default here.
     */
    suspend fun pplkOneClickOpen(
        highDiveConversation: Int?,
        chatIntelligenceReply: Int?
    ): BaseResponse<String> {
        return service.pplkOneClickOpen(
            highDiveConversation,
            chatIntelligenceReply
        )
    }


    /**
     * 初始化接口 获取对话页面游客情绪
     */
    suspend fun clickGuestSentiment(): BaseResponse<ClickGuestSentiment?> {
        // The argument 2 is fixed here, not taken from the caller; confirmClickMediaNumber passes
        // the same constant to its own endpoint.
        return service.clickGuestSentiment(2)
    }


    /**
     * 更改看点页面点击次数
     */
    suspend fun confirmClickMediaNumber(): BaseResponse<String?> {
        // Uses the same fixed argument 2 as clickGuestSentiment, so callers cannot choose another
        // value through this repository.
        return service.confirmClickMediaNumber(2)
    }


    /**
     * 查询抖音账号是否授权
     */
    suspend fun isAuthorization(): BaseResponse<Boolean?> {
        // Declared as Boolean?, so callers must treat a missing value separately from false.
        return service.isAuthorization()
    }


    suspend fun isSetCareCity(): BaseResponse<Boolean> {
        // Unlike isAuthorization, the payload is declared non-null Boolean.
        return service.isSetCareCity()
    }


    /**
     * 商家版可颂高加单 查询聊天页面小助手提示
     * @param startTime String 必传 开始时间 yyyy-MM-dd HH:mm:ss
     * @param endTime String 必传 结束时间 yyyy-MM-dd HH:mm:ss
     */
    suspend fun highDiveWaitReply(
        startTime: String,
        endTime: String
    ): BaseResponse<List<WaitReplyModel>> {
        // Both strings go to the service unvalidated; a wrongly formatted time is not caught here.
        return service.highDiveWaitReply(startTime, endTime)
    }


    /**
     * 数据总览，聊天数据
     * @param startTime String 必传 开始时间 yyyy-MM-dd HH:mm:ss
     * @param endTime String 必传 结束时间 yyyy-MM-dd HH:mm:ss
     */
    suspend fun getChatDataOverview(
        startTime: String,
        endTime: String
    ): BaseResponse<ChatDataOverview?> {
        return service.getChatDataOverview(
            startTime,
            endTime
        )
    }


    /**
     * Yields the same WaitReplyModel list type as highDiveWaitReply but calls a different service
     * method with the same two time strings.
     */
    suspend fun getWaitReplyChat(
        startTime: String,
        endTime: String
    ): BaseResponse<List<WaitReplyModel>> {
        return service.getWaitReplyChat(
            startTime,
            endTime
        )
    }


    /**
     * 数据总览，视频数据
     * @param startTime String 必传 开始时间 yyyy-MM-dd HH:mm:ss
     * @param endTime String 必传 结束时间 yyyy-MM-dd HH:mm:ss
     */
    suspend fun getVideoDataOverview(
        startTime: String,
        endTime: String
    ): BaseResponse<VideoDataOverview?> {
        // Same start/end convention as getChatDataOverview; only the endpoint and the result type
        // differ.
        return service.getVideoDataOverview(startTime, endTime)
    }


    /**
     * 获取 VideoValueCommentReminder
     * @param startTime String 必传 开始时间 yyyy-MM-dd HH:mm:ss
     * @param endTime String 必传 结束时间 yyyy-MM-dd HH:mm:ss
     */
    suspend fun getVideoValueCommentReminder(
        startTime: String,
        endTime: String
    ): BaseResponse<List<VideoValueCommentReminder?>?> {
        // Both the list and its elements are nullable, so callers must handle a null list and null
        // entries.
        return service.getVideoValueCommentReminder(
            startTime,
            endTime
        )
    }


    /**
     * 获取 ChatConversationQueryParams
     */
    suspend fun getChatConversationQueryParams(): BaseResponse<ChatConversationQueryParams?> {
        return service.getChatConversationQueryParams()
    }


    /**
     * The list itself may be null; an empty list and a null list are separate cases for the
     * caller.
     */
    suspend fun getTargetCityCodeParams(): BaseResponse<List<String>?> {
        return service.getTargetCityCodeParams()
    }


    /**
     * 可颂创建规则
     */
    suspend fun keywordCreate(entity: KeywordCreate): BaseResponse<String?> {
        // Shares the KeywordCreate body type with editKeywordRule; only the service call differs.
        return service.keywordCreate(entity)
    }


    /**
     * 可颂删除规则
     */
    suspend fun deleteKeywordRule(ruleId: String): BaseResponse<String?> {
        // The rule is chosen by its string id, the same key used by switchKeywordRule and
        // getKeywordRule.
        return service.deleteKeywordRule(ruleId)
    }


    /**
     * 可颂 不再提醒接口
     */
    suspend fun giveUpKeywordRule() = service.giveUpKeywordRule()


    /**
     * 可颂 是否继续提醒接口
     */
    suspend fun isPopupWindowKeywordRule(): BaseResponse<Boolean> {
        return service.isPopupWindowKeywordRule()
    }


    /**
     * 可颂 一键配置  高潜词库
     */
    suspend fun oneClickConfigKeywordRule(): BaseResponse<String?> {
        return service.oneClickConfigKeywordRule()
    }


    /**
     * @Desc 可颂主页行业词库查询
     */
    suspend fun getKeywordRuleList(): BaseResponse<List<KeywordRule?>?> {
        // Returns nullable rule entries inside a nullable list, the same shape as
        // getKeywordModelList.
        return service.getKeywordRuleList()
    }

    /**
     * @Desc 可颂主页行业词库模板查询
     */
    suspend fun getKeywordModelList(): BaseResponse<List<KeywordRule?>?> {
        return service.getKeywordModelList()
    }


    suspend fun getKeyWordRuleStatistics(): BaseResponse<KeywordRuleStatistics> {
        // The payload is declared non-null, unlike most keyword queries here.
        return service.getKeyWordRuleStatistics()
    }


    /**
     * 可颂编辑规则
     */
    suspend fun editKeywordRule(entity: KeywordCreate): BaseResponse<String?> {
        // Sends a full KeywordCreate object, so edits use the same body type as creation.
        return service.editKeywordRule(entity)
    }


    /**
     * 可颂统一启用禁用
     */
    suspend fun switchKeywordRuleAll(): BaseResponse<String?> {
        // Takes no rule id and so applies to every rule at once; switchKeywordRule toggles a
        // single one.
        return service.switchKeywordRuleAll()
    }


    /**
     * 可颂是否有开启的规则
     */
    suspend fun getKeywordRuleSwitch(): BaseResponse<Boolean?> {
        return service.getKeywordRuleSwitch()
    }


    /**
     * 可颂启用不启用
     */
    suspend fun switchKeywordRule(ruleId: String): BaseResponse<String?> {
        return service.switchKeywordRule(ruleId)
    }


    suspend fun getKeywordRule(ruleId: String): BaseResponse<KeywordRule?> {
        return service.getKeywordRule(ruleId)
    }


    /**
     * 可颂 标记已读
     */
    suspend fun markHasRead(readMessageBean: ReadMessageBean): BaseResponse<Boolean?> {
        // The caller builds the ReadMessageBean; it is passed through unchanged.
        return service.markHasRead(readMessageBean)
    }

    /**
     * 可颂 计算配置推送弹窗
     */
    suspend fun getKeQingSettingDialog(): BaseResponse<KeQingSettingDialogBean?> {
        return service.getKeQingSettingDialog()
    }

    /**
     * 可颂 一键恢复到历史配置
     */
    suspend fun keQingRestoreHistoryConfig(): BaseResponse<String?> {
        return service.keQingRestoreHistoryConfig()
    }

    /**
     * 可颂 通过userId  查询用户微信绑定信息
     */
    suspend fun getWeChatBindInfoByUserId(): BaseResponse<KeQingWeChatBindInfo?> {
        return service.getWeChatBindInfoByUserId()
    }
    /**
     * 可颂 查询获取微信二维码接口
     */
    suspend fun getWeChatQr(): BaseResponse<String?> {
        return service.getWeChatQr()
    }


    /** The live sessions of the signed-in user (as GetCrmLiveListRequest asks the college service). */
    suspend fun getCrmLiveList() = com.garmedex.college.net.CollegeService.create().getCrmLiveList(com.garmedex.common.global.Global.user_id ?: "")
}
