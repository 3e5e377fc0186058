/*
 * Turns a single live-rank result into a one-page status and publishes it through the view model's
 * getMyLiveData holder.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.rank.bean.LiveRankBean

internal class MyLiveRankSuccessObserver(
    private val statusBean: CommonPageStatusBean<Any?>,
    private val viewModel: RankFragmentViewModel,
) : (Any?) -> Unit {

    // Wraps the single result into a one-page, one-item list.
    override fun invoke(it: Any?) {
        statusBean.let { bean ->
            bean.hasMoreData = false
            bean.pageNum = 1
            // Clearing first keeps the list at zero or one item even when the same bean is reused
            // across calls; a null result leaves it empty.
            bean.list.clear()
            bean.data = it
            (bean.data as LiveRankBean?)?.let { data ->
                bean.list.add(data)
            }
            // The same statusBean instance is published on every call, so observers see it updated
            // in place.
            viewModel.getMyLiveData.value = bean as CommonPageStatusBean<LiveRankBean>
        }
    }
}
