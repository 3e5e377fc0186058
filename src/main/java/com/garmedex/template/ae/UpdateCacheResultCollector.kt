/*
 * Collects cache lookup results from a flow and passes each one to both the update success and
 * failure handlers, giving the success handler the view model so it can store the found cache.
 */
package com.garmedex.template.ae

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache

import kotlinx.coroutines.flow.FlowCollector

/**
 * 更新Case缓存方法 - 结果收集器
 */
class UpdateCacheResultCollector(
    private val viewModel: AeTemplateEditAppViewModel
) : FlowCollector<AftResult<CaseStoryboardCache?>> {
    override suspend fun emit(value: AftResult<CaseStoryboardCache?>) {
        value.onSuccess(UpdateCacheSuccessHandler(viewModel))
        value.onFailure(UpdateCacheFailureHandler)
    }
}
