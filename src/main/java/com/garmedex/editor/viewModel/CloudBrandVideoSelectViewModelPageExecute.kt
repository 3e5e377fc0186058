/*
 * Wraps a paged request for a flow, emitting its data as a Success and any exception, converted by
 * ExceptionHandler, as a Failure.
 */
package com.garmedex.editor.viewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.errorhandler.ExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AftResult<*>>.pageExecute(block: suspend () -> BaseResponse<*>?) {
    try {
        val result = block()
        // A null response emits Success(null), while data that is not a CommonPageBean fails the
        // cast and so emits a Failure.
        emit(AftResult.Success(result?.data as CommonPageBean<*>?))
    } catch (e: Exception) {
        val exceptionHandler = ExceptionHandler.handleException(e)
        emit(AftResult.Failure(exceptionHandler))
    }
}
