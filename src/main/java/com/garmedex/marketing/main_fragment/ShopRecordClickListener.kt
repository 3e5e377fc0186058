/*
 * Handles a tap on the shop-record entry by logging an event and opening
 * MarketingGoToShopRecordAllActivity with the current author's openId, nickname and avatar, while
 * repeat taps stay blocked until delayMillis passes.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.shop_gift.MarketingGoToShopRecordAllActivity

internal class ShopRecordClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        clickedView.isClickable = false;
        AftTrackUtil.track("zxmk_yx_fsddmx_click", hashMapOf())

        val authorBean = fragment.authorViewModel
            .mDouyinBusinessPlatformAuthorData.value
        // If author data has not loaded, all three arguments are null and the activity is still
        // launched.
        MarketingGoToShopRecordAllActivity.launch(
            fragment.requireActivity(),
            authorBean?.data?.openId,
            authorBean?.data?.nickname,
            authorBean?.data?.avatar
        )
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
