/*
 * Fetches go-shop records and their statistics through MarketingService inside viewModelScope,
 * sending records to mList and statistics to a caller's callback. Records are keyed by
 * author_open_id, which must be set before getData, while statistics use Global.dy_author_id.
 */
package com.garmedex.marketing.shop_gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.execute
import com.garmedex.marketing.bean.FansToStoreResultBean
import com.garmedex.marketing.bean.GoShopRecordBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MarketingGoToShopRecordAllViewModel @Inject constructor(application: Application) :
    BaseViewModel(
        application
    ) {


    /**
     * Updated only on success with non-null data, so a failed request keeps the previous list.
     */
    val mList = MutableLiveData<List<GoShopRecordBean>>()
    var author_open_id = ""

    fun getData() {
        viewModelScope.launch {
            execute {
                MarketingService.create()
                    .getGoShopAll(author_open_id)
            }.collect {
                it.onFailure { error ->
                    showToast.value = error?.message
                }
                it.onSuccess { data ->
                    if (data != null)
                        mList.value = data
                }
            }
        }

    }

    /**
     * Failures are ignored here, callBack runs only for non-null data, and a null
     * Global.dy_author_id is sent as an empty string.
     */
    fun getDataStatistics(callBack :(data:FansToStoreResultBean)->Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create()
                    .getGoShopAllStatistics(Global.dy_author_id ?: "")
            }.collect {
                it.onFailure {
                }
                it.onSuccess { data ->
                    if (data != null)
                        callBack(data)
                }
            }
        }
    }


}
