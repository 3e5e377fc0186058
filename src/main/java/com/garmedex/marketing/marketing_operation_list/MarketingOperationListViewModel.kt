/*
 * Exposes the marketing operation list to the UI. getXData runs the repository call in
 * viewModelScope and publishes its result through xData, which observers watch for each page load.
 */
package com.garmedex.marketing.marketing_operation_list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.marketing.bean.MarketingOperationListBean
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingOperationListViewModel @Inject constructor(
    application: Application,
    val repository : MarketingOperationListRepository
) :
    CommonPageViewModel(application) {

    val xData = MutableLiveData<CommonPageStatusBean<MarketingOperationListBean>>()

    fun getXData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // postValue delivers the result on the main thread, and if several results are posted
            // before that, observers receive only the latest one.
            xData.postValue(repository.getXData(loadStatus))
        }
    }
}
