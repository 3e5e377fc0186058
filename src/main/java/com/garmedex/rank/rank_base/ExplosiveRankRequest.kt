/*
 * Calls the repository's explosive-rank query with filters fixed at construction, while reading
 * the view model's current page and size at call time.
 */
package com.garmedex.rank.rank_base

import com.garmedex.network.bean.CommonPageBean
import com.garmedex.rank.bean.ExplosiveRankBean
import kotlin.jvm.internal.Ref

internal class ExplosiveRankRequest(
    private val viewModel: RankFragmentViewModel,
    private val day: Int?,
    private val sort: String?,
    private val type: Int?,
    private val platformType: String?,
    private val mFilterRepeat: Ref.ObjectRef<String>
) {

    /**
     * The filter-repeat value is read through the shared reference on each call, so a change made
     * after construction is still sent.
     */
    suspend operator fun invoke(): CommonPageBean<ExplosiveRankBean> {
        return viewModel.repository.explosiveRank(
            day,
            sort,
            viewModel.current,
            viewModel.size,
            type,
            platformType,
            mFilterRepeat.element
        )
    }
}
