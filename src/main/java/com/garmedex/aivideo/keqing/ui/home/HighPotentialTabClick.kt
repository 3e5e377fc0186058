/*
 * Tab click that moves the pager to page 0 and then calls the fragment's high-potential selection
 * method. The view stays unclickable until HighPotentialTabClickReset runs after delayMillis.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class HighPotentialTabClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        // The page is changed before the selection callback runs.
        fragment.mBinding.viewPagerPplk.currentItem = 0
        fragment.selectedHighPotentialChat()
        clickedView.postDelayed(HighPotentialTabClickReset(clickedView), delayMillis)
    }
}
