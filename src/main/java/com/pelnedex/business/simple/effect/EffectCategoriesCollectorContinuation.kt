/*
 * A hand-written continuation for EffectCategoriesCollector.emit. It keeps the resume result, the
 * state label and two saved locals. On resume it sets the label's sign bit so that emit re-enters
 * its state machine rather than starting fresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.pelnedex.business.simple.effect

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EffectCategoriesCollectorContinuation(
    val collector: EffectCategoriesCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var `L$0`: Any? = null
    var `L$1`: Any? = null

    //恢复时带着结果重新进入emit的状态机
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
