/*
 * Runs after a successful cache write: it logs, then calls the view model's
 * updateCaseStoryboardCache.
 */
package com.garmedex.template.case_edit

import android.util.Log

class SaveCacheSuccessHandler(
    private val model: NewCaseEditViewModel,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        Log.e("aft", "入库成功")
        model.updateCaseStoryboardCache()
    }
}
