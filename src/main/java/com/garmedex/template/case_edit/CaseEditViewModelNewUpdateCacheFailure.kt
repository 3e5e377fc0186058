package com.garmedex.template.case_edit

/**
 * Holds no state, so one instance serves every collector.
 */
object CaseEditViewModelNewUpdateCacheFailure : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A failed cache lookup is ignored
    }
}
