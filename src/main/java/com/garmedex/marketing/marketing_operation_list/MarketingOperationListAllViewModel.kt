/*
 * Loads marketing totals for one author through MarketingService and passes the results to the UI.
 * Every request reads the shared author_id, so set it before calling any method. The task list is
 * published through LiveData, while the statistics and monthly detail go to callbacks. Failures
 * show a toast message.
 */
package com.garmedex.marketing.marketing_operation_list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.common.net.pageExecute
import com.garmedex.marketing.bean.FanSListBean
import com.garmedex.marketing.bean.SendStatisticsBean
import com.garmedex.marketing.bean.TaskStatisticsBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingOperationListAllViewModel @Inject constructor(
    application: Application
) : BaseViewModel(application) {

    val mList = MutableLiveData<List<TaskStatisticsBean>>()

    /**
     * Sent as the author identifier in every request; it stays empty until a caller sets it.
     */
    var author_id: String = ""

    /**
     * Read by getData when the request is built; getMonthsPageDetail uses its own page parameter
     * instead.
     */
    var currentPage = 1

    //营销任务总计列表
    fun getData() {
        isLoading.value = true
        viewModelScope.launch {
            pageExecute {
                MarketingService.create()
                    .getMarketingListAll(author_id, "1", "20", currentPage.toString())
            }.collect {
                // Cleared for each emitted result, before it is handled as a success or a failure.
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    // A null list leaves mList unchanged, so observers are not notified.
                    it?.list?.let { list ->
                        mList.value = list
                    }
                }
            }
        }
    }

    // 营销-总计-单人累计统计
    fun getDataStatistics(callBack: (SendStatisticsBean) -> Unit) {
        // No loading flag is set here, and the callback runs only when the response carries data.
        viewModelScope.launch {
            execute { MarketingService.create().getMarketingOperationStatistics(author_id, "1") }.collect {
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.let { data ->
                        callBack(data)
                    }
                }
            }
        }
    }

    // 营销-总计-发送详情分月分页
    fun getMonthsPageDetail(months: String, currentPage: Int? = 1, callBack: (List<FanSListBean>)-> Unit) {
        isLoading.value = true
       viewModelScope.launch {
            pageExecute {
                MarketingService.create()
                    .getMonthsPageDetail(author_id, "1", months, "20", currentPage.toString())
            }.collect {
                isLoading.value = false
                // Created fresh for each emission, so the callback receives an empty list on
                // failure or when no list came back.
                val listData: ArrayList<FanSListBean> = arrayListOf()
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.list?.let { list ->
                        listData.addAll(list)
                    }
                }
                callBack.invoke(listData)
            }
        }
    }

    fun getFormatMonth(month: String): String {
        // Appends 月 and turns each hyphen into 年, so a year-hyphen-month value reads as
        // year年month月.
        return try {
            (month + "月").replace("-","年")
        } catch (e: Exception) {
            month
        }
    }

}
