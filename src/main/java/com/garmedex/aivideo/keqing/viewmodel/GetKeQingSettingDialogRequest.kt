/*
 * Suspend wrapper that fetches the KeQing settings dialog data from the view model's repository
 * when invoked.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

internal class GetKeQingSettingDialogRequest(private val model: KeQingViewModel) {
    suspend operator fun invoke(param: LoadStatusBean) = model.repository.getKeQingSettingDialog()
}
