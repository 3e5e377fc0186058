/*
 * Opens the strategy list screen with argument 0 and blocks further taps on the view until
 * StrategyListFirstClickReset runs after delayMillis.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View
import com.garmedex.aivideo.keqing.ui.KeQingStrategyListActivity

internal class StrategyListFirstClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        // Differs from StrategyListSecondClick only in passing 0 instead of 1.
        KeQingStrategyListActivity.launch(fragment.requireContext(), 0)
        clickedView.postDelayed(StrategyListFirstClickReset(clickedView), delayMillis)
    }
}
