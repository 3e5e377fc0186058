/*
 * Drives the launch agreement screen: each public method starts a coroutine in viewModelScope,
 * awaits one repository call and posts the returned CommonPageStatusBean to a LiveData. List and
 * detail loads share mPPHTLaunchAgreementData, while create, update, delete and sureLaunch share
 * createLaunchAgreementData. The coroutines are cancelled when the ViewModel is cleared, so their
 * results are no longer posted.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.CreateLaunchAgreementResult
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class PPHTLaunchAgreementViewModel(application: Application) : CommonPageViewModel(application) {
    /**
     * Built on first access, then reused by every call on this ViewModel.
     */
    val repository: PPHTLaunchAgreementRepository by lazy {
        PPHTLaunchAgreementRepository()
    }

    /**
     * Receives both list and detail results, so an observer sees whichever request finished last.
     */
    val mPPHTLaunchAgreementData = MutableLiveData<CommonPageStatusBean<PPHTLaunchAgreementBean>>()

    /**
     * Shared by all four write operations, so each result replaces the previous one whichever call
     * produced it.
     */
    val createLaunchAgreementData = MutableLiveData<CommonPageStatusBean<CreateLaunchAgreementResult>>()

    /**
     * 🌙获取上架协议列表
     */
    fun getPPHTLaunchAgreementData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            val date = repository.getPPHTLaunchAgreementData(
                loadStatus
            )
            // postValue hands the value to the main thread; if several posts land before it runs,
            // observers get only the last.
            mPPHTLaunchAgreementData.postValue(date)
        }
    }

    /**
     * 🌙获取系统上架协议详情
     */
    fun getPPHTLaunchAgreementDetails(agreementId: String?) {
        viewModelScope.launch {
            val date = repository.getPPHTLaunchAgreementDetails(agreementId)
            mPPHTLaunchAgreementData.postValue(date)
        }
    }

    fun createLaunchAgreement(pphtLaunchAgreementBean: PPHTLaunchAgreementBean) {
        viewModelScope.launch {
            val date = repository.createLaunchAgreement(pphtLaunchAgreementBean)
            createLaunchAgreementData.postValue(
                date
            )
        }
    }

    fun updateLaunchAgreement(mPPHTLaunchAgreementBean: PPHTLaunchAgreementBean?) {
        viewModelScope.launch {
            val date = repository.updateLaunchAgreement(mPPHTLaunchAgreementBean)
            createLaunchAgreementData.postValue(
                date
            )
        }
    }

    fun deleteAgreement(id: String?) {
        viewModelScope.launch {
            val date = repository.deleteAgreement(
                id
            )
            createLaunchAgreementData.postValue(
                date
            )
        }
    }

    fun sureLaunch(data: PPHTLaunchAgreementBean?) {
        viewModelScope.launch {
            val date = repository.sureLaunch(
                data
            )
            createLaunchAgreementData.postValue(
                date
            )
        }
    }
}
