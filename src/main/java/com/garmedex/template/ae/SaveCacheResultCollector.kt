/*
 * Collects save results from a flow and passes each result to both the save success and failure
 * handlers, building a fresh success handler bound to the view model each time.
 */
package com.garmedex.template.ae

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存并本地缓存方法 - 结果收集器
 */
class SaveCacheResultCollector(
    private val viewModel: AeTemplateEditAppViewModel
) : FlowCollector<AftResult<Unit>> {
    override suspend fun emit(value: AftResult<Unit>) {
        value.onSuccess(SaveCacheSuccessHandler(viewModel))
        value.onFailure(SaveCacheFailureHandler)
    }
}
