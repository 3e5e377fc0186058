/*
 * A singleton no-argument function object whose invoke does nothing and returns Unit.
 */
package com.garmedex.template.case_edit

import kotlin.jvm.internal.Lambda

internal object CaseEditActivity2MakeCoverTipLambda : Lambda<Unit>(0),
        kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }

}
