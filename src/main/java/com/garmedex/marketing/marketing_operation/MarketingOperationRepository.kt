/*
 * Wraps the marketing network calls in executeReturnCommonBean so callers get a page-status bean.
 * Saving creates or updates a script depending on whether the bean already has a setting id.
 */
package com.garmedex.marketing.marketing_operation

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.marketing.bean.MarketingOperationBean
import com.garmedex.marketing.net.MarketingService

import javax.inject.Inject

class MarketingOperationRepository @Inject constructor() {

    suspend fun getOperationData(): CommonPageStatusBean<MarketingOperationBean> {
        return executeReturnCommonBean { MarketingService.create().getOperationData() }
    }

    suspend fun addOperaScript(mOperaScriptBean: MarketingOperationBean?): CommonPageStatusBean<Any> {
        return executeReturnCommonBean {
            // A null bean and a blank id both take the add call, so a new script is created.
            if(mOperaScriptBean?.user_marketing_script_setting_id.isNullOrBlank())
             MarketingService.create().addOperaScript(mOperaScriptBean)
            else
             MarketingService.create().updateOperaScript(mOperaScriptBean)
        }
    }
}
