/*
 * Retries the same report request while tryTime is positive, decrementing it on each retry.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean

internal fun NewCaseEditViewModel.reportVideoFailure(request: ReportVideoRequestBean) {
    if (tryTime > 0) {
        tryTime -= 1
        reportVideo(request)
    }
}
