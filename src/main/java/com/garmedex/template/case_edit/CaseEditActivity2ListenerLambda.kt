/*
 * Looks up the ISmootCore implementation through CommonAutoServiceLoader.justOneImp on each
 * invoke. The declared result is nullable, so callers must handle a null service.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.auto_service.ISmootCore
import kotlin.jvm.internal.Lambda

internal object CaseEditActivity2ListenerLambda : Lambda<ISmootCore?>(0),
        kotlin.jvm.functions.Function0<ISmootCore?> {
    override fun invoke(): ISmootCore? =
            CommonAutoServiceLoader.justOneImp(ISmootCore::class.java)
}
