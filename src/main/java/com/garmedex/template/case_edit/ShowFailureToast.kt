/*
 * Shows a short toast with the throwable's message, falling back to its localizedMessage.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.utils.ToastUtils

internal object ShowFailureToast : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        ToastUtils.showShort(it?.message ?: it?.localizedMessage)
    }
}
