/*
 * Fetches a single, unpaged AU live-rank response from the repository's myAuRank query, filtered
 * only by platform type.
 */
package com.garmedex.rank.rank_base

import com.garmedex.network.bean.BaseResponse
import com.garmedex.rank.bean.LiveRankBean

internal class MyAuLiveRankRequest(
    private val viewModel: RankFragmentViewModel,
    private val platformType: String?,
) {

    suspend operator fun invoke(): BaseResponse<LiveRankBean> {
        return viewModel.repository.myAuRank(platformType)
    }
}
