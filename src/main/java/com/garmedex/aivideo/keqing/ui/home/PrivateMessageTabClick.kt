/*
 * Tab click that switches the pager to page 1 and calls the fragment's private-message selection
 * method, with the tapped view disabled until a delayed reset.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class PrivateMessageTabClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickedView.isClickable = false
        // With any other tab count, for example one, the tap changes nothing, but the view is
        // still re-enabled after the delay.
        if (fragment.tabsIntroduce.size == 2) {
            fragment.mBinding.viewPagerPplk.currentItem = 1
            fragment.selectedPrivateMessageSmartReply()
        }
        clickedView.postDelayed(PrivateMessageTabClickReset(clickedView), delayMillis)
    }
}
