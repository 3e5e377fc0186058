/*
 * Fetches one page of the marketing operation list and turns the given load state into a page
 * status bean. executeReturnCommonBean supplies the page number and page size through it to the
 * request.
 */
package com.garmedex.marketing.marketing_operation_list

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.marketing.bean.MarketingOperationListBean
import com.garmedex.marketing.net.MarketingService
import javax.inject.Inject

class MarketingOperationListRepository @Inject constructor() {
    suspend fun getXData(loadStatus: LoadStatusBean): CommonPageStatusBean<MarketingOperationListBean> {
        return executeReturnCommonBean(loadStatus) {
            MarketingService.create()
                .getMarketingOperationListData(current = it.current, page_size = it.pageSize)
        }
    }
}
