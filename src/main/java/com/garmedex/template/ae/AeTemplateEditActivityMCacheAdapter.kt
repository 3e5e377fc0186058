/*
 * Creates a fresh CaseCacheAdapter on every invoke, serving as a Function0 factory.
 */
package com.garmedex.template.ae

import com.garmedex.template.case_edit.CaseCacheAdapter

import kotlin.jvm.functions.Function0

internal object AeTemplateEditActivityMCacheAdapter : Function0<CaseCacheAdapter> {
    override fun invoke(): CaseCacheAdapter = CaseCacheAdapter()
}
