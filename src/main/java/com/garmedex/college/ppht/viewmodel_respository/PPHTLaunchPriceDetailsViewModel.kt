/*
 * Loads launch price detail data by running two repository queries one after the other in
 * viewModelScope. It merges their status fields into one CommonPageStatusBean and posts it to
 * mPPHTLaunchPriceDetailsData for observers. The repository is created lazily on first use.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.PPHTLaunchPriceDetailsBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class PPHTLaunchPriceDetailsViewModel(application: Application) :
    CommonPageViewModel(application) {

    /*
     * 公用仓库实例
     */
    val repository by lazy { PPHTLaunchPriceDetailsRepository() }

    /*
     * 入账金额明细
     */
    val mPPHTLaunchPriceDetailsData: MutableLiveData<CommonPageStatusBean<PPHTLaunchPriceDetailsBean>> =
        MutableLiveData()

    /**
     * Each call starts its own coroutine, and each coroutine posts its own merged result.
     */
    fun getPPHTLaunchPriceDetailsData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            val launchPriceData = repository.getPPHTLaunchPriceDetailsData(loadStatus)
            val launchPriceTotalPayData =
                repository.getPPHTLaunchPriceTotalPayData(loadStatus)

            // The merged result counts as failed only when both requests failed. For example, true
            // && false gives false, so one successful request is enough to clear the error flag.
            launchPriceData.loadError =
                launchPriceData.loadError && launchPriceTotalPayData.loadError

            // Keeps the details message when it is non-null and only otherwise falls back to the
            // total-pay message.
            launchPriceData.localizewdMessage =
                launchPriceData.localizewdMessage ?: launchPriceTotalPayData.localizewdMessage

            // The posted data is rebuilt around the total-pay result alone. The first four
            // constructor arguments are null, so none of the first request's data reaches
            // observers.
            launchPriceData.data = PPHTLaunchPriceDetailsBean(
                null, null, null, null, mPPHTLaunchPriceTotalPayBean = launchPriceTotalPayData.data
            )

            // postValue delivers the value on the main thread, so it can be called from inside the
            // coroutine.
            mPPHTLaunchPriceDetailsData.postValue(launchPriceData)
        }
    }
}
