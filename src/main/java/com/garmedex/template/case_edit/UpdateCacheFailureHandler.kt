/*
 * Failure callback for the cache lookup. Errors are dropped without logging or any state change.
 */
package com.garmedex.template.case_edit

object UpdateCacheFailureHandler : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        // 不处理
    }
}
