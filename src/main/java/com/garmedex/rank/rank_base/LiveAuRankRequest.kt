/*
 * Fetches one page of the AU live rank, taking the view model's current page and size at call
 * time.
 */
package com.garmedex.rank.rank_base

import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.LiveRankBean

internal class LiveAuRankRequest(
    private val viewModel: RankFragmentViewModel,
    private val platformType: String?,
) {

    suspend operator fun invoke(): CommonPageBean<LiveRankBean> {
        return viewModel.repository.liveAuRank(viewModel.current, viewModel.size, platformType)
    }
}
