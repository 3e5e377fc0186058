/*
 * Turns each AftResult emitted by the one-click-open flow into a Boolean on the view model's
 * pplkOneClickOpenLiveData. Success sets true and failure sets false. The String payload is
 * ignored in both cases.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

class PplkOneClickOpenCollector(private val viewModel: KeQingViewModel):FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // The value is assigned directly rather than posted, so emit has to run on the main
            // thread.
            viewModel.pplkOneClickOpenLiveData.value = true
        }
        value.onFailure {
            viewModel.pplkOneClickOpenLiveData.value = false
        }
    }
}
