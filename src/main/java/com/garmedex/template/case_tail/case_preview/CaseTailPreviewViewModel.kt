/*
 * Holds a LiveData for preview results and a load method that launches a coroutine in
 * viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.garmedex.template.case_tail.case_preview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import kotlinx.coroutines.launch

class CaseTailPreviewViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * Built lazily on first access by a direct constructor call, not through injection.
     */
    val repository by lazy { CaseTailPreviewRepository() }

    /**
     * 请确定你要对返回的数据加以什么处理：T？List<T>？String？
     *
     */
    val mCaseTailPreviewData = MutableLiveData<CommonPageStatusBean<CaseTailPreviewBean>>()

    // 暂无数据请求
    fun getCaseTailPreviewData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
        }
    }
}
