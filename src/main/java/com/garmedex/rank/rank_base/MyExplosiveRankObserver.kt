/*
 * Stores each explosive-rank status it receives into getMyExplosiveData, a holder kept apart from
 * the getExplosiveData one ExplosiveRankObserver writes.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.ExplosiveRankBean

internal class MyExplosiveRankObserver(
    private val viewModel: RankFragmentViewModel
) : (CommonPageStatusBean<ExplosiveRankBean>) -> Unit {

    override fun invoke(it: CommonPageStatusBean<ExplosiveRankBean>) {
        viewModel.getMyExplosiveData.value = it
    }

}
