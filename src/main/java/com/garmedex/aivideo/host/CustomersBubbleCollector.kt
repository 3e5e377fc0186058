/*
 * Turns the bubble request outcome into customersBubbleLiveData: the success payload on success,
 * false on failure.
 */
package com.garmedex.aivideo.host

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

/**请求-收集器-请求人工弹窗消息*/
private class CustomersBubbleCollector(
    private val viewModel: FhlHostViewModel
) : FlowCollector<AftResult<Boolean>> {
    override suspend fun emit(value: AftResult<Boolean>) {
        value.onSuccess {
            // Assigning value, unlike postValue, requires emit to run on the main thread.
            viewModel.customersBubbleLiveData.value = it
        }
        value.onFailure {
            viewModel.customersBubbleLiveData.value = false
        }
    }
}
