/*
 * Turns each share-code result into a fresh CommonPageStatusBean and posts it to the view model's
 * shareCodeLiveData, so observers get one bean per emission. Success fills data, and failure marks
 * loadError and copies the message; failure may also raise a toast.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class CaseDetailShareCodeCollector(private val commonPageViewModel: CommonPageViewModel, private val viewModel: CaseDetailActivityViewModel): FlowCollector<AftResult<String?>> {

    override suspend fun emit(value: AftResult<String?>) {

        // A new bean per emission means a failure never carries over data from an earlier success.
        val mCommonPageStatusBean = CommonPageStatusBean<String>()
        value.onSuccess {
            mCommonPageStatusBean.hasMoreData = false
            mCommonPageStatusBean.pageNum = 1
            mCommonPageStatusBean.list.clear()
            mCommonPageStatusBean.data = it
            viewModel.shareCodeLiveData.postValue(mCommonPageStatusBean)

        }
        value.onFailure {
            mCommonPageStatusBean.hasMoreData = false
            mCommonPageStatusBean.loadError = true
            mCommonPageStatusBean.localizewdMessage = it?.localizedMessage
            viewModel.shareCodeLiveData.postValue(mCommonPageStatusBean)
            // The toast is skipped only when the message is exactly "50001"; a null error gives a
            // null message, which differs, so the toast value is still set.
            if (it?.localizedMessage != "50001") {
                commonPageViewModel.showToast.value = it?.localizedMessage
            }
        }
    }
}
