/*
 * Immutable pair of nullable dealer_id and enable_ms values, compared by both.
 */
package com.garmedex.template.bean

data class IsOpenSimpleEditorBean(val dealer_id: String?, val enable_ms: Boolean?)
