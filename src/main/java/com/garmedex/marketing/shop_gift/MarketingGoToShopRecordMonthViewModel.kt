/*
 * Loads one page of month records for an author and publishes them through mList. It also keeps
 * the server's total for the activity's end-of-list check. The caller sets time, author_open_id
 * and mCurrentPage before each getData call.
 */
package com.garmedex.marketing.shop_gift

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.pageExecute
import com.garmedex.marketing.bean.History
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingGoToShopRecordMonthViewModel  @Inject constructor(application: Application) : BaseViewModel(application) {
    /**
     * Stays null until a successful response supplies a total, and each success overwrites it.
     */
    var total: Int? = null

    val mList = MutableLiveData<List<History>>()

    var time = ""
    var author_open_id = ""

    var mCurrentPage = 1   //分页

    fun getData(callBack: () -> Unit) {
        viewModelScope.launch {
            pageExecute {
                        MarketingService.create().getGoShopMonth(
                    author_open_id = author_open_id, time = time,
                    current = mCurrentPage
                )
            }.collect {
                // Failure messages go to showToast, and mList is left unchanged.
                it.onFailure { showToast.value = (it?.message) }
                it.onSuccess {
                    // A null list publishes nothing, so observers keep the previous value and are
                    // not called.
                    it?.list?.let {
                        mList.value = it
                    }
                    total = it?.total
                }
                // Runs for every collected result, success or failure, so the activity can always
                // stop its loading indicators.
                callBack.invoke()
            }
        }
    }

}
