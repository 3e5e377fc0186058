/*
 * Handles a tap on the mount-rule entry: it logs an event, requests the rule list, and opens the
 * product URL in a web page when one is set, otherwise passes the data to
 * MarketingRuleDataHandler.
 */
package com.garmedex.marketing.main_fragment

import android.text.TextUtils
import android.view.View
import com.garmedex.common.utils.AftTrackUtil

class MountRuleClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        clickedView.isClickable = false
        AftTrackUtil.track("zxmk_yx_spzjzdgz_click", hashMapOf());
        fragment.mViewModel.getMountRuleList { t ->
            if (!TextUtils.isEmpty(t.productUrl)) {
                AppRoute.goWebH5Page({
                    setTitle("")
                    setLink(t.productUrl)
                })
            } else MarketingRuleDataHandler(fragment).invoke(t)
        }
        // This runs as soon as the request starts, not when its callback fires.
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
