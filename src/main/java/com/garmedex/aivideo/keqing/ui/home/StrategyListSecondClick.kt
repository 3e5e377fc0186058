/*
 * Opens the strategy list screen with argument 1 and blocks further taps on the view until
 * StrategyListSecondClickReset runs after delayMillis.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity

internal class StrategyListSecondClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        KeQingStrategyListActivity.launch(fragment.requireContext(), 1)
        clickedView.postDelayed(StrategyListSecondClickReset(clickedView), delayMillis)
    }
}
