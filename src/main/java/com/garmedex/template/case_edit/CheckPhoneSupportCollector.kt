/*
 * Routes each phone-support result. Success goes through PhoneSupportResultHandler, which may
 * invoke the callback. Failure only shows a toast and does not call the callback.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class CheckPhoneSupportCollector(private val callBack: (isSupport: Boolean) -> Unit) :
    FlowCollector<AftResult<Boolean>> {
    override suspend fun emit(value: AftResult<Boolean>) {
        value.onSuccess(PhoneSupportResultHandler(callBack))
        value.onFailure(ShowFailureToast)
    }

}
