/*
 * Turns each AftResult of a LiveRankBean that a flow emits into a CommonPageStatusBean and posts
 * it to the rank view model's getMyLiveData. The onSuccess block posts a bean holding the data.
 * The onFailure block posts a bean flagged as a load error with no more data, then shows the
 * message as a toast unless it is 50001.
 */
package com.garmedex.rank.rank_base

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.rank.bean.LiveRankBean
import kotlinx.coroutines.flow.FlowCollector

class MyLiveRankCollector(
    private val commonPageViewModel: CommonPageViewModel,
    private val rankViewModel: RankFragmentViewModel
) :
    FlowCollector<AftResult<LiveRankBean>> {
    override suspend fun emit(value: AftResult<LiveRankBean>) {
        // A new bean is built for each emission, so no flags or list items from an earlier result
        // carry over.
        val mCommonPageStatusBean = CommonPageStatusBean<LiveRankBean>()
        value.onSuccess { data ->
            mCommonPageStatusBean.data = data
            rankViewModel.getMyLiveData.value = mCommonPageStatusBean
        }
        value.onFailure { message ->
            mCommonPageStatusBean.let {
                it.hasMoreData = false //不加载更多了
                it.loadError = true
                it.localizewdMessage = message?.localizedMessage
                it.data?.let { data ->
                    it.list.add(data)
                }
                rankViewModel.getMyLiveData.value = it
                //错误码50001时不弹出提示
                if (message?.localizedMessage != "50001") {
                    commonPageViewModel.showToast.value =
                        message?.localizedMessage
                }
            }
        }
    }
}
