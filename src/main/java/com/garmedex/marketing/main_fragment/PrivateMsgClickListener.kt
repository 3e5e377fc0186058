/*
 * Handles a tap on the private-message entry by logging an event and asking the route service to
 * open the private-message activity; a null route skips navigation, but the view still unlocks
 * after delayMillis.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.AftTrackUtil

internal class PrivateMsgClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        clickedView.isClickable = false;

        AftTrackUtil.track("MoreChat_Click", hashMapOf())
        CommonAutoServiceLoader.getRoute()
            ?.toPrivateMsgActivity(
                fragment.requireActivity()
            )
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
