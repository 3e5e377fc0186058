/*
 * Routes a count response: a non-null success value goes to the callback, and a failure's message
 * is posted to the view model's toast.
 */
package com.garmedex.template.ae

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

internal class GetCountCollector(
    private val successBack: (String) -> Unit, private val viewModel: AeTemplateEditAppViewModel
) : FlowCollector<AftResult<String?>> {
    override suspend fun emit(value: AftResult<String?>) {
        value.onSuccess {
            // A null success value triggers neither the callback nor the toast.
            it?.apply {
                successBack(it.orEmpty())
            }
        }
        value.onFailure { viewModel.showToast.value = it?.message }
    }
}
