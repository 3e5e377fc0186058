/*
 * Logs a successful cache save, then has the view model run updateCaseStoryboardCache.
 */
package com.garmedex.template.case_edit

import android.util.Log

class CaseEditViewModelNewSaveCacheSuccess(private val viewModel: CaseEditViewModelNew) :
    (Unit) -> Unit {
    override fun invoke(it: Unit) {
        Log.e("aft", "入库成功")
        viewModel.updateCaseStoryboardCache()
    }
}
