package com.pelnedex.business.viewmodel

import androidx.lifecycle.ViewModel
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.errorhandler.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 获取分页Flow
 */
inline fun <T> ViewModel.pageExecute(
    crossinline block: suspend () -> BaseResponse<CommonPageBean<T>>?

): Flow<AftResult<CommonPageBean<T>>> {
    // The block runs again on each collection, on Dispatchers.IO because of flowOn.
    return flow {
        try {
            val response = block.invoke()
            // A null response still emits Success, with null data.
            emit(AftResult.Success(response?.data))
        } catch (e: Exception) {
            // Any thrown Exception becomes one Failure emission.
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)

}
