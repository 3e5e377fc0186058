/*
 * Wraps the scene-sort call as a suspend function of LoadStatusBean that returns the repository's
 * result as Any?.
 */
package com.garmedex.aivideo.pplk.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.CommonService

private class AutoReplySceneSortRequest constructor(private val viewModel: StrategyListViewModel
                                                       ,private val list : List<CommonService.AutoReplyModelSceneSortBody>)
    :suspend (LoadStatusBean)  -> Any? {
    /**
     * The bean argument is never read.
     */
    override suspend fun invoke(bean :LoadStatusBean): Any?  {
        // toMutableList builds a new list, so changes the repository makes to its order or size
        // stay off the list held here.
        return viewModel.repository.liveAutoReplySceneSort(list.toMutableList())
    }
}
