package com.garmedex.template.case_edit

import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

/**
 * On failure, retries with the same request, bounded by tryTime; on success, stores the returned
 * id against the save path.
 */
internal suspend fun NewCaseEditViewModel.collectReportVideo(
    request: ReportVideoRequestBean,
    result: AftResult<String>
) {
    result.onSuccess { reportVideoSuccess(it) }
    result.onFailure { reportVideoFailure(request) }
}
