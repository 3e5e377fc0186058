/*
 * Saves the returned id against mVideoSavePath through TemplateHelper only when both are non-null.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.helper.TemplateHelper

internal fun NewCaseEditViewModel.reportVideoSuccess(data: String?) {
    val path = mVideoSavePath
    if (data != null && path != null) {
        TemplateHelper.saveReportVideoBaseId(path, data)
    }
}
