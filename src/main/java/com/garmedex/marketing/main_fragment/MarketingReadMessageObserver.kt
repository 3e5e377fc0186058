/*
 * Handles the result of marking a private message read. On success it zeroes the message's unread
 * count, refreshes the fragment's list, stops the loading indicator and opens the dialogue screen
 * for that conversation. On failure it stops loading and shows a retry toast. Both paths clear the
 * fragment's isload flag last.
 */
package com.garmedex.marketing.main_fragment

import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.global.Global
import com.garmedex.common.utils.ToastUtils
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

class MarketingReadMessageObserver(
    private val privateMsg: MarketingPrivateMsgBean, private val fragment: MarketingFragment
): BaseObserver<BaseResponse<String>>() {
    override fun onSuccess(response: BaseResponse<String>) {
        privateMsg.un_read_count = 0
        // post queues the refresh on the RecyclerView's UI thread.
        fragment.mBinding.recyclerview.post { fragment.mMarketingAdapter.notifyDataSetChanged() }
        fragment.mViewModel.isLoading.postValue(false)
        // Null ids become empty strings, and a non-empty nickname is passed as true.
        CommonAutoServiceLoader.route?.toCrmDialogueActivity(
            fragment.requireActivity(),
            privateMsg.author_open_id.orEmpty(),
            Global.dy_author_id.orEmpty(),
            privateMsg.open_id.orEmpty(),
            privateMsg.id.orEmpty(),
            privateMsg.nickname.isNullOrEmpty().not(),
            "最新私信提醒"
        )
        fragment.isload = false
    }

    override fun onFailure(e: Throwable) {
        fragment.mViewModel.isLoading.postValue(false)
        ToastUtils.showShort("网络错误，请重试")
        fragment.isload = false
    }

}
