/*
 * Saves the returned value against mVideoSavePath through TemplateHelper, and does nothing if
 * either is null.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.helper.TemplateHelper

class ReportVideoSaveCallback(
    private val viewModel: CaseEditViewModelNew
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.mVideoSavePath?.let {
            if (data != null) {
                TemplateHelper.saveReportVideoBaseId(it, data)
            }
        }
    }

}
