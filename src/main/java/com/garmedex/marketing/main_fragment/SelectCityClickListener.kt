/*
 * Handles a tap on the care-city entry: the view stops taking clicks, an event is logged,
 * SelectCareCityActivity is launched from the fragment's activity, and clicks return after
 * delayMillis.
 */
package com.garmedex.marketing.main_fragment

import android.view.View
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.marketing.select_city.SelectCareCityActivity

internal class SelectCityClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {

    override fun onClick(it: View) {
        clickedView.isClickable = false;
        AftTrackUtil.track("zxmk_yx_pztbgzdcs_click", hashMapOf())
        SelectCareCityActivity.launch(fragment.requireActivity())
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
