/*
 * Loads one page of fan list entries for a given month and author through MarketingService, and
 * formats month strings for display. Callers set author_id and currentPage before calling
 * getMonthsPageDetail, and the page size is fixed at 20. Results reach the caller only through the
 * callback, while loading state and error messages go out through the inherited isLoading and
 * showToast.
 */
package com.garmedex.marketing.marketing_operation_list

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.pageExecute
import com.garmedex.marketing.bean.FanSListBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MarketingOperationListMonthViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    //作者id
    var author_id: String = ""

    //分页字段
    var currentPage: Int = 1//当前页数

    fun getMonthsPageDetail(months: String, callBack: (dataList: List<FanSListBean>) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            pageExecute {
                MarketingService.create().getMonthsPageDetail(
                    author_id,
                    "1",
                    months,
                    "20",
                    currentPage.toString()
                )
            }.collect {
                // Cleared on every emission, so the loading indicator stops whether the page
                // succeeded or failed.
                isLoading.value = false
                val listData = arrayListOf<FanSListBean>()
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.list?.let { it1 -> listData.addAll(it1) }
                }
                // Runs for each emission, even on failure, when it passes an empty list, so the
                // caller can finish a refresh or load-more in every case.
                callBack.invoke(listData)
            }
        }
    }

    /**
     * 月份格式转换
     */
    fun getFormatMonth(month: String): String {
        return try {
            // Appends the month suffix and then turns each hyphen into the year suffix, so "a-b"
            // becomes "a年b月".
            return "${month}月".replace("-", "年")
        } catch (e: Exception) {
            month
        }
    }
}
