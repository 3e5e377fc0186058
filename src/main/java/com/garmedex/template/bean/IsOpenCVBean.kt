/*
 * Immutable pair of nullable dealer_id and enable_cv values, compared by both.
 */
package com.garmedex.template.bean

data class IsOpenCVBean(val dealer_id: String?, val enable_cv: Boolean?)
