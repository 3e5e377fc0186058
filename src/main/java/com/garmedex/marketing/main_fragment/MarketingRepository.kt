/*
 * Groups the MarketingService calls the marketing page needs. A new service is obtained from
 * MarketingService.create() on every call, and user and author ids are read from Global when the
 * request runs. Five methods pass their call through executeReturnCommonBean and return a
 * CommonPageStatusBean. hasAuthToGetFansInfo and getMountRuleList return the raw BaseResponse, so
 * callers check its status themselves.
 */
package com.garmedex.marketing.main_fragment

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.marketing.bean.FansToStoreResultBean
import com.garmedex.marketing.bean.MarketingDialogDataBean
import com.garmedex.marketing.bean.MarketingHistoryCommentBean
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.marketing.bean.PrivateMsgRequestBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.BaseResponse
import javax.inject.Inject

class MarketingRepository @Inject constructor() {
    /**
     * The author id comes from the caller, but the user id is read from Global inside the block.
     */
    suspend fun getHistoryCommentData(dy_author_id: String?): CommonPageStatusBean<MarketingHistoryCommentBean> =
        executeReturnCommonBean {
            MarketingService.create().getHistoryComment(
                1,
                5,
                dy_author_id,
                Global.user_id,
                "15"
            )
        }

    suspend fun getFansInfo(dy_author_id: String?): CommonPageStatusBean<FansToStoreResultBean> =
        executeReturnCommonBean {
            MarketingService.create().getFansInfo(
                dy_author_id
            )
        }

    /**
     * Takes no author id; only the current user id and a fixed PrivateMsgRequestBean are sent.
     */
    suspend fun getNewPrivateMsg(): CommonPageStatusBean<MarketingPrivateMsgBean> =
        executeReturnCommonBean {
            val userId = Global.user_id
            MarketingService.create().getNewPrivateMsg(
                userId,
                1,
                2,
                PrivateMsgRequestBean(0, 1, null)
            )
        }

    suspend fun getDialogData(): CommonPageStatusBean<MarketingDialogDataBean> =
        executeReturnCommonBean {
            MarketingService.create().getDialogData()
        }

    suspend fun getToStoreSettingData(): CommonPageStatusBean<ToStoreSettingBean> =
        executeReturnCommonBean {
            // Unlike getFansInfo, the author id comes from Global rather than a parameter.
            val authorId = Global.dy_author_id
            MarketingService.create().getToStoreSettingData(authorId)
        }

    /**
     * No wrapper is used here, so any exception from the service call reaches the caller.
     */
    suspend fun hasAuthToGetFansInfo(authorId: String?): BaseResponse<Boolean> =
        MarketingService.create().hasAuthToGetFansInfo(authorId)


    suspend fun getMountRuleList(): BaseResponse<RuleDataBean> = MarketingService.create().getMountRuleList()



}
