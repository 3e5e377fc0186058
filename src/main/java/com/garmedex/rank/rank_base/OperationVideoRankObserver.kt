/*
 * A function object that hands each operation-rank page status it receives straight to the rank
 * view model's getOperationData.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.OperationRankBean

internal class OperationVideoRankObserver(
    private val rankViewModel: RankFragmentViewModel
) : (CommonPageStatusBean<OperationRankBean>) ->
Unit {
    override fun invoke(it: CommonPageStatusBean<OperationRankBean>) {
        rankViewModel.getOperationData.value = it
    }
}
