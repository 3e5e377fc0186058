/*
 * Wraps suspend network calls in flows that run on Dispatchers.IO. Each returned response or
 * thrown exception becomes an AftResult.Success or an AftResult.Failure built through
 * ExceptionHandler, and callers collect the flow to get the outcome.
 */
@file:JvmName("AftEffectManagerKt")

package com.pelnedex.business.simple.effect

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.errorhandler.ExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun <T>pageExecute(block: suspend () -> CommonPageBean<T>): Flow<AftResult<CommonPageBean<T>>> = flow {
    try {
        val response = block()
        // For paged responses, a null code means success. Any code that is present becomes a
        // ServerException, using a default message when message is null.
        if (response.code == null) {
            emit(AftResult.Success(response))
        } else {
            val exception = ExceptionHandler.ServerException(response.code?:500, response.message?:"网络开小差")
            emit(AftResult.Failure(ExceptionHandler.handleException(exception)))
        }
    } catch (e: Exception) {
        emit(AftResult.Failure(ExceptionHandler.handleException(e)))
    }
}.flowOn(Dispatchers.IO)
fun <T>execute(block: suspend () -> BaseResponse<T>): Flow<AftResult<T?>> = flow {
    try {
        val response = block()
        val code = response.code
        Log.i("TAG", "pageExecute: code:$code")
        Log.i("TAG", "pageExecute: response:${response.message}")
        // Only code 200 counts as success, and its data is emitted even if null. For any other
        // code, code and message must be non-null, or !! throws and the catch below reports it as
        // a general exception.
        if (code == 200) {
            emit(AftResult.Success(response.data))
        } else {
            val exception = ExceptionHandler.ServerException(response.code!!, response.message!!)
            emit(AftResult.Failure(ExceptionHandler.handleException(exception)))
        }
    } catch (e: Exception) {
        Log.i("TAG", "pageExecute execute: Exception:${e.message}")
        emit(AftResult.Failure(ExceptionHandler.handleException(e)))
    }
}.flowOn(Dispatchers.IO)
