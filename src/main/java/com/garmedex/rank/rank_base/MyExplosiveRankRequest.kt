/*
 * Calls the repository's myExplosiveRank query, which returns its results as a list in one
 * response rather than as a page.
 */
package com.garmedex.rank.rank_base

import com.garmedex.network.bean.BaseResponse
import com.garmedex.rank.bean.ExplosiveRankBean

internal class MyExplosiveRankRequest(
    private val viewModel: RankFragmentViewModel,
    private val day: Int?,
    private val sort: String?,
    private val current: Int,
    private val size: Int,
    private val type: Int?,
    private val platformType: String?,
    private val mFilterRepeat: String
) {

    /**
     * Unlike ExplosiveRankRequest, paging and the filter-repeat value are fixed at construction,
     * so later changes to the view model's paging are not seen.
     */
    suspend operator fun invoke(): BaseResponse<List<ExplosiveRankBean>> {
        return viewModel.repository.myExplosiveRank(
            day,
            sort,
            current,
            size,
            type,
            platformType,
            mFilterRepeat
        )
    }
}
