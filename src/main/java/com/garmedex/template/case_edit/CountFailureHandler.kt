/*
 * Posts the error's message to showToast; a null error posts null.
 */
package com.garmedex.template.case_edit

internal fun NewCaseEditViewModel.countFailure(error: Throwable?) {
    showToast.value = error?.message
}
