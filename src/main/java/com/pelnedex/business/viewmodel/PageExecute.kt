package com.pelnedex.business.viewmodel

import androidx.lifecycle.ViewModel
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.BaseResponse
import com.galrarel.network.bean.CommonPageBean
import com.galrarel.network.execute
import kotlinx.coroutines.flow.Flow

/**
 * A paged request run like execute: the page on success, the server's or the thrown error as a
 * Failure.
 */
fun <T> ViewModel.pageExecute(block: suspend () -> BaseResponse<CommonPageBean<T>>): Flow<AftResult<CommonPageBean<T>?>> =
    execute(block)
