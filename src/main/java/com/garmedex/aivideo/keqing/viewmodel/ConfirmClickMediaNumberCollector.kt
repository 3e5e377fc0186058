/*
 * Maps each AftResult from the media-number confirmation onto confirmClickMediaNumberLiveData,
 * setting true on success and false on failure.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class ConfirmClickMediaNumberCollector(private val model: KeQingViewModel) : FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // Setting value directly, not postValue, means emit must run on the main thread, as
            // LiveData requires.
            model.confirmClickMediaNumberLiveData.value = true
        }
        value.onFailure {
            model.confirmClickMediaNumberLiveData.value = false
        }
    }
}
