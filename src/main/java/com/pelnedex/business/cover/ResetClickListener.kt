/*
 * Debounced reset of cover editing. It hides the edit views and the keyboard, clears the picked
 * picture and restores the placeholder image, and returns the tabs and scroll to the start. It
 * then fires the cancel callback and hides the draw rectangle.
 */
package com.pelnedex.business.cover

import android.view.View
import com.galrarel.meishe.base.utils.KeyboardUtils
import com.sdk.business.R

class ResetClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: VideoCoverEditActivity
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        view?.isClickable = false
        activity.showEditView = false
        KeyboardUtils.hideSoftInput(activity.etCaptionInput)
        activity.bottomLayout.visibility = View.GONE
        activity.bottomUtilLayout.visibility = View.GONE
        activity.captionFragment.visibility = View.GONE
        activity.mViewModel.pic_path = null
        activity.image.setImageResource(R.drawable.shape_item_cover)
        // Only the tab at index 1 is switched back to index 0; any other selection stays as it is.
        if (activity.tabLayout.selectedTabPosition == 1) {
            activity.tabLayout.selectTab(activity.tabLayout.getTabAt(0))
        }
        // Scrolling back waits 100 ms and runs only when scrollX is above zero.
        if (activity.scrollX > 0) {
            activity.mHsv.postDelayed({
                activity.mHsv.scrollTo(0, 0)
            }, 100)
        }
        activity.onCancelEventCallback()
        activity.mVideoFragment?.setDrawRectVisible(false)
        // Re-enable the view after the debounce delay.
        view?.postDelayed({
            view?.isClickable = true
        }, delayMillis)
    }
}
