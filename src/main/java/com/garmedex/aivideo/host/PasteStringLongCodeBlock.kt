/*
 * Requests the long code for a pasted string and, on success, sets FhlHostActivity.FROM_COMMAND
 * and posts the code to the view model's showPasteLiveData. A failed request is reported and
 * retried through the view model while retryTime is positive. A missing or blank code is reported.
 * A code belonging to the current user is dropped without a report.
 */
package com.garmedex.aivideo.host

import com.garmedex.aivideo.bean.LongCodeResult
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.crash_report.ReportUtils

internal class PasteStringLongCodeBlock(
    private val viewModel: FhlHostViewModel,
    private val value: String
) {

    suspend fun run() {
        val date: CommonPageStatusBean<LongCodeResult> =
            executeReturnCommonBean { _ -> viewModel.repository.getPasteStringLongCode(value) }
        if (date.loadError) {
            ReportUtils.reportErrorMsg(
                "后台口令---${value}---接口失败",
                null, "后台口令接口失败==${date.localizewdMessage}"
            )
            // retryTime is decremented before each retry, so this counter limits how many more
            // attempts this path starts.
            if (viewModel.retryTime > 0) {
                viewModel.retryTime--
                viewModel.getPasteStringLongCode(value)
            }
            return
        }

        if (date.data != null) {
            val longCode = date.data as? LongCodeResult
            if (!longCode?.longCode.isNullOrBlank()) {
                // The current user's own command is not offered back to them
                if ((date.data as? LongCodeResult)?.userId == Global.user_id)
                    return
                FhlHostActivity.FROM_COMMAND = true
                viewModel.showPasteLiveData.postValue((date.data as LongCodeResult).longCode!!)
                return
            }
        }
        ReportUtils.reportErrorMsg(
            "后台口令返回null或者空",
            null, "后台口令返回null或者空 longCode==${(date.data as? LongCodeResult)?.longCode}"
        )

    }
}
