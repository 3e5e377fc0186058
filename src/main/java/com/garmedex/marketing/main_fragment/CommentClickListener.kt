/*
 * Handles a tap on the comment entry by disabling the view, logging an event and asking the route
 * service to open the comment activity.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.AftTrackUtil

internal class CommentClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        clickedView.isClickable = false;
        AftTrackUtil.track("MoreComment_Click", hashMapOf())
        CommonAutoServiceLoader.getRoute()
            ?.toVideoPriceComentActivity(
                fragment.requireActivity(),
                1
            )
        // Re-enabling is posted on the view itself, so further taps are ignored for delayMillis;
        // if getRoute() returned null, nothing opened but this still runs.
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
