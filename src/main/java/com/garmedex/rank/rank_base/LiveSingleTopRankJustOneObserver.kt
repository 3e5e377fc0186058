/*
 * Stores each live single-top status it receives into getLiveSingleTopDataJustOne, a holder
 * separate from the one LiveSingleTopRankObserver writes.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.LiveSingleTopRankBean

internal class LiveSingleTopRankJustOneObserver(
    private val viewModel: RankFragmentViewModel
) : (CommonPageStatusBean<LiveSingleTopRankBean>) -> Unit {

    override fun invoke(it: CommonPageStatusBean<LiveSingleTopRankBean>) {
        viewModel.getLiveSingleTopDataJustOne.value = it
    }

}
