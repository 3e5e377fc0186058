/*
 * Fetches medal certification data for a fragment through CollegeService and publishes each result
 * to LiveData as a CommonPageStatusBean. Each public method starts a coroutine in viewModelScope,
 * wraps the service call with execute and collects the returned flow. Two methods build the status
 * bean by hand on success or failure, while the item-data method hands the result to the base
 * class's successListBaseResponseFlowCollector. The methods share no state apart from the three
 * LiveData fields and the inherited showToast, so they can be called in any order.
 */
package com.garmedex.aivideo.medal.view_model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MedalCertificationProcessItemBean
import com.garmedex.aivideo.bean.MedalGetStatusBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.aivideo.medal.fragment.MedalCertificationProcessBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class MedalCertificationProcessFragmentViewModel @Inject constructor(application: Application) :
    CommonPageViewModel(application) {

    /**
     * Each emission posts a newly created bean rather than mutating a previous one, so observers
     * see a distinct object per result.
     */
    val medalGetStatusBeanLiveData =
        MutableLiveData<CommonPageStatusBean<MedalGetStatusBean>>()
    val medalCertificateInfoLiveData =
        MutableLiveData<CommonPageStatusBean<MedalCertificationProcessBean>>()
    val medalCertificationProcessItemBeanLiveData =
        MutableLiveData<CommonPageStatusBean<MedalCertificationProcessItemBean>>()

    fun getMedalCertificateInfo(
        medalId: String?
    ) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val flow = execute {
                CollegeService.create().getMedalCertificateInfo(medalId)
            }
            flow.collect { result ->
                val mCommonPageStatusBean = CommonPageStatusBean<MedalCertificationProcessBean>()
                result.onSuccess {
                    mCommonPageStatusBean.apply {
                        // The response is a single object, so it is stored in data with pageNum 1
                        // and hasMoreData false, and list is cleared.
                        hasMoreData = false
                        pageNum = 1
                        list.clear()
                        data = it
                    }
                    medalCertificateInfoLiveData.value = mCommonPageStatusBean
                }
                result.onFailure {
                    // On failure, loadError is set and the exception's message is copied for the
                    // page to show.
                    mCommonPageStatusBean.apply {
                        hasMoreData = false
                        loadError = true
                        localizewdMessage = it?.localizedMessage
                    }
                    medalCertificateInfoLiveData.value = mCommonPageStatusBean
                    // No toast for error code "50001"
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }

            }
        }
    }

    fun getMedalCertificationProcessItemBeanData(medalId: String?) {
        viewModelScope.launch {
            val flow = execute {
                CollegeService.create()
                    .getMedalCertificationProcessItemBeanData(medalId)
            }
            // Building the status bean is left to the base-class collector; this lambda only posts
            // the bean it receives.
            flow.collect(successListBaseResponseFlowCollector {
                this@MedalCertificationProcessFragmentViewModel.medalCertificationProcessItemBeanLiveData.value =
                    it
            })
        }
    }

    /**
     * Uses the same success and failure handling as getMedalCertificateInfo, keyed by
     * certificateId and posting to medalGetStatusBeanLiveData.
     */
    fun isMedalGet(certificateId: String?) {
        viewModelScope.launch {
            val flow = execute {
                CollegeService.create().isMedalGet(certificateId)
            }
            flow.collect { result ->
                val mCommonPageStatusBean = CommonPageStatusBean<MedalGetStatusBean>()
                result.onSuccess {
                    mCommonPageStatusBean.apply {
                        hasMoreData = false
                        pageNum = 1
                        list.clear()
                        data = it
                    }
                    medalGetStatusBeanLiveData.value = mCommonPageStatusBean
                }
                result.onFailure {
                    mCommonPageStatusBean.apply {
                        hasMoreData = false
                        loadError = true
                        localizewdMessage = it?.localizedMessage
                    }
                    medalGetStatusBeanLiveData.value = mCommonPageStatusBean
                    // No toast for error code "50001"
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }

            }
        }
    }
}
