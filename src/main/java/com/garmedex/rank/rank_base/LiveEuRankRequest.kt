/*
 * Fetches one page of the EU live rank, taking the view model's current page and size at call
 * time.
 */
package com.garmedex.rank.rank_base

import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.LiveRankBean

internal class LiveEuRankRequest(
    private val viewModel: RankFragmentViewModel,
    private val platformType: String?,
) {

    suspend operator fun invoke(): CommonPageBean<LiveRankBean> {
        return viewModel.repository.liveEuRank(viewModel.current, viewModel.size, platformType)
    }
}
