/*
 * Handles a tap on the permission entry by calling click() on the binding's getPermissionBtn and
 * then opening the author page, blocking further taps for delayMillis.
 */
package com.garmedex.marketing.main_fragment

import android.view.View

internal class PermissionClickListener(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: MarketingFragment
) : View.OnClickListener {
    override fun onClick(it: View) {
        clickedView.isClickable = false;
        fragment.mBinding.getPermissionBtn.click()
        fragment.toP2AuthorPage()
        clickedView.postDelayed({ clickedView.isClickable = true }, delayMillis)
    }
}
