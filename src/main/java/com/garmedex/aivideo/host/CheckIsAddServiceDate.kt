/*
 * View model extension that returns the repository's checkIsAddService result directly.
 */
package com.garmedex.aivideo.host

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

private suspend fun FhlHostViewModel.checkIsAddServiceDate(bean: LoadStatusBean) =
    repository.checkIsAddService()
