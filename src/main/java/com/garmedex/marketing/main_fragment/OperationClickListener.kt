/*
 * Handles a tap on the operation entry: the view is made unclickable, an event is logged,
 * MarketingOperationActivity is launched from the fragment's activity, and a posted task restores
 * clickability after delayMillis.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.marketing_operation.MarketingOperationActivity

internal class OperationClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        clickedView.isClickable = false;
        AftTrackUtil.track("zxmk_yx_mbkqzdyx_click", hashMapOf())
        MarketingOperationActivity.launch(fragment.requireActivity())
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
