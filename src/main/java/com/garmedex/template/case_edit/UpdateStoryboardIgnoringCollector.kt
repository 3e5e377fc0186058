/*
 * Collector that throws away every result of a storyboard update flow, whether it succeeded or
 * failed.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

object UpdateStoryboardIgnoringCollector : FlowCollector<AftResult<Unit>> {
    override suspend fun emit(value: AftResult<Unit>) {
        // ignore
    }
}
