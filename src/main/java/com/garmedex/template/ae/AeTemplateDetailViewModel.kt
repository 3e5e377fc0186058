/*
 * Loads one AE template's detail through the repository and publishes the outcome to observers as
 * a CommonPageStatusBean. Success and failure each post a fresh bean, so observers never see
 * values left over from an earlier call. Failures also set a toast message, except for one
 * specific error message.
 */
package com.garmedex.template.ae

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.AETemplateDetailBean
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AeTemplateDetailViewModel @Inject constructor(private val mRepository: AeTemplateRepository, application: Application) : CommonPageViewModel(application) {
    /**
     * Values are set with postValue, so they arrive on the main thread even when the flow is
     * collected elsewhere.
     */
    val templateDetailLiveData: MutableLiveData<CommonPageStatusBean<AETemplateDetailBean>> = MutableLiveData<CommonPageStatusBean<AETemplateDetailBean>>()
    fun getAeTemplateDetail(moduleId: String) {
        viewModelScope.launch {
            // A new status bean is built for each emitted result, so no state carries over between
            // emissions.
            execute { mRepository.getAeTemplateDetail(moduleId) }.collect {
                val mCommonPageStatusBean = CommonPageStatusBean<AETemplateDetailBean>()
                it.onSuccess {
                    // Detail data is a single page: paging is fixed to page 1 with no more data,
                    // and the list is cleared so only data is meaningful.
                    mCommonPageStatusBean.hasMoreData = false
                    mCommonPageStatusBean.pageNum = 1
                    mCommonPageStatusBean.list.clear()
                    mCommonPageStatusBean.data = it
                    templateDetailLiveData.postValue(mCommonPageStatusBean)
                }
                it.onFailure {
                    mCommonPageStatusBean.hasMoreData = false
                    // The error is posted before any toast, so observers can render the error
                    // state even when no toast is shown.
                    mCommonPageStatusBean.loadError = true
                    mCommonPageStatusBean.localizewdMessage = it?.localizedMessage
                    templateDetailLiveData.postValue(mCommonPageStatusBean)
                    // A failure whose message equals "50001" still posts the error bean but raises
                    // no toast; a null message does raise a toast, with a null value.
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }
            }
        }
    }
}
