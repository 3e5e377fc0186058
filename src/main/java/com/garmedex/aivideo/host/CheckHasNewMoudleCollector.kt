/*
 * Collects the new-version check result into the view model's isNew flag.
 */
package com.garmedex.aivideo.host

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

/**请求-收集器-版本是否有新*/
internal class CheckHasNewMoudleCollector(
    private val viewModel: FhlHostViewModel
) : FlowCollector<AftResult<Boolean>> {
    override suspend fun emit(value: AftResult<Boolean>) {
        // A null payload posts false; failures leave isNew unchanged.
        value.onSuccess { viewModel.isNew.postValue(it == true) }
    }
}
