/*
 * Stores each live single-top status it receives into the view model's getLiveSingleTopData
 * holder, replacing the previous value.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.LiveSingleTopRankBean

internal class LiveSingleTopRankObserver(
    private val viewModel: RankFragmentViewModel
) : (CommonPageStatusBean<LiveSingleTopRankBean>) -> Unit {

    override fun invoke(it: CommonPageStatusBean<LiveSingleTopRankBean>) {
        viewModel.getLiveSingleTopData.value = it
    }

}
