/*
 * Sends the device's Build.MODEL to checkPhoneIsSupportDaNiu on the backend and passes the Boolean
 * answer to callback with an empty message, all inside the IO dispatcher, so callback runs off the
 * main thread.
 */
package com.pelnedex.business.utils

import android.os.Build
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

internal suspend fun aftEnableDeepByPhoneModel(callback: (Boolean, String) -> Unit) =
    withContext(Dispatchers.IO) {
        execute {
            val service = EditorApiService.create()
            service.checkPhoneIsSupportDaNiu(Build.MODEL)
        }.collect {
            when (it) {
                is AftResult.Success -> {
                    // A null success value is dropped silently, and a non-Boolean value makes the
                    // cast below throw.
                    it.value?.let {
                        val boolean = it as Boolean
                        callback.invoke(boolean, "")
                    }
                }
                is AftResult.Failure -> {
                    // A failure never reaches callback; only a non-null error message is shown as
                    // a toast.
                    it.throwable?.message?.let {
                        ToastUtils.showShort(it)
                    }
                }
            }
        }
    }
