/*
 * Logs a failed cache write, with an empty message if none is given.
 */
package com.garmedex.template.case_edit

import android.util.Log

object SaveCacheFailureHandler : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        Log.e("aft", "入库失败->${p1?.message ?: ""}")
    }
}
