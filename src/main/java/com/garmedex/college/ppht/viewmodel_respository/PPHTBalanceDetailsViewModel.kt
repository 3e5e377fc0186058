/*
 * Loads the balance details screen by fetching the detail page and then the total, and merging
 * both into the detail request's bean before posting it. That bean takes its error flag and
 * message from both responses and its data from the total.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.PPHTBalanceDetailsBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class PPHTBalanceDetailsViewModel(application: Application) : CommonPageViewModel(application) {

    val repository by lazy {
        PPHTBalanceDetailsRepository()
    }
    val mPPHTBalanceDetailsData = MutableLiveData<CommonPageStatusBean<PPHTBalanceDetailsBean>>()


    fun getPPHTBalanceDetailsData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // Both requests run in turn in one coroutine, so the total is fetched only after the
            // detail page returns.
            val date = repository.getPPHTBalanceDetailsData(loadStatus)
            val date1 = repository.getPPHTTotalBalanceDetailsData(loadStatus)
            // The merged page only counts as failed when both requests failed
            date.loadError = date.loadError && date1.loadError
            // The total's message is used only when the detail response has none.
            date.localizewdMessage = date.localizewdMessage ?: date1.localizewdMessage
            val totalBalanceDetailsBean = date1.data
            // The detail page's own data is dropped; the new bean holds only the total, in its
            // last argument.
            date.data = PPHTBalanceDetailsBean(null, null, null, null, null, totalBalanceDetailsBean)
            mPPHTBalanceDetailsData.postValue(date)
        }
    }
}
