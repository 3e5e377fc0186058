/*
 * Runs suspend network and local calls and turns their outcome into either an
 * OldCommonPageStatusBean for paged screens or a Flow of AftResult for ViewModel callers.
 * executeReturnCommonBean checks the runtime type of what the request returns, fills the bean, and
 * calls pageCalculation, which uses hasMoreData, to set the paging flags. Each ViewModel extension
 * builds a cold flow that runs its block on Dispatchers.IO only when collected. Thrown exceptions
 * and server error codes become failures, mostly translated through ExceptionHandler.
 */
package com.sdk.common.net

import androidx.lifecycle.ViewModel

import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.errorhandler.ExceptionHandler
import com.sdk.common.bean.OldCommonPageStatusBean
import com.sdk.common.utils.LoadStatusBean
import com.sdk.common.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The caller's function gets loadStatus so it can read the current page and size, and it may
 * return a CommonPageBean, a BaseResponse or anything else. The returned bean always comes back
 * filled in; the method does not throw Exception subclasses out to the caller.
 */
suspend fun <T : Any> executeReturnCommonBean(
    loadStatus: LoadStatusBean = LoadStatusBean(),
    userServerCallbackMsg: Boolean = false,
    function: suspend (LoadStatusBean) -> Any
): OldCommonPageStatusBean<T> {
    val mOldCommonPageStatusBean = OldCommonPageStatusBean<T>()
    return try {
        //获取请求结果
        val response: Any = function(loadStatus)
        var responseCode: Int? = null
        var responseMessage: String? = null
        when (response) {
            is CommonPageBean<*> -> {
                // A bare CommonPageBean counts as success whatever its code is.
                responseCode = response.code
                responseMessage = response.message
                //先计算分页
                pageCalculation(
                    mOldCommonPageStatusBean, response, loadStatus.current, loadStatus.pageSize
                )
                //在对数据进行获取
                mOldCommonPageStatusBean.list.addAll(response.list as List<T>)
                mOldCommonPageStatusBean.total = response.total
                // Returning here skips the error block below.
                return mOldCommonPageStatusBean
            }
            is BaseResponse<*> -> {
                responseCode = response.code
                responseMessage = response.message
                if (responseCode == 200) {
                    when (val mData = response.data) {
                        is CommonPageBean<*> -> {
                            // Clearing data and list first leaves the bean holding only this
                            // response's page.
                            mOldCommonPageStatusBean.data = null
                            mOldCommonPageStatusBean.list.clear()
                            //先计算分页
                            pageCalculation(
                                mOldCommonPageStatusBean,
                                mData,
                                loadStatus.current,
                                loadStatus.pageSize
                            )
                            //在对数据进行获取
                            mOldCommonPageStatusBean.list.addAll(mData.list as List<T>)
                            mOldCommonPageStatusBean.total = mData.total
                            return mOldCommonPageStatusBean
                        }
                        is List<*> -> {
                            mOldCommonPageStatusBean.data = null
                            mOldCommonPageStatusBean.list.clear()
                            //List没有进行分页
                            mOldCommonPageStatusBean.hasMoreData = false
                            mOldCommonPageStatusBean.pageNum = 1
                            mOldCommonPageStatusBean.list.addAll(mData as List<T>)
                        }
                        else -> {
                            //非分页数据
                            mOldCommonPageStatusBean.hasMoreData = false
                            mOldCommonPageStatusBean.pageNum = 1
                            // Unchecked cast: a data type that differs from T only fails later,
                            // where the value is used.
                            mOldCommonPageStatusBean.data = response.data as T?
                        }
                    }
                    return mOldCommonPageStatusBean
                }
            }
        }
        // Reached for a BaseResponse whose code is not 200 or for an unrecognized response type.
        // In the second case responseCode is null, the assertion throws, and the catch below
        // produces the error bean instead.
        val mServerException =
            ExceptionHandler.ServerException(
                responseCode!!,
                responseMessage!!
            )
        mOldCommonPageStatusBean.localizewdCode = responseCode
        // True shows the server's own message; false shows the message ExceptionHandler maps from
        // the code.
        if (userServerCallbackMsg) {
            mOldCommonPageStatusBean.localizewdMessage = responseMessage
        } else {
            val responseThrowable = ExceptionHandler.handleException(mServerException)
            mOldCommonPageStatusBean.localizewdMessage = responseThrowable.message
        }
        mOldCommonPageStatusBean.loadError = true
        return mOldCommonPageStatusBean
    } catch (e: Exception) {
        // Covers failures thrown by the request itself. Here localizewdCode stays unset.
        val responseThrowable = ExceptionHandler.handleException(e)
        mOldCommonPageStatusBean.loadError = true
        mOldCommonPageStatusBean.localizewdMessage = responseThrowable.message
        return mOldCommonPageStatusBean
    }
}

/**
 * 更新列表 有更多数据的标志位 pageNum
 */
fun pageCalculation(
    mCommonPageStatusBean: OldCommonPageStatusBean<*>,
    mCommonPageBean: CommonPageBean<*>,
    requestPosition: Int,
    requestPage: Int
) {
    // Example: current 2, pageSize 20, total 45 gives 40 < 45, so more data. With current 3 it
    // gives 60 >= 45, so none.
    mCommonPageStatusBean.pageNum = mCommonPageBean.page_num
    mCommonPageStatusBean.hasMoreData = true
    if ((!hasMoreData(mCommonPageBean.total, requestPosition, requestPage))) {
        mCommonPageStatusBean.hasMoreData = false
    }
}

/**
 * requestPosition times requestPage is the number of items requested so far. There is more data
 * only while that is below total, so a total of 0 always gives false.
 */
fun hasMoreData(
    total: Int,
    requestPosition: Int,
    requestPage: Int
) = if (requestPosition * requestPage >= total) {
    /* 不需要翻页了 */
    false
} else {
    /* 还有下一页的数据 */
    true
}

//分页请求,code 不为空时按服务端错误处理
fun <T> ViewModel.pageExecute(
    block: suspend () -> CommonPageBean<T>
): Flow<AftResult<CommonPageBean<T>>> {
    return flow {
        try {
            //请求结果
            val response = block()
            // Unlike executeReturnCommonBean, any non-null code is a failure, 200 included. Only a
            // null code counts as success.
            val responseCode = response.code
            if (responseCode != null) {
                val responseMessage = response.message
                val serverException =
                    ExceptionHandler.ServerException(
                        responseCode,
                        responseMessage ?: "网络开小差"
                    )
                val responseThrowable = ExceptionHandler.handleException(serverException)
                emit(AftResult.Failure(responseThrowable))
            } else {
                emit(AftResult.Success(response))
            }
        } catch (e: Exception) {
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)
}

//依次执行所有请求,只在出错时发送结果
fun <T> BaseViewModel.zipExecute(
    blockList: List<suspend () -> T>
): Flow<AftResult<T>> {
    return flow {
        try {
            // Blocks run one after another in list order. The first exception stops the remaining
            // blocks, and their results are discarded.
            blockList.forEach {
                it()
            }
        } catch (e: Exception) {
            val responseThrowable = ExceptionHandler.handleException(e)
            emit(AftResult.Failure(responseThrowable))
        }
    }.flowOn(Dispatchers.IO)
}

//本地数据库操作
fun <T> BaseViewModel.roomExecute(
    block: suspend () -> T
): Flow<AftResult<T>> {
    return flow {
        try {
            // Emitting inside try means an exception thrown by a downstream collector is also
            // caught here and emitted as a failure.
            emit(AftResult.Success(block()))
        } catch (e: Exception) {
            // The raw exception is passed on without ExceptionHandler, so callers get the original
            // type.
            emit(AftResult.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}

fun BaseViewModel.upload(
    block: suspend () -> Response<ResponseBody>
): Flow<AftResult<ResponseBody?>> {
    return flow {
        try {
            val response = block()
            // The HTTP status is not checked, so an error response still emits Success, with a
            // body that may be null.
            emit(AftResult.Success(response.body()))
        } catch (e: Exception) {
            emit(AftResult.Failure(e))
        }
    }.flowOn(Dispatchers.IO)
}
