/*
 * Handles a tap on the fans-info entry by logging an event and asking the view model whether the
 * current author may fetch fans info, blocking repeat taps for delayMillis.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.utils.AftTrackUtil

internal class FansInfoClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        clickedView.isClickable = false;
        AftTrackUtil.track("zxmk_yx_dddjhlhx_click", hashMapOf())
        val status =
            fragment.authorViewModel.mDouyinBusinessPlatformAuthorData.value
        // authorId is null until author data has loaded, and the null is passed on as is.
        fragment.mViewModel.hasAuthToGetFansInfo(status?.data?.authorId)
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
