/*
 * Observer for a response with a string payload: it logs the payload at error level when it is
 * present and ignores failures.
 */
package com.garmedex.aivideo.activity

import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver
import com.galrarel.meishe.base.utils.LogUtils

internal class InitDataObserver : BaseObserver<BaseResponse<String>>() {
    override fun onSuccess(response: BaseResponse<String>) {
        if (response.data != null){
            LogUtils.e(response.data)
        }
    }

    override fun onFailure(e: Throwable) {
    }
}
