/*
 * Collects results of the simple-editor check and, only when a result succeeds, passes its bean to
 * an OpenSimpleEditorHandler built on the view model; failures are ignored.
 */
package com.garmedex.template.case_edit

import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.IsOpenSimpleEditorBean

import kotlinx.coroutines.flow.FlowCollector

internal class CaseDetailIsOpenSimpleEditorCollector(private val viewModel: CaseDetailActivityViewModel) : FlowCollector<AftResult<IsOpenSimpleEditorBean>> {

    override suspend fun emit(value: AftResult<IsOpenSimpleEditorBean>) {
        value.onSuccess (OpenSimpleEditorHandler(viewModel))
    }
}
