/*
 * Logs a failed cache save with the error message, or with empty text when there is none.
 */
package com.garmedex.template.case_edit

import android.util.Log

object CaseEditViewModelNewSaveCacheFailure : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        Log.e("aft", "入库失败->" + (it?.message ?: ""))
    }
}
