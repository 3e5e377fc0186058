/*
 * Creates a fresh CaseEditStoryboardAdapter on every invoke, so it serves as a Function0 factory.
 */
package com.garmedex.template.ae

import com.garmedex.template.case_edit.CaseEditStoryboardAdapter

import kotlin.jvm.functions.Function0

internal object AeTemplateEditActivityMAdapter : Function0<CaseEditStoryboardAdapter> {
    override fun invoke(): CaseEditStoryboardAdapter = CaseEditStoryboardAdapter()
}
