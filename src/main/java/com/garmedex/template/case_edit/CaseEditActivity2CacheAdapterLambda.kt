/*
 * Creates a new AftCaseCacheAdapter on every invoke call, as a singleton no-argument function
 * object.
 */
package com.garmedex.template.case_edit

import kotlin.jvm.internal.Lambda

internal object CaseEditActivity2CacheAdapterLambda : Lambda<AftCaseCacheAdapter>(0),
        kotlin.jvm.functions.Function0<AftCaseCacheAdapter> {
    override fun invoke(): AftCaseCacheAdapter =
            AftCaseCacheAdapter()
}
