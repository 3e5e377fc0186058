/*
 * Invokes callback with a non-null result; a null result skips it.
 */
package com.garmedex.template.case_edit

internal fun countSuccess(result: String?, callback: (String) -> Unit) {
    result?.let(callback)
}
