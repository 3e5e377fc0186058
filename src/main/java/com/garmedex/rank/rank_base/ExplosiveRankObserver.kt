/*
 * Pushes each paged explosive-rank status it receives into the view model's getExplosiveData
 * holder, replacing the previous value.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.ExplosiveRankBean

internal class ExplosiveRankObserver(
    private val viewModel: RankFragmentViewModel
) : (CommonPageStatusBean<ExplosiveRankBean>) -> Unit {

    override fun invoke(it: CommonPageStatusBean<ExplosiveRankBean>) {
        viewModel.getExplosiveData.value = it
    }

}
