/*
 * Copies enable_ms into the view model's isOpenSimpleEditor flag, treating a missing enable_ms as
 * false.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.bean.IsOpenSimpleEditorBean

internal class OpenSimpleEditorHandler(private val model: CaseDetailActivityViewModel) : (IsOpenSimpleEditorBean?) -> Unit {
    override fun invoke(it: IsOpenSimpleEditorBean?) {
        // A null bean leaves the flag unchanged.
        if (it != null) {
            model.isOpenSimpleEditor = it.enable_ms ?: false
        }
    }

}
