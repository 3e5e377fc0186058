/*
 * Stores each paged live-rank status it receives into the view model's getLiveData holder,
 * replacing the previous value.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.LiveRankBean

internal class LiveRankObserver(
    private val viewModel: RankFragmentViewModel
) : (CommonPageStatusBean<LiveRankBean>) -> Unit {

    override fun invoke(it: CommonPageStatusBean<LiveRankBean>) {
        viewModel.getLiveData.value = it
    }

}
