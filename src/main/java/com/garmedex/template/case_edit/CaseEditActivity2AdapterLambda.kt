/*
 * Supplies a fresh NewCaseEditStoryboardAdapter each time it is invoked, as a singleton
 * no-argument function object.
 */
package com.garmedex.template.case_edit

import kotlin.jvm.internal.Lambda

internal object CaseEditActivity2AdapterLambda : Lambda<NewCaseEditStoryboardAdapter>(0),
        kotlin.jvm.functions.Function0<NewCaseEditStoryboardAdapter> {
    override fun invoke(): NewCaseEditStoryboardAdapter =
            NewCaseEditStoryboardAdapter()
}
