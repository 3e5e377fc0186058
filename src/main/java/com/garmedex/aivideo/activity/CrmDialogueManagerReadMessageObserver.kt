/*
 * Observes the result of the read-message call and takes no action on either success or failure,
 * so neither outcome changes any state.
 */
package com.garmedex.aivideo.activity

import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

/**
 * 接口回调：已读消息
 */
 class CrmDialogueManagerReadMessageObserver internal constructor() : BaseObserver<BaseResponse<String?>>() {
    override fun onSuccess(response: BaseResponse<String?>) {
    }

    override fun onFailure(e: Throwable) {
    }
}
