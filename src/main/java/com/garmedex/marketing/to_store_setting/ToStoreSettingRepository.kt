/*
 * Exposes three remote calls as suspend functions: loading the to-store settings for the current
 * author, saving a settings request, and sending pasted text to the server for formatting. Each
 * passes its service call to executeReturnCommonBean, which returns a CommonPageStatusBean.
 */
package com.garmedex.marketing.to_store_setting

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.bean.ToStoreSettingDataRequestBean
import com.garmedex.marketing.net.MarketingService
import javax.inject.Inject

class ToStoreSettingRepository @Inject constructor() {

    suspend fun getToStoreSettingData(): CommonPageStatusBean<ToStoreSettingBean> {
        return executeReturnCommonBean {
            // Global.dy_author_id is read anew on each call, so the load uses whatever author id
            // is set when it runs.
            MarketingService.create().getToStoreSettingData(Global.dy_author_id)
        }
    }

    suspend fun saveToStoreSettingData(mToStoreSettingDataRequestBean: ToStoreSettingDataRequestBean): CommonPageStatusBean<Any> {
        return executeReturnCommonBean {
            MarketingService.create().saveToStoreSettingData(mToStoreSettingDataRequestBean)
        }
    }

    suspend fun formatPasteByInternet(text: String): CommonPageStatusBean<String> {
        return executeReturnCommonBean {
            MarketingService.create().formatPasteByInternet(text)
        }
    }
}
