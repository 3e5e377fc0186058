/*
 * Suspend function object that ignores its LoadStatusBean argument and returns the repository's
 * long source router result.
 */
package com.garmedex.aivideo.host

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

private class LongSourceRouterDate(
    private val viewModel: FhlHostViewModel,
    private val launchSourceRouter: String
) : suspend (LoadStatusBean) -> Any? {

    override suspend operator fun invoke(map: LoadStatusBean): Any? {
        return viewModel.repository.getLongSourceRouter(launchSourceRouter)
    }

}
